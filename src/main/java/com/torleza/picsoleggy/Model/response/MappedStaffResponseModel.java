/*
 * Holds a staff mapping result: a response text, a ResId and a list of STAFFLIST entries, each
 * with an ECODE and a NAME. The class supports Java serialization.
 */
package com.torleza.picsoleggy.Model.response;

import java.io.Serializable;
import java.util.ArrayList;

public class MappedStaffResponseModel implements Serializable {

    String ResId;
    String Response;
    ArrayList<STAFFLIST> STAFFLIST;

    public String getResId() {
        return ResId;
    }

    public String getResponse() {
        return Response;
    }

    public ArrayList<STAFFLIST> getSTAFFLIST() {
        return STAFFLIST;
    }

    public void setResId(String ResId) {
        this.ResId = ResId;
    }

    public void setResponse(String Response) {
        this.Response = Response;
    }

    public void setSTAFFLIST(ArrayList<STAFFLIST> STAFFLIST) {
        this.STAFFLIST = STAFFLIST;
    }

    /**
     * Must stay Serializable, because serializing the outer list writes each entry. No
     * serialVersionUID is declared, so changing the members changes the derived id and breaks
     * reading of older streams.
     */
    public static class STAFFLIST implements Serializable {

        String ECODE;
        String NAME;

        public String getECODE() {
            return ECODE;
        }

        public String getNAME() {
            return NAME;
        }

        public void setECODE(String ECODE) {
            this.ECODE = ECODE;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }
    }
}
