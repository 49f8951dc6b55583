/*
 * Wraps a single sample type name string in a public field that also has accessors.
 */
package com.torleza.picsoleggy.Model.RateCal.allTestsProfilePOP;

public class SAMPLE_TYPES {
    public String sample_type_name;

    @Override
    public String toString() {
        // For sample_type_name "Serum" this returns "ClassPojo [sample_type_name = Serum]".
        return "ClassPojo [sample_type_name = " + sample_type_name + "]";
    }

    public String getSample_type_name() {
        return sample_type_name;
    }

    public void setSample_type_name(String sample_type_name) {
        this.sample_type_name = sample_type_name;
    }
}
