package com.torleza.picsoleggy.Model;

/**
 * Reply to an order lead: result id, message and the booking reference.
 */
public class LeadDataResponseModel {

    private String RES_ID;
    private String RESPONSE;
    /**
     * The booking reference of an order lead. RES_ID carries the result code and RESPONSE the
     * message.
     */
    private String REF_ORDERID;

    public String getRES_ID() {
        return RES_ID;
    }

    public String getRESPONSE() {
        return RESPONSE;
    }

    public String getREF_ORDERID() {
        return REF_ORDERID;
    }
}
