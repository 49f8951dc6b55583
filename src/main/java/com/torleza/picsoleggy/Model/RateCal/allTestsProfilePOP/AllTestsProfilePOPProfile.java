package com.torleza.picsoleggy.Model.RateCal.allTestsProfilePOP;

public class AllTestsProfilePOPProfile {

    /**
     * The field shares its name with its type. Inside this class, B2B_MASTERS as a bare name
     * resolves to the field wherever a variable fits.
     */
    public B2B_MASTERS B2B_MASTERS;
    public String MASTERS;
    public String RESPONSE;
    public String RES_ID;
    public String USER_TYPE;

    /**
     * Returns MASTERS, not a list of tests. There is no getMASTERS, so code that reads the raw
     * MASTERS string goes through this method.
     */
    public String AllTests() {
        return this.MASTERS;
    }

    public B2B_MASTERS getB2B_MASTERS() {
        return this.B2B_MASTERS;
    }

    public String getRESPONSE() {
        return this.RESPONSE;
    }

    public String getRES_ID() {
        return this.RES_ID;
    }

    public String getUSER_TYPE() {
        return this.USER_TYPE;
    }

    public void setB2B_MASTERS(B2B_MASTERS b2b_masters) {
        this.B2B_MASTERS = b2b_masters;
    }

    public void setMASTERS(String allTests) {
        this.MASTERS = allTests;
    }

    public void setRESPONSE(String allTests) {
        this.RESPONSE = allTests;
    }

    public void setRES_ID(String allTests) {
        this.RES_ID = allTests;
    }

    public void setUSER_TYPE(String allTests) {
        this.USER_TYPE = allTests;
    }
}
