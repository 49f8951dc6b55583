/*
 * Carries a profile result in three levels. The outer object holds a response text, a Resid and a
 * list of OutputBean profiles. Each profile holds identity, contact, lab and address Strings, an
 * UPLOAD_NAMEBOARD value and a list of DOCUMENTSBean entries, each with a status, a URL, a UDate
 * and a TYPE.
 */
package com.torleza.picsoleggy.Model.response;

import java.util.ArrayList;

public class ProfileResponseModel {

    private String Resid;
    private String Response;
    /**
     * Null until setOutput is called, so reading an entry by index needs both a null check and a
     * size check.
     */
    private ArrayList<OutputBean> Output;

    public String getResid() {
        return Resid;
    }

    public String getResponse() {
        return Response;
    }

    public ArrayList<OutputBean> getOutput() {
        return Output;
    }

    public void setResid(String Resid) {
        this.Resid = Resid;
    }

    public void setResponse(String Response) {
        this.Response = Response;
    }

    public void setOutput(ArrayList<OutputBean> Output) {
        this.Output = Output;
    }

    /**
     * Profile type. Mobile is mixed case while its neighbours are upper case, so its accessors are
     * getMobile and setMobile.
     */
    public static class OutputBean {

        private String LME;
        private String NAME;
        private String Mobile;
        private String EMAIL;
        private String LABNAME;
        private String ADDRESS;
        private String PINCODE;
        /**
         * Stored as a plain String alongside the DOCUMENTS list; nothing here links the two.
         */
        private String UPLOAD_NAMEBOARD;
        /**
         * Null until setDOCUMENTS runs. The list is stored by reference, so edits to the caller's
         * list show through getDOCUMENTS.
         */
        private ArrayList<DOCUMENTSBean> DOCUMENTS;

        public String getLME() {
            return LME;
        }

        public String getNAME() {
            return NAME;
        }

        public String getMobile() {
            return Mobile;
        }

        public String getEMAIL() {
            return EMAIL;
        }

        public String getLABNAME() {
            return LABNAME;
        }

        public String getADDRESS() {
            return ADDRESS;
        }

        public String getPINCODE() {
            return PINCODE;
        }

        public String getUPLOAD_NAMEBOARD() {
            return UPLOAD_NAMEBOARD;
        }

        public ArrayList<DOCUMENTSBean> getDOCUMENTS() {
            return DOCUMENTS;
        }

        public void setLME(String LME) {
            this.LME = LME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public void setEMAIL(String EMAIL) {
            this.EMAIL = EMAIL;
        }

        public void setLABNAME(String LABNAME) {
            this.LABNAME = LABNAME;
        }

        public void setADDRESS(String ADDRESS) {
            this.ADDRESS = ADDRESS;
        }

        public void setPINCODE(String PINCODE) {
            this.PINCODE = PINCODE;
        }

        public void setUPLOAD_NAMEBOARD(String UPLOAD_NAMEBOARD) {
            this.UPLOAD_NAMEBOARD = UPLOAD_NAMEBOARD;
        }

        public void setDOCUMENTS(ArrayList<DOCUMENTSBean> DOCUMENTS) {
            this.DOCUMENTS = DOCUMENTS;
        }

        /**
         * Document type. Every field is a String, so UDate must be parsed before any date
         * comparison, and Status and TYPE hold free text with no fixed set of values enforced
         * here.
         */
        public static class DOCUMENTSBean {

            private String Status;
            private String URL;
            private String UDate;
            private String TYPE;

            public String getStatus() {
                return Status;
            }

            public String getURL() {
                return URL;
            }

            public String getUDate() {
                return UDate;
            }

            public String getTYPE() {
                return TYPE;
            }

            public void setStatus(String Status) {
                this.Status = Status;
            }

            public void setURL(String URL) {
                this.URL = URL;
            }

            public void setUDate(String UDate) {
                this.UDate = UDate;
            }

            public void setTYPE(String TYPE) {
                this.TYPE = TYPE;
            }
        }
    }
}
