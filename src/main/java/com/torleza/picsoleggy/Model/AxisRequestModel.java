/*
 * Carries three string values, an api_key, a purchase amount and a session ID, through paired
 * getters and setters with no checks, so each stays null until its setter runs.
 */
package com.torleza.picsoleggy.Model;

public class AxisRequestModel {
    private String api_key;
    private String PURCHASEAMOUNT;
    
    private String SESSION_ID;
    public String getApi_key() {
        return api_key;
    }

    public String getPURCHASEAMOUNT() {
        return PURCHASEAMOUNT;
    }

    public String getSESSION_ID() {
        return SESSION_ID;
    }

    public void setApi_key(String api_key) {
        this.api_key = api_key;
    }

    public void setPURCHASEAMOUNT(String PURCHASEAMOUNT) {
        this.PURCHASEAMOUNT = PURCHASEAMOUNT;
    }



    public void setSESSION_ID(String SESSION_ID) {
        this.SESSION_ID = SESSION_ID;
    }

}
