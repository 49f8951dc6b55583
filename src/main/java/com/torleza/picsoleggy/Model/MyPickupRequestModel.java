/*
 * Carries two strings, Cliendid and Sdate, as a request holder; both stay null until their setters
 * are called.
 */
package com.torleza.picsoleggy.Model;

public class MyPickupRequestModel {

    private String Cliendid;
    private String Sdate;

    public String getCliendid() {
        return Cliendid;
    }

    public String getSdate() {
        return Sdate;
    }

    public void setCliendid(String cliendid) {
        Cliendid = cliendid;
    }

    public void setSdate(String sdate) {
        Sdate = sdate;
    }
}
