/*
 * Carries test detail results: a RES_ID, a RESPONSE text and two independent lists. The test list
 * holds entries with a code, a name and a description; the profile list holds entries with a name
 * and a description.
 */
package com.torleza.picsoleggy.Model.response;

import java.util.List;

public class TestDetailResponse {

    private String RES_ID;
    private String RESPONSE;
    /**
     * The test and profile lists are set separately, and nothing here relates their sizes or
     * order, so index i in one has no tie to index i in the other.
     */
    private List<TestBean> test;
    private List<ProfileBean> profile;

    public String getRES_ID() {
        return RES_ID;
    }

    public String getRESPONSE() {
        return RESPONSE;
    }

    public List<TestBean> getTest() {
        return test;
    }

    public List<ProfileBean> getProfile() {
        return profile;
    }

    public void setRES_ID(String RES_ID) {
        this.RES_ID = RES_ID;
    }

    public void setRESPONSE(String RESPONSE) {
        this.RESPONSE = RESPONSE;
    }

    public void setTest(List<TestBean> test) {
        this.test = test;
    }

    public void setProfile(List<ProfileBean> profile) {
        this.profile = profile;
    }

    /**
     * The field names mix styles (Test_Code, testname, Testdescription), which fixes the accessor
     * names as getTest_Code, getTestname and getTestdescription.
     */
    public static class TestBean {

        private String Test_Code;
        private String testname;
        private String Testdescription;

        public String getTest_Code() {
            return Test_Code;
        }

        public String getTestname() {
            return testname;
        }

        public String getTestdescription() {
            return Testdescription;
        }

        public void setTest_Code(String Test_Code) {
            this.Test_Code = Test_Code;
        }

        public void setTestname(String testname) {
            this.testname = testname;
        }

        public void setTestdescription(String Testdescription) {
            this.Testdescription = Testdescription;
        }
    }

    /**
     * Holds only a name and a description; unlike TestBean, it has no code field.
     */
    public static class ProfileBean {

        private String profilename;
        private String profileDescription;

        public String getProfilename() {
            return profilename;
        }

        public String getProfileDescription() {
            return profileDescription;
        }

        public void setProfilename(String profilename) {
            this.profilename = profilename;
        }

        public void setProfileDescription(String profileDescription) {
            this.profileDescription = profileDescription;
        }
    }
}
