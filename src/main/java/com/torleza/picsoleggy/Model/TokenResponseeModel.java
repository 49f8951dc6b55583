/*
 * Plain holder for four strings, RequestId, Response, RespId and Token, each set and read through
 * its own accessor. It does no validation, so a value is null until its setter runs.
 */
package com.torleza.picsoleggy.Model;

public class TokenResponseeModel {

    private String RequestId;
    private String Response;
    private String RespId;
    private String Token;

    public String getRequestId() {
        return RequestId;
    }

    public String getResponse() {
        return Response;
    }

    public String getRespId() {
        return RespId;
    }

    public String getToken() {
        return Token;
    }

    public void setRequestId(String RequestId) {
        this.RequestId = RequestId;
    }

    public void setResponse(String Response) {
        this.Response = Response;
    }

    public void setRespId(String RespId) {
        this.RespId = RespId;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }
}
