/*
 * Holds four Strings returned together: an LMECode, a response text, a response id and a token.
 * The fields are package-visible, so classes in the same package can read them without the
 * getters.
 */
package com.torleza.picsoleggy.Model.response;

public class Firebaseresponse {

    String LMECode;
    String Response;
    String ResponseId;
    String Token;

    public String getLMECode() {
        return LMECode;
    }

    public String getResponse() {
        return Response;
    }

    public String getResponseId() {
        return ResponseId;
    }

    public String getToken() {
        return Token;
    }

    public void setLMECode(String LMECode) {
        this.LMECode = LMECode;
    }

    public void setResponse(String response) {
        Response = response;
    }

    public void setResponseId(String responseId) {
        ResponseId = responseId;
    }

    public void setToken(String token) {
        Token = token;
    }
}
