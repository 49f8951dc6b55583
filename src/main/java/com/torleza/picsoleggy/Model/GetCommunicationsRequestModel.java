/*
 * Holds six string inputs behind plain accessors with no validation: a forwardTo target, type, API
 * key, user code, communication text and commId. It shares its first five fields with
 * ComposeCommPOSTModel, but adds commId and has no File or Source field.
 */
package com.torleza.picsoleggy.Model;

public class GetCommunicationsRequestModel {

    private String forwardTo;
    private String type;
    private String apiKey;
    private String userCode;
    private String communication;
    private String commId;

    public String getForwardTo() {
        return forwardTo;
    }

    public String getType() {
        return type;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getCommunication() {
        return communication;
    }

    public String getCommId() {
        return commId;
    }

    public void setForwardTo(String forwardTo) {
        this.forwardTo = forwardTo;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setCommunication(String communication) {
        this.communication = communication;
    }

    public void setCommId(String commId) {
        this.commId = commId;
    }
}
