/*
 * Holds one response record: a RESPONSE, RES_ID, USER_TYPE and MASTERS string plus a B2B_MASTERS
 * object, each in a public field with its own accessors.
 */
package com.torleza.picsoleggy.Model.RateCal.allTestsProfilePOP;

public class AllTestsProfilePOPProfile {

    public B2B_MASTERS B2B_MASTERS;
    public String MASTERS;
    public String RESPONSE;
    public String RES_ID;
    public String USER_TYPE;

    /**
     * This is the only reader of MASTERS. There is no getMASTERS, so code that looks up a getter
     * by that name will not find this value.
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

    public void setMASTERS(String MASTERS) {
        this.MASTERS = MASTERS;
    }

    public void setRESPONSE(String RESPONSE) {
        this.RESPONSE = RESPONSE;
    }

    public void setRES_ID(String RES_ID) {
        this.RES_ID = RES_ID;
    }

    public void setUSER_TYPE(String USER_TYPE) {
        this.USER_TYPE = USER_TYPE;
    }
}
