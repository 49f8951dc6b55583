/*
 * Carries a billing summary: a code, a response text, a response id and a list of per-patient rows
 * in the nested BillingDataBean. Each row holds a patient name, a billed value and a tests value,
 * all as Strings.
 */
package com.torleza.picsoleggy.Model.response;

import java.util.ArrayList;

public class BillingSummaryResponseModel {

    /**
     * Null until setBillingData runs; the stored list is the caller's own instance, not a copy.
     */
    private ArrayList<BillingDataBean> BillingData;
    private String Code;
    private String Response;
    private String ResponseId;

    public ArrayList<BillingDataBean> getBillingData() {
        return BillingData;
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

    public void setBillingData(ArrayList<BillingDataBean> BillingData) {
        this.BillingData = BillingData;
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

    /**
     * Row type. Billed and Tests stay Strings, so any sum over rows needs parsing first, and an
     * unset field is null.
     */
    public static class BillingDataBean {

        private String PatientName;
        private String Billed;
        private String Tests;

        public String getPatientName() {
            return PatientName;
        }

        public String getBilled() {
            return Billed;
        }

        public String getTests() {
            return Tests;
        }

        public void setPatientName(String PatientName) {
            this.PatientName = PatientName;
        }

        public void setBilled(String Billed) {
            this.Billed = Billed;
        }

        public void setTests(String Tests) {
            this.Tests = Tests;
        }
    }
}
