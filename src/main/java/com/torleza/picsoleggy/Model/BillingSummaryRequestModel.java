/*
 * Carries an API key, a user code and one FromDate as strings through plain accessors. There is no
 * end-date field, and no value is validated or defaulted, so an unset one reads as null.
 */
package com.torleza.picsoleggy.Model;

public class BillingSummaryRequestModel {
    private String APIKey;
    private String userCode;
    private String FromDate;
    public String getAPIKey() {
        return APIKey;
    }

    public String getFromDate() {
        return FromDate;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setAPIKey(String APIKey) {
        this.APIKey = APIKey;
    }

    public void setFromDate(String FromDate) {
        this.FromDate = FromDate;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
