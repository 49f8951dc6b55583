/*
 * Holds a Resid and a Response string read back through plain accessors; neither is checked, so an
 * unset field reads as null.
 */
package com.torleza.picsoleggy.Model;

public class FeedbackResponseModel {
    private String Resid;
    private String Response;
    public String getResid() {
        return Resid;
    }

    public String getResponse() {
        return Response;
    }

    public void setResid(String Resid) {
        this.Resid = Resid;
    }

    public void setResponse(String Response) {
        this.Response = Response;
    }
}
