/*
 * Carries the login result: identity and contact Strings, location, lab name, several codes, a
 * KEY, a TYPE, an ID, the response text and id, and three int values for amounts and a rate.
 * Setters store values exactly as given, so any range checks must happen in the caller.
 */
package com.torleza.picsoleggy.Model.response;

public class Login_reponse_model {

    private String ADDRESS;
    private String DACCODE;
    private String EMAIL;
    private String KEY;
    private String LABNAME;
    /**
     * LATITUDE and LONGITUDE are Strings, so any code that needs numbers must parse them first and
     * must handle null when they were never set.
     */
    private String LATITUDE;
    private String LONGITUDE;
    /**
     * LeggyPercentage is a String while ratePercent below is an int. The two are stored
     * separately, and nothing here keeps them consistent.
     */
    private String LeggyPercentage;
    private String MOBILE;
    /**
     * maxAmount and minAmount default to 0 when unset, so 0 can mean either unset or a real zero.
     * Nothing here checks that minAmount is at most maxAmount.
     */
    private int maxAmount;
    private int minAmount;
    private String NAME;
    private String PINCODE;
    private String RESPONSE;
    private String RESPONSEID;
    private String SPPCODE;
    private String TYPE;
    private String ID;
    private int ratePercent;

    public String getADDRESS() {
        return ADDRESS;
    }

    public String getDACCODE() {
        return DACCODE;
    }

    public String getEMAIL() {
        return EMAIL;
    }

    public String getKEY() {
        return KEY;
    }

    public String getLABNAME() {
        return LABNAME;
    }

    public String getLATITUDE() {
        return LATITUDE;
    }

    public String getLONGITUDE() {
        return LONGITUDE;
    }

    public String getLeggyPercentage() {
        return LeggyPercentage;
    }

    public String getMOBILE() {
        return MOBILE;
    }

    public int getMaxAmount() {
        return maxAmount;
    }

    public int getMinAmount() {
        return minAmount;
    }

    public String getNAME() {
        return NAME;
    }

    public String getPINCODE() {
        return PINCODE;
    }

    public String getRESPONSE() {
        return RESPONSE;
    }

    public String getRESPONSEID() {
        return RESPONSEID;
    }

    public String getSPPCODE() {
        return SPPCODE;
    }

    public String getTYPE() {
        return TYPE;
    }

    public String getID() {
        return ID;
    }

    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    public void setDACCODE(String DACCODE) {
        this.DACCODE = DACCODE;
    }

    public void setEMAIL(String EMAIL) {
        this.EMAIL = EMAIL;
    }

    public void setKEY(String KEY) {
        this.KEY = KEY;
    }

    public void setLABNAME(String LABNAME) {
        this.LABNAME = LABNAME;
    }

    public void setLATITUDE(String LATITUDE) {
        this.LATITUDE = LATITUDE;
    }

    public void setLONGITUDE(String LONGITUDE) {
        this.LONGITUDE = LONGITUDE;
    }

    public void setLeggyPercentage(String LeggyPercentage) {
        this.LeggyPercentage = LeggyPercentage;
    }

    public void setMOBILE(String MOBILE) {
        this.MOBILE = MOBILE;
    }

    public void setMaxAmount(int MaxAmount) {
        this.maxAmount = MaxAmount;
    }

    public void setMinAmount(int MinAmount) {
        this.minAmount = MinAmount;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public void setPINCODE(String PINCODE) {
        this.PINCODE = PINCODE;
    }

    public void setRESPONSE(String RESPONSE) {
        this.RESPONSE = RESPONSE;
    }

    public void setRESPONSEID(String RESPONSEID) {
        this.RESPONSEID = RESPONSEID;
    }

    public void setSPPCODE(String SPPCODE) {
        this.SPPCODE = SPPCODE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    /**
     * ratePercent is an int, so a rate such as 12.5 cannot be stored here. It defaults to 0 until
     * this setter runs.
     */
    public void setRatePercent(int ratePercent) {
        this.ratePercent = ratePercent;
    }

    public int getRatePercent() {
        return ratePercent;
    }
}
