/*
 * Collects the fields of a lead that is not an order. They are written only through setters and
 * there are no getters, so only reflection, as in a field-based JSON mapper, reads them back. Each
 * setter stores its argument as given, without trimming or checking, and any field left unset
 * stays null.
 */
package com.torleza.picsoleggy.Model;

/**
 * Request body of a plain (non-order) lead.
 */
public class LeadRequestModel {

    private String Name;
    private String Mobile;
    private String Address;
    private String Pincode;
    private String Remarks;
    private String Email;
    private String Purpose;
    private String AppName;
    private String EntryBy;

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public void setPincode(String Pincode) {
        this.Pincode = Pincode;
    }

    public void setRemarks(String Remarks) {
        this.Remarks = Remarks;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public void setPurpose(String Purpose) {
        this.Purpose = Purpose;
    }

    public void setAppName(String AppName) {
        this.AppName = AppName;
    }

    public void setEntryBy(String EntryBy) {
        this.EntryBy = EntryBy;
    }
}
