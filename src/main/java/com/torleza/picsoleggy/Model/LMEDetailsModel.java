/*
 * Holds one record as ten public string fields, each with a matching getter and setter. No step
 * parses or checks a value, so any field is null until it is set.
 */
package com.torleza.picsoleggy.Model;

import java.io.Serializable;

/**
 * Implementing Serializable lets instances go through standard Java object serialization, for
 * example into an Android Bundle or Intent extra.
 */
public class LMEDetailsModel implements Serializable {
    /**
     * Fields are public, so callers may write them directly or through the setters with the same
     * effect, since both touch the same field.
     */
    public String GENDER;
    public String IMAGEURL;
    /**
     * Latitude and longitude stay as text, so a malformed coordinate only shows up when some
     * caller parses it.
     */
    public String LATITUDE;
    public String LMEID;
    public String LMEMOBILE;
    public String LMENAME;
    public String LONGITUDE;
    public String RESPONSE;
    public String RES_ID;
    public String START;

    public String getGENDER() {
        return GENDER;
    }

    public String getIMAGEURL() {
        return IMAGEURL;
    }

    public String getLATITUDE() {
        return LATITUDE;
    }

    public String getLMEID() {
        return LMEID;
    }

    public String getLMEMOBILE() {
        return LMEMOBILE;
    }

    public String getLMENAME() {
        return LMENAME;
    }

    public String getLONGITUDE() {
        return LONGITUDE;
    }

    public String getRESPONSE() {
        return RESPONSE;
    }

    public String getRES_ID() {
        return RES_ID;
    }

    public String getSTART() {
        return START;
    }

    public void setGENDER(String GENDER) {
        this.GENDER = GENDER;
    }

    public void setIMAGEURL(String IMAGEURL) {
        this.IMAGEURL = IMAGEURL;
    }

    public void setLATITUDE(String LATITUDE) {
        this.LATITUDE = LATITUDE;
    }

    public void setLMEID(String LMEID) {
        this.LMEID = LMEID;
    }

    public void setLMEMOBILE(String LMEMOBILE) {
        this.LMEMOBILE = LMEMOBILE;
    }

    public void setLMENAME(String LMENAME) {
        this.LMENAME = LMENAME;
    }

    public void setLONGITUDE(String LONGITUDE) {
        this.LONGITUDE = LONGITUDE;
    }

    public void setRESPONSE(String RESPONSE) {
        this.RESPONSE = RESPONSE;
    }

    public void setRES_ID(String RES_ID) {
        this.RES_ID = RES_ID;
    }

    public void setSTART(String START) {
        this.START = START;
    }

}
