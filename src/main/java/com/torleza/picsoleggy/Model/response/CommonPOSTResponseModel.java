/*
 * Holds a post result with two response fields, RESPONSE and Response1, plus a result id, all as
 * package-visible Strings.
 */
package com.torleza.picsoleggy.Model.response;

import com.google.gson.annotations.SerializedName;

public class CommonPOSTResponseModel {

    String RESPONSE;
    String RES_ID;
    /**
     * Gson fills this field from the JSON key Response. That keeps it apart from RESPONSE, whose
     * key differs only in case.
     */
    @SerializedName("Response")
    String Response1;


    public String getRESPONSE() {
        return RESPONSE;
    }

    public String getRES_ID() {
        return RES_ID;
    }

    public String getResponse1() {
        return Response1;
    }

    public void setRESPONSE(String RESPONSE) {
        this.RESPONSE = RESPONSE;
    }

    public void setRES_ID(String RES_ID) {
        this.RES_ID = RES_ID;
    }

    public void setResponse1(String Response1) {
        this.Response1 = Response1;
    }
}
