/*
 * Carries three request strings, AppId, Version and Purpose. Each setter assigns its capitalised
 * field directly, and any field left unset is null when read.
 */
package com.torleza.picsoleggy.Model;

public class PostTokennModel {

    private String AppId;
    private String Version;
    private String Purpose;

    public String getAppId() {
        return AppId;
    }

    public String getPurpose() {
        return Purpose;
    }

    public String getVersion() {
        return Version;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public void setPurpose(String purpose) {
        Purpose = purpose;
    }

    public void setVersion(String version) {
        Version = version;
    }
}
