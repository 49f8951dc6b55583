/*
 * Holds four price values, b2b, b2c, cplr and rplr, each as a String with a plain getter and
 * setter.
 */
package com.torleza.picsoleggy.Model.RateCal.allTestsProfilePOP;

public class Rate {
    /**
     * No parsing or range check happens here, so a value such as "abc" is stored as given and must
     * be checked wherever it becomes a number.
     */
    private String b2b;
    private String b2c;
    private String cplr;
    private String rplr;


    public String getB2b() {
        return this.b2b;
    }

    public String getB2c() {
        return this.b2c;
    }

    public String getCplr() {
        return this.cplr;
    }

    public String getRplr() {
        return this.rplr;
    }

    public void setB2b(String b2b) {
        this.b2b = b2b;
    }

    public void setB2c(String b2c) {
        this.b2c = b2c;
    }

    public void setCplr(String cplr) {
        this.cplr = cplr;
    }

    public void setRplr(String rplr) {
        this.rplr = rplr;
    }
}
