/*
 * Pairs a code string with a specimen type string, in public fields that also have accessors.
 */
package com.torleza.picsoleggy.Model.RateCal.allTestsProfilePOP;

public class Barcodes {
    public String code;

    public String specimen_type;

    @Override
    public String toString() {
        // With code "A1" and specimen_type unset, this yields "ClassPojo [code = A1, specimen_type
        // = null]".
        return "ClassPojo [code = " + code + ", specimen_type = " + specimen_type + "]";
    }

    public Barcodes() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSpecimen_type() {
        return specimen_type;
    }

    public void setSpecimen_type(String specimen_type) {
        this.specimen_type = specimen_type;
    }

}
