package com.torleza.picsoleggy.Model.RateCal.allTestsProfilePOP;

/**
 * All four rates are Strings and none is parsed here. A missing rate stays null rather than
 * becoming zero.
 */
public class Rate {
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

    public void setB2b(String allTests) {
        this.b2b = allTests;
    }

    public void setB2c(String allTests) {
        this.b2c = allTests;
    }

    public void setCplr(String allTests) {
        this.cplr = allTests;
    }

    public void setRplr(String allTests) {
        this.rplr = allTests;
    }
}
