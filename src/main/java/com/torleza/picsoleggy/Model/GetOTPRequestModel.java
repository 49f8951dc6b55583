/*
 * Carries an access token and a mobile number as strings through plain accessors; the format of
 * neither value is checked here.
 */
package com.torleza.picsoleggy.Model;

public class GetOTPRequestModel {
    private String AccessToken;
    private String mobile;
    public String getAccessToken() {
        return AccessToken;
    }

    public String getMobile() {
        return mobile;
    }

    public void setAccessToken(String AccessToken) {
        this.AccessToken = AccessToken;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }



}
