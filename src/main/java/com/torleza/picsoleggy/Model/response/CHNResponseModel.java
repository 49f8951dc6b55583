/*
 * Holds a response text, an error text and a result id as three independent Strings, any of which
 * is null until its setter runs.
 */
package com.torleza.picsoleggy.Model.response;

public class CHNResponseModel {

    private String response;
    private String error;
    private String RES_ID;

    public String getError() {
        return error;
    }

    public String getRES_ID() {
        return RES_ID;
    }

    public String getResponse() {
        return response;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setRES_ID(String RES_ID) {
        this.RES_ID = RES_ID;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
