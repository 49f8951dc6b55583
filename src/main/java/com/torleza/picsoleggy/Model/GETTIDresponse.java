/*
 * Holds a TID, a response and a resID as strings behind plain accessors; nothing is parsed or
 * checked, so a field that was never set reads as null.
 */
package com.torleza.picsoleggy.Model;

public class GETTIDresponse {
    private String TID;
    private String response;
    private String resID;



    public String getResID() {
        return resID;
    }

    public String getResponse() {
        return response;
    }

    public String getTID() {
        return TID;
    }

    public void setResID(String resID) {
        this.resID = resID;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public void setTID(String TID) {
        this.TID = TID;
    }

}
