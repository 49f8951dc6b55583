/*
 * Bundles a File with the client ID, entry-by value, mobile number, type and type name that go
 * with it, all package-visible and also reachable through accessors.
 */
package com.torleza.picsoleggy.Model;

import java.io.File;

public class ImageUploadModel {
    String CLIENT_ID;

    public String getCLIENT_ID() {
        return CLIENT_ID;
    }

    public String getENTRYBY() {
        return ENTRYBY;
    }

    public File getFile() {
        return file;
    }

    public String getMOBILE() {
        return MOBILE;
    }

    public String getTYPE() {
        return TYPE;
    }

    /**
     * These fields are declared after the getters above that return them, which Java allows
     * because a method may use fields declared anywhere in its class.
     */
    String ENTRYBY;
    File file;
    String MOBILE;
    public String getTypename() {
        return Typename;
    }
    String TYPE;
    String Typename;

    public void setTypename(String typename) {
        Typename = typename;
    }

    public void setCLIENT_ID(String CLIENT_ID) {
        this.CLIENT_ID = CLIENT_ID;
    }

    public void setENTRYBY(String ENTRYBY) {
        this.ENTRYBY = ENTRYBY;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setMOBILE(String MOBILE) {
        this.MOBILE = MOBILE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

}
