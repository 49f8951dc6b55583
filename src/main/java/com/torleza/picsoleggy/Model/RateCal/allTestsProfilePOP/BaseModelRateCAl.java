/*
 * One catalogue entry, used alike for POP, profile and test items. Every value, price and fasting
 * included, is read-only text except isAB and the nested objects, so any arithmetic must parse
 * billrate first.
 */
package com.torleza.picsoleggy.Model.RateCal.allTestsProfilePOP;

import java.util.ArrayList;

/**
 * One POP, profile or test of the rate catalogue.
 */
public class BaseModelRateCAl {

    private String billrate;
    private String code;
    private String fasting;
    private String name;
    private String product;
    private String type;
    /**
     * The only primitive field, so an entry without it reads as 0 rather than null.
     */
    private int isAB;
    private Rate rate;
    private ArrayList<Barcodes> barcodes;
    private ArrayList<Childs> childs;

    public String getBillrate() {
        return billrate;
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

    public String getType() {
        return type;
    }

    public int getIsAB() {
        return isAB;
    }

    public Rate getRate() {
        return rate;
    }

    public ArrayList<Barcodes> getBarcodes() {
        return barcodes;
    }

    /**
     * Returns the stored list, not a copy.
     */
    public ArrayList<Childs> getChilds() {
        return childs;
    }
}
