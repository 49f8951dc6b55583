/*
 * Holds one reported patient row of the results list as plain strings. Every one of its 21 fields
 * has a setter, but only six have getters: Ref_By, Tests, Outlabpdflink, barcode, name and
 * pdflink. The other fields can be read back only by reflection, as a field-based JSON mapper
 * does. No value is parsed or checked, so dates, flags and counts stay exactly as set, and
 * anything never set stays null.
 */
package com.torleza.picsoleggy.Model;

/**
 * One reported patient in the results list.
 */
public class TrackDetModel {

    /**
     * Downloaded, isOrder and confirm_status are text, not booleans, so any test on them must
     * compare strings.
     */
    private String Downloaded;
    private String Ref_By;
    private String Tests;
    /**
     * Separate from pdflink, and each is set on its own, so a reader must null-check the link it
     * needs.
     */
    private String Outlabpdflink;
    private String barcode;
    private String chn_pending;
    private String chn_test;
    private String confirm_status;
    /**
     * Stored as received; nothing here parses or checks its format.
     */
    private String date;
    private String email;
    private String isOrder;
    private String labcode;
    private String leadId;
    private String name;
    private String patient_id;
    private String pdflink;
    private String sample_type;
    private String scp;
    private String sct;
    private String su_code2;
    private String wo_sl_no;

    public String getRef_By() {
        return Ref_By;
    }

    public String getTests() {
        return Tests;
    }

    public String getOutlabpdflink() {
        return Outlabpdflink;
    }

    public String getBarcode() {
        return barcode;
    }

    public String getName() {
        return name;
    }

    public String getPdflink() {
        return pdflink;
    }

    /**
     * Each setter stores its argument as given, with no trimming, null check or format check.
     */
    public void setDownloaded(String Downloaded) {
        this.Downloaded = Downloaded;
    }

    public void setRef_By(String Ref_By) {
        this.Ref_By = Ref_By;
    }

    public void setTests(String Tests) {
        this.Tests = Tests;
    }

    public void setOutlabpdflink(String Outlabpdflink) {
        this.Outlabpdflink = Outlabpdflink;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setChn_pending(String chn_pending) {
        this.chn_pending = chn_pending;
    }

    public void setChn_test(String chn_test) {
        this.chn_test = chn_test;
    }

    public void setConfirm_status(String confirm_status) {
        this.confirm_status = confirm_status;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIsOrder(String isOrder) {
        this.isOrder = isOrder;
    }

    public void setLabcode(String labcode) {
        this.labcode = labcode;
    }

    public void setLeadId(String leadId) {
        this.leadId = leadId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPatient_id(String patient_id) {
        this.patient_id = patient_id;
    }

    public void setPdflink(String pdflink) {
        this.pdflink = pdflink;
    }

    public void setSample_type(String sample_type) {
        this.sample_type = sample_type;
    }

    public void setScp(String scp) {
        this.scp = scp;
    }

    public void setSct(String sct) {
        this.sct = sct;
    }

    public void setSu_code2(String su_code2) {
        this.su_code2 = su_code2;
    }

    public void setWo_sl_no(String wo_sl_no) {
        this.wo_sl_no = wo_sl_no;
    }
}
