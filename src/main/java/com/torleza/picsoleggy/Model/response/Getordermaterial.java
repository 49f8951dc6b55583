/*
 * Carries a material list result: a response text, a RESID and a list of TsBean items. Each item
 * has an ID, a name, an image URL, a Quantity String, an int UnitSize and four doubles: Cost,
 * MINIMUM, MAXIMUM and MAXZERO.
 */
package com.torleza.picsoleggy.Model.response;

import java.util.List;

public class Getordermaterial {

    private String Response;
    private String RESID;
    /**
     * Null until setTs is called, which stores the caller's list reference rather than a copy.
     */
    private List<TsBean> ts;

    public String getResponse() {
        return Response;
    }

    public String getRESID() {
        return RESID;
    }

    public List<TsBean> getTs() {
        return ts;
    }

    public void setResponse(String Response) {
        this.Response = Response;
    }

    public void setRESID(String RESID) {
        this.RESID = RESID;
    }

    public void setTs(List<TsBean> ts) {
        this.ts = ts;
    }

    /**
     * Item type. Quantity is kept as a String while UnitSize is an int, so combining them needs
     * parsing. Unset numeric fields default to 0 and 0.0, which cannot be told apart from a real
     * zero.
     */
    public static class TsBean {

        private String MaterialID;
        private String MaterialName;
        private String ImageURL;
        private String Quantity;
        private int UnitSize;
        /**
         * Cost and the three limits are doubles, so decimal amounts such as 0.1 are held only
         * approximately, and sums over many items can drift in the last digits.
         */
        private double Cost;
        private double MINIMUM;
        private double MAXIMUM;
        private double MAXZERO;

        public String getMaterialID() {
            return MaterialID;
        }

        public String getMaterialName() {
            return MaterialName;
        }

        public String getImageURL() {
            return ImageURL;
        }

        public String getQuantity() {
            return Quantity;
        }

        public int getUnitSize() {
            return UnitSize;
        }

        public double getCost() {
            return Cost;
        }

        public double getMINIMUM() {
            return MINIMUM;
        }

        public double getMAXIMUM() {
            return MAXIMUM;
        }

        public double getMAXZERO() {
            return MAXZERO;
        }

        public void setMaterialID(String MaterialID) {
            this.MaterialID = MaterialID;
        }

        public void setMaterialName(String MaterialName) {
            this.MaterialName = MaterialName;
        }

        public void setImageURL(String ImageURL) {
            this.ImageURL = ImageURL;
        }

        public void setQuantity(String Quantity) {
            this.Quantity = Quantity;
        }

        public void setUnitSize(int UnitSize) {
            this.UnitSize = UnitSize;
        }

        public void setCost(double Cost) {
            this.Cost = Cost;
        }

        public void setMINIMUM(double MINIMUM) {
            this.MINIMUM = MINIMUM;
        }

        public void setMAXIMUM(double MAXIMUM) {
            this.MAXIMUM = MAXIMUM;
        }

        public void setMAXZERO(double MAXZERO) {
            this.MAXZERO = MAXZERO;
        }
    }
}
