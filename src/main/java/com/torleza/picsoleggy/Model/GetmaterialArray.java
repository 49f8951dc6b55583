/*
 * Wraps a RESID, a Response and a list of GetMaterialModel items. The fields are public, so direct
 * access and the accessors reach the same state, and ts stays null until set.
 */
package com.torleza.picsoleggy.Model;

import java.util.ArrayList;

public class GetmaterialArray {
    public String RESID;
    public String Response;
    public ArrayList<GetMaterialModel> ts;

    public String getRESID() {
        return RESID;
    }

    public String getResponse() {
        return Response;
    }

    public ArrayList<GetMaterialModel> getTs() {
        return ts;
    }

    public void setRESID(String RESID) {
        this.RESID = RESID;
    }

    public void setResponse(String Response) {
        this.Response = Response;
    }

    public void setTs(ArrayList<GetMaterialModel> ts) {
        this.ts = ts;
    }
}
