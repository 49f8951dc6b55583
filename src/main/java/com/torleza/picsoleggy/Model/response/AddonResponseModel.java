/*
 * Holds a three-string result made of a discount identifier, a result id and a response text. Each
 * value is read and written through plain getters and setters, with no validation.
 */
package com.torleza.picsoleggy.Model.response;

public class AddonResponseModel {
    private String DiscountId;
    private String ResId;
    private String Response;

    public String getDiscountId() {
        return DiscountId;
    }

    public String getResId() {
        return ResId;
    }

    public String getResponse() {
        return Response;
    }

    public void setDiscountId(String discountId) {
        DiscountId = discountId;
    }

    public void setResId(String resId) {
        ResId = resId;
    }

    public void setResponse(String response) {
        Response = response;
    }
}
