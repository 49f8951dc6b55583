/*
 * Holds two Strings, a response text and a respId, read and written through plain accessors with
 * no checks.
 */
package com.torleza.picsoleggy.Model.response;

public class LeadResponseModel {
    private String response;
    private String respId;

    public String getRespId() {
        return respId;
    }

    public String getResponse() {
        return response;
    }

    public void setRespId(String respId) {
        this.respId = respId;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
