/*
 * Describes one profile item with the same shape as MPL: code, name, product, type, fasting and
 * bill rate strings, a Rate and a Barcodes array. Its children are held as a Childs array rather
 * than a list. Every field is private and passes through a getter or setter that hands over the
 * stored reference unchanged.
 */
package com.torleza.picsoleggy.Model.RateCal.allTestsProfilePOP;

public class PROFILE {

    /**
     * The bill rate is kept as a String, so any numeric use must parse it first; it stays null
     * until setBillrate runs.
     */
    private String billrate;



    private String code;
    private String fasting;
    private String name;
    private String product;
    private Rate rate;
    private String type;
    private Barcodes[] barcodes;
    private Childs[] childs;

    public PROFILE() {
    }

    public String getBillrate() {
        return billrate;
    }


    /**
     * Returns the stored array itself, so writing into its slots changes this profile.
     */
    public Childs[] getChilds() {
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


    /**
     * The given child array is stored as is, with no copy, so
     * later writes by the caller show through.
     */
    public void setChilds(Childs[] childs)
    {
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
