package com.torleza.picsoleggy.Model;

import java.util.ArrayList;

//here response is for response and ts contain response Array values
public class OrderStatusArray {

    String response;

    ArrayList<OrderStatusModel> ts;

    public String getResponse() {
        return response;
    }

    public ArrayList<OrderStatusModel> getTs() {
        return ts;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public void setTs(ArrayList<OrderStatusModel> ts) {
        this.ts = ts;
    }
}
