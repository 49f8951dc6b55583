/*
 * Pairs a mobile string with an OTP string for a verification request; neither value is checked or
 * trimmed here.
 */
package com.torleza.picsoleggy.Model;

public class OTPVerifyRequestModel {

    private String mobile;
    private String OTP;

    public String getMobile() {
        return mobile;
    }

    public String getOTP() {
        return OTP;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOTP(String OTP) {
        this.OTP = OTP;
    }
}
