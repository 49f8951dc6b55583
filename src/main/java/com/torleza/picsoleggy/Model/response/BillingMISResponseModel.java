/*
 * Carries a billing result: a code, a response text, a response id and a list of per-date billing
 * rows held in the nested BillingDetailsBean. Every value, including the counts, is stored as a
 * String, so callers must parse any numbers themselves.
 */
package com.torleza.picsoleggy.Model.response;

import java.util.ArrayList;

public class BillingMISResponseModel {

    /**
     * Null until setBillingDetails is called. The setter stores the caller's own list rather than
     * a copy, so later changes to that list show through the getter.
     */
    private ArrayList<BillingDetailsBean> BillingDetails;
    private String Code;
    private String Response;
    private String ResponseId;

    public ArrayList<BillingDetailsBean> getBillingDetails() {
        return BillingDetails;
    }

    public String getCode() {
        return Code;
    }

    public String getResponse() {
        return Response;
    }

    public String getResponseId() {
        return ResponseId;
    }

    public void setBillingDetails(ArrayList<BillingDetailsBean> BillingDetails) {
        this.BillingDetails = BillingDetails;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public void setResponse(String Response) {
        this.Response = Response;
    }

    public void setResponseId(String ResponseId) {
        this.ResponseId = ResponseId;
    }

    public static class BillingDetailsBean {

        private String Date;
        private String Noofsamples;
        private String BillingDone;

        public String getDate() {
            return Date;
        }

        public String getNoofsamples() {
            return Noofsamples;
        }

        public String getBillingDone() {
            return BillingDone;
        }

        public void setDate(String Date) {
            this.Date = Date;
        }

        /**
         * Writes Noofsamples even though this setter's name is spelled differently from the field
         * and from getNoofsamples, so callers must use this exact name.
         */
        public void setNoofsmaples(String Noofsmaples) {
            this.Noofsamples = Noofsmaples;
        }

        public void setBillingDone(String BillingDone) {
            this.BillingDone = BillingDone;
        }
    }
}
