/*
 * Describes one material item: its name, ID, cost, quantity, unit size, image URL, a MAXZERO value
 * and who ordered it. Each value is stored as given, with no checks.
 */
package com.torleza.picsoleggy.Model;

public class GetMaterialModel {

    private String MaterialName;
    private String MaterialID;
    /**
     * Cost and MAXZERO are boxed Double values, so they stay null until set, and unboxing a null
     * one, as arithmetic does, throws NullPointerException.
     */
    private Double Cost;
    /**
     * Quantity is a String, so any arithmetic on it needs parsing first; for example,
     * Double.parseDouble("2") gives 2.0.
     */
    private String Quantity;
    private String UnitSize;
    private String ImageURL;
    private Double MAXZERO;

    public Double getMAXZERO() {
        return MAXZERO;
    }

    public void setMAXZERO(Double MAXZERO) {
        this.MAXZERO = MAXZERO;
    }

    public String getImageURL() {
        return ImageURL;
    }

    public void setImageURL(String imageURL) {
        ImageURL = imageURL;
    }

    private String orderedBy;

    public String getOrderedBy() {
        return orderedBy;
    }

    public void setOrderedBy(String orderedBy) {
        this.orderedBy = orderedBy;
    }

    public String getMaterialName() {
        return MaterialName;
    }

    public String getMaterialID() {
        return MaterialID;
    }

    public Double getCost() {
        return Cost;
    }

    public String getQuantity() {
        return Quantity;
    }

    public String getUnitSize() {
        return UnitSize;
    }

    public void setMaterialName(String MaterialName) {
        this.MaterialName = MaterialName;
    }

    public void setMaterialID(String MaterialID) {
        this.MaterialID = MaterialID;
    }

    public void setCost(Double Cost) {
        this.Cost = Cost;
    }

    public void setQuantity(String Quantity) {
        this.Quantity = Quantity;
    }

    public void setUnitSize(String UnitSize) {
        this.UnitSize = UnitSize;
    }



}
