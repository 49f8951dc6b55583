/*
 * Groups four string values with a list of ChnRemarkBean entries, each of which pairs a test code
 * with a remark. One object can therefore carry many per-test remarks alongside the shared fields.
 * The outer and nested classes only store and return what they are given.
 */
package com.torleza.picsoleggy.Model;

import java.util.ArrayList;

public class CHNPostDataModel {
    private String sl_no;
    private String tsp;
    private String api_key;
    private String sdate;
    /**
     * Stored by reference: the setter keeps the caller's list and the getter returns that same
     * list, so later edits on either side show through; it is null until set.
     */
    private ArrayList<ChnRemarkBean> chn_remark;

    public String getSl_no() {
        return sl_no;
    }

    public String getTsp() {
        return tsp;
    }

    public String getApi_key() {
        return api_key;
    }

    public String getSdate() {
        return sdate;
    }

    public ArrayList<ChnRemarkBean> getChn_remark() {
        return chn_remark;
    }

    public void setSl_no(String sl_no) {
        this.sl_no = sl_no;
    }

    public void setTsp(String tsp) {
        this.tsp = tsp;
    }

    public void setApi_key(String api_key) {
        this.api_key = api_key;
    }

    public void setSdate(String sdate) {
        this.sdate = sdate;
    }

    public void setChn_remark(ArrayList<ChnRemarkBean> chn_remark) {
        this.chn_remark = chn_remark;
    }

    public static class ChnRemarkBean {
        private String test_code;
        private String remark;

        public String getTest_code() {
            return test_code;
        }

        public String getRemark() {
            return remark;
        }

        public void setTest_code(String test_code) {
            this.test_code = test_code;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
