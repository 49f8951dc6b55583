/*
 * Holds four strings that come back together, a response ID, a response text, a mobile number and
 * an OTP, each behind its own getter and setter. Because MOBILE and OTP stay strings, any leading
 * zeros are kept.
 */
package com.torleza.picsoleggy.Model;

public class GetOTPResponseModel {
    private String RESPONSEID;
    private String RESPONSE;
    private String MOBILE;
    private String OTP;
    public String getRESPONSEID() {
        return RESPONSEID;
    }

    public String getRESPONSE() {
        return RESPONSE;
    }

    public String getMOBILE() {
        return MOBILE;
    }

    public String getOTP() {
        return OTP;
    }

    public void setRESPONSEID(String RESPONSEID) {
        this.RESPONSEID = RESPONSEID;
    }

    public void setRESPONSE(String RESPONSE) {
        this.RESPONSE = RESPONSE;
    }

    public void setMOBILE(String MOBILE) {
        this.MOBILE = MOBILE;
    }

    public void setOTP(String OTP) {
        this.OTP = OTP;
    }
}
