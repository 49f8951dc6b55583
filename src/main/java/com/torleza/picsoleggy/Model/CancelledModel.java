/*
 * Pairs a test code with its remarks as two package-visible strings, reachable both directly from
 * within the package and through the accessors.
 */
package com.torleza.picsoleggy.Model;

public class CancelledModel {
    String remarks;
    String test_code;

    public String getRemarks() {
        return remarks;
    }

    public String getTest_code() {
        return test_code;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setTest_code(String test_code) {
        this.test_code = test_code;
    }
}
