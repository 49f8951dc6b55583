/*
 * Carries a numeric total amount together with a resID, a response string and a list of patient
 * details.
 */
package com.torleza.picsoleggy.Model;

import java.util.List;

public class GetAmtResponseModel {
    /**
     * This is a primitive double, so it reads 0.0 rather than null when never set, and a missing
     * total cannot be told apart from a real zero.
     */
    private double totalAMOUNT;
    private String resID;
    private String response;
    /**
     * The wildcard element type means callers must cast each item before using it.
     */
    private List<?> patientDETAILS;

    public List<?> getPatientDETAILS() {
        return patientDETAILS;
    }

    public String getResID() {
        return resID;
    }

    public String getResponse() {
        return response;
    }

    public double getTotalAMOUNT() {
        return totalAMOUNT;
    }

    public void setPatientDETAILS(List<?> patientDETAILS) {
        this.patientDETAILS = patientDETAILS;
    }

    public void setResID(String resID) {
        this.resID = resID;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public void setTotalAMOUNT(double totalAMOUNT) {
        this.totalAMOUNT = totalAMOUNT;
    }

}
