/*
 * Holds a response made of resId and response strings plus a list of HandbillBean entries, each of
 * which wraps a single url. It has no parsing or checks; callers fill and read it only through the
 * accessors.
 */
package com.torleza.picsoleggy.Model;

import java.util.List;

public class TemplateResponse {

    private String resId;
    private String response;
    private List<HandbillBean> Handbill;

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * object; it is null until setHandbill is called.
     */
    public List<HandbillBean> getHandbill() {
        return Handbill;
    }

    public String getResId() {
        return resId;
    }

    public String getResponse() {
        return response;
    }

    public void setHandbill(List<HandbillBean> Handbill) {
        this.Handbill = Handbill;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    /**
     * Static nested class, so a HandbillBean can be created and used without any enclosing
     * TemplateResponse.
     */
    public static class HandbillBean {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
