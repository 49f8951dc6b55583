package com.torleza.picsoleggy.Model.RateCal.allTestsProfilePOP;

public class PROFILE {

    private String billrate;



    private String code;
    private String fasting;
    private String name;
    private String product;
    private Rate rate;
    private String type;
    private Barcodes[] barcodes;
    /**
     * This uses a Childs[] array, while MPL uses ArrayList<Childs_MPL>. The two child shapes are
     * different types and are not interchangeable.
     */
    private Childs[] childs;

    public PROFILE() {
    }

    public String getBillrate() {
        return billrate;
    }


    /**
     * Returns the stored array directly, or null if it was never set.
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


    public void setBillrate(String allTests) {
        this.billrate = allTests;
    }


    /**
     * The parameter named allTests holds the child array. It is stored as is, with no copy, so
     * later writes by the caller show through.
     */
    public void setChilds(Childs[] allTests)
    {
        this.childs = allTests;
    }

    public void setCode(String allTests) {
        this.code = allTests;
    }

    public void setFasting(String allTests) {
        this.fasting = allTests;
    }

    public void setName(String allTests) {
        this.name = allTests;
    }

    public void setProduct(String allTests) {
        this.product = allTests;
    }

    public void setRate(Rate allTests) {
        this.rate = allTests;
    }

    public void setType(String allTests) {
        this.type = allTests;
    }

    public void setBarcodes(Barcodes[] allTests) {
        this.barcodes = allTests;
    }
}
