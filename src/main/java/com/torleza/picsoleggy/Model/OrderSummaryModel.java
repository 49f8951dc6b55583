/*
 * Wraps a response string with a list of TsBean line items, each giving a material name, a cost, a
 * QUANTITY and a UNITSIZE. The outer list is null until setTs runs.
 */
package com.torleza.picsoleggy.Model;

import java.util.List;

public class OrderSummaryModel {

    private String response;
    private List<TsBean> ts;

    public String getResponse() {
        return response;
    }

    public List<TsBean> getTs() {
        return ts;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public void setTs(List<TsBean> ts) {
        this.ts = ts;
    }

    public static class TsBean {

        private double Cost;
        private String MaterialName;
        /**
         * QUANTITY is an int and UNITSIZE a string; both are stored as given, with no check on
         * sign or format.
         */
        private int QUANTITY;
        private String UNITSIZE;

        public double getCost() {
            return Cost;
        }

        public String getMaterialName() {
            return MaterialName;
        }

        public int getQUANTITY() {
            return QUANTITY;
        }

        public String getUNITSIZE() {
            return UNITSIZE;
        }

        /**
         * The int argument widens to double on assignment, so setCost(12) stores 12.0.
         */
        public void setCost(int Cost) {
            this.Cost = Cost;
        }

        public void setMaterialName(String MaterialName) {
            this.MaterialName = MaterialName;
        }

        public void setQUANTITY(int QUANTITY) {
            this.QUANTITY = QUANTITY;
        }

        public void setUNITSIZE(String UNITSIZE) {
            this.UNITSIZE = UNITSIZE;
        }
    }
}
