/*
 * Plain holder for the RESPONSE and RES_ID strings, with a getter and setter for each and no
 * further logic.
 */
package com.torleza.picsoleggy.Model;

public class TrackResponseModel {

    private String RESPONSE;
    private String RES_ID;

    public String getRESPONSE() {
        return RESPONSE;
    }

    public String getRES_ID() {
        return RES_ID;
    }

    public void setRESPONSE(String RESPONSE) {
        this.RESPONSE = RESPONSE;
    }

    public void setRES_ID(String RES_ID) {
        this.RES_ID = RES_ID;
    }
}
