/*
 * Collects a forwardTo target, type, API key, user code, communication text, Source string and a
 * File reference. Every field is package-visible as well as reachable through accessors, and any
 * field left unset reads as null.
 */
package com.torleza.picsoleggy.Model;

import java.io.File;

public class ComposeCommPOSTModel {

    String forwardTo;
    String type;
    String apiKey;
    String userCode;
    String communication;
    /**
     * Only a File handle is kept, not the file's contents, so whether the path exists or can be
     * read is not checked here.
     */
    File file;
    String Source;

    public File getFile() {
        return file;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String source) {
        Source = source;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getForwardTo() {
        return forwardTo;
    }

    public String getType() {
        return type;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getCommunication() {
        return communication;
    }

    public void setForwardTo(String forwardTo) {
        this.forwardTo = forwardTo;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setCommunication(String communication) {
        this.communication = communication;
    }
}
