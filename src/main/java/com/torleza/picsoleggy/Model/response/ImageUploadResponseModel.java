/*
 * Holds an image upload result as two Strings, a result id and a response text, both null until
 * set.
 */
package com.torleza.picsoleggy.Model.response;

public class ImageUploadResponseModel {
    private String ResId;
    private String Response;

    public String getResId() {
        return ResId;
    }

    public String getResponse() {
        return Response;
    }

    public void setResId(String resId) {
        ResId = resId;
    }

    public void setResponse(String response) {
        Response = response;
    }
}
