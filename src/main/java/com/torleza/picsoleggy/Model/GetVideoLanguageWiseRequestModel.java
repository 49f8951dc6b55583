/*
 * Carries an App string and a Language string and implements Serializable, so it can go through
 * Java object serialization; both fields are package-visible.
 */
package com.torleza.picsoleggy.Model;

import java.io.Serializable;

public class GetVideoLanguageWiseRequestModel implements Serializable {

    String App;
    String Language;

    public String getApp() {
        return App;
    }

    public void setApp(String App) {
        this.App = App;
    }

    public String getLanguage() {
        return Language;
    }

    public void setLanguage(String Language) {
        this.Language = Language;
    }

}
