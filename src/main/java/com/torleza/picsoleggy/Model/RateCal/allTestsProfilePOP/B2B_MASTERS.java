/*
 * Maps the rate catalogue reply. POP, PROFILE and TESTS share the item type BaseModelRateCAl, so
 * all three are read the same way, and OUTLAB_TESTLIST groups entries under a LOCATION string. The
 * arrays are public, and each getter returns the same array, not a copy.
 */
package com.torleza.picsoleggy.Model.RateCal.allTestsProfilePOP;

import java.util.ArrayList;

/**
 * The rate catalogue: POP, profile and test lists, and outlab tests grouped by location.
 */
public class B2B_MASTERS {

    public BaseModelRateCAl[] POP;
    public BaseModelRateCAl[] PROFILE;
    public BaseModelRateCAl[] TESTS;
    /**
     * Field and element type share the name OUTLAB_TESTLIST; Java keeps type and variable names
     * apart, so this compiles.
     */
    public OUTLAB_TESTLIST[] OUTLAB_TESTLIST;

    public BaseModelRateCAl[] getPOP() {
        return POP;
    }

    public BaseModelRateCAl[] getPROFILE() {
        return PROFILE;
    }

    public BaseModelRateCAl[] getTESTS() {
        return TESTS;
    }

    public OUTLAB_TESTLIST[] getOUTLAB_TESTLIST() {
        return OUTLAB_TESTLIST;
    }

    public static class OUTLAB_TESTLIST {

        private String LOCATION;
        private ArrayList<Outlabdetails> outlabdetails;

        public String getLOCATION() {
            return LOCATION;
        }

        public ArrayList<Outlabdetails> getOutlabdetails() {
            return outlabdetails;
        }
    }
}
