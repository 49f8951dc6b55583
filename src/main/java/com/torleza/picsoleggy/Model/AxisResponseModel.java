/*
 * Holds three string results, RESPONSE, RES_ID and TID, each read and written only through its own
 * getter and setter; none is checked or defaulted, so an unset field reads as null.
 */
package com.torleza.picsoleggy.Model;

public class AxisResponseModel {
    private String RESPONSE;
    private String RES_ID;
    private String TID;
    public String getRESPONSE() {
        return RESPONSE;
    }

    public String getRES_ID() {
        return RES_ID;
    }

    public String getTID() {
        return TID;
    }

    public void setRESPONSE(String RESPONSE) {
        this.RESPONSE = RESPONSE;
    }

    public void setRES_ID(String RES_ID) {
        this.RES_ID = RES_ID;
    }

    public void setTID(String TID) {
        this.TID = TID;
    }
}
