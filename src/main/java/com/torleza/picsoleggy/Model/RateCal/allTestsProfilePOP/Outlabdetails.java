/*
 * Holds one outside-lab test entry: code, name, isCPL and selected strings, a product, a Rate and
 * a list of Sampletype values. Two Boolean flags, ischecked and clickstatus, sit alongside the
 * data with their own accessors.
 */
package com.torleza.picsoleggy.Model.RateCal.allTestsProfilePOP;

import java.util.ArrayList;

public class Outlabdetails {
    /**
     * Both flags start as false, but they are boxed Booleans, so passing null to a setter makes
     * the getter return null, and unboxing that throws NullPointerException.
     */
    Boolean ischecked = false;
    Boolean clickstatus = false;
    public ArrayList<Sampletype> sampletype;
    public String code;
    public String name;
    public String isCPL;
    public String selected;
    /**
     * Unlike the other data fields here, this one is private, so it can only be reached through
     * getProduct and setProduct.
     */
    private String product;
    public Rate rate;

    public Boolean getClickstatus() {
        return clickstatus;
    }

    public String getCode() {
        return code;
    }

    public String getIsCPL() {
        return isCPL;
    }

    public Boolean getIschecked() {
        return ischecked;
    }

    public String getName() {
        return name;
    }

    public String getProduct() {
        return product;
    }

    public Rate getRate() {
        return rate;
    }

    public ArrayList<Sampletype> getSampletype() {
        return sampletype;
    }

    public String getSelected() {
        return selected;
    }

    public void setClickstatus(Boolean clickstatus) {
        this.clickstatus = clickstatus;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setIsCPL(String isCPL) {
        this.isCPL = isCPL;
    }

    public void setIschecked(Boolean ischecked) {
        this.ischecked = ischecked;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setRate(Rate rate) {
        this.rate = rate;
    }

    public void setSampletype(ArrayList<Sampletype> sampletype) {
        this.sampletype = sampletype;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }
}
