/*
 * Wraps one outlab sample type string; Outlabdetails keeps a list of these.
 */
package com.torleza.picsoleggy.Model.RateCal.allTestsProfilePOP;

public class Sampletype {
    public String outlabsampletype;

    @Override
    public String toString() {
        // For outlabsampletype "Urine" this returns "ClassPojo [outlabsampletype = Urine]".
        return "ClassPojo [outlabsampletype = " + outlabsampletype + "]";
    }

    public String getOutlabsampletype() {
        return outlabsampletype;
    }

    public void setOutlabsampletype(String outlabsampletype) {
        this.outlabsampletype = outlabsampletype;
    }
}
