/*
 * Holds a single AppId string, which is null until setAppId is called.
 */
package com.torleza.picsoleggy.Model;

public class SSLRequestModel {

    private String AppId;

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String AppId) {
        this.AppId = AppId;
    }
}
