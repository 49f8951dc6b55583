/*
 * Holds a remark and a test_code string; getTest and setTest read and write the test_code field
 * despite the different name.
 */
package com.torleza.picsoleggy.Model;

public class chn_test {

    String remark;
    String test_code;

    public String getRemark() {
        return remark;
    }

    public String getTest() {
        return test_code;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTest(String test) {
        this.test_code = test;
    }
}
