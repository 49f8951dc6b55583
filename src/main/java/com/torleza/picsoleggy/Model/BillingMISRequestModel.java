/*
 * Bundles four string inputs behind plain accessors: an API key, a user code, and a FromDate and
 * ToDate pair. The dates stay strings, so neither their format nor whether FromDate comes before
 * ToDate is checked here.
 */
package com.torleza.picsoleggy.Model;

public class BillingMISRequestModel {
    private String APIKey;
    private String userCode;
    private String FromDate;
    private String ToDate;
    public String getAPIKey() {
        return APIKey;
    }

    public String getFromDate() {
        return FromDate;
    }

    public String getToDate() {
        return ToDate;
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

    public void setToDate(String ToDate) {
        this.ToDate = ToDate;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }



}
