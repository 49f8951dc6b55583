/*
 * Describes one MPL item: code, name, product, type, fasting and bill rate strings, a Rate, a
 * Barcodes array and a list of Childs_MPL children. Every getter and setter here returns or stores
 * the given reference without copying, so an array or list handed in stays shared with the caller.
 */
package com.torleza.picsoleggy.Model.RateCal.allTestsProfilePOP;

import java.util.ArrayList;

public class MPL {
    private String billrate;
    private String code;
    private String name;
    private String product;
    private String type;
    private String fasting;
    private Rate rate;
    private Barcodes[] barcodes;
    /**
     * This field has package access, unlike the private fields, so classes in this package can
     * read or replace it directly; it stays null until setChilds is called.
     */
    ArrayList<Childs_MPL> childs;

    public String getBillrate() {
        return billrate;
    }

    public ArrayList<Childs_MPL> getChilds() {
        return childs;
    }

    public String getCode() {
        return code;
    }

    public String getFasting() {
        return fasting;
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

    public String getType() {
        return type;
    }

    public Barcodes[] getBarcodes() {
        return barcodes;
    }

    public void setBillrate(String billrate) {
        this.billrate = billrate;
    }

    public void setChilds(ArrayList<Childs_MPL> childs) {
        this.childs = childs;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setFasting(String fasting) {
        this.fasting = fasting;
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

    public void setType(String type) {
        this.type = type;
    }

    public void setBarcodes(Barcodes[] barcodes) {
        this.barcodes = barcodes;
    }


}
