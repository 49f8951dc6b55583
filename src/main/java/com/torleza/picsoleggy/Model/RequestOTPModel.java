/*
 * Serializable request holder with mobile, api_key, type, AccessToken and ReqId strings. Since
 * every field is a String, default Java serialization writes all five without custom code.
 */
package com.torleza.picsoleggy.Model;

import java.io.Serializable;

public class RequestOTPModel implements Serializable {

    /**
     * The fields are package-private, so other classes in this package can read or assign them
     * directly, bypassing the setters.
     */
    String mobile;

    String api_key;

    String type;

    String AccessToken;

    String ReqId;

    public String getAccessToken() {
        return AccessToken;
    }

    public String getApi_key() {
        return api_key;
    }

    public String getMobile() {
        return mobile;
    }

    public String getReqId() {
        return ReqId;
    }

    public String getType() {
        return type;
    }

    public void setAccessToken(String accessToken) {
        AccessToken = accessToken;
    }

    public void setApi_key(String api_key) {
        this.api_key = api_key;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setReqId(String reqId) {
        ReqId = reqId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
