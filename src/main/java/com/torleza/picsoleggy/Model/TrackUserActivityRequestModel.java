/*
 * Collects one usage-tracking record to send. Every field is written through a setter and none has
 * a getter, so only reflection, as a field-based JSON mapper uses, reads them. AppId is the only
 * int, so an unset id reads as 0, while each unset string stays null. Lat and Longi are strings,
 * so a caller must format coordinates before setting them.
 */
package com.torleza.picsoleggy.Model;

/**
 * Request body of one usage-tracking record.
 */
public class TrackUserActivityRequestModel {

    private int AppId;
    private String IMIENo;
    private String Islogin;
    private String ModType;
    private String OS;
    private String Version;
    private String UserID;
    private String Token;
    private String IpAdd;
    private String Lat;
    private String Longi;
    private String MacAdd;
    private String Remark;

    public void setAppId(int AppId) {
        this.AppId = AppId;
    }

    public void setIMIENo(String IMIENo) {
        this.IMIENo = IMIENo;
    }

    public void setIslogin(String Islogin) {
        this.Islogin = Islogin;
    }

    public void setModType(String ModType) {
        this.ModType = ModType;
    }

    public void setOS(String OS) {
        this.OS = OS;
    }

    public void setVersion(String Version) {
        this.Version = Version;
    }

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public void setIpAdd(String IpAdd) {
        this.IpAdd = IpAdd;
    }

    public void setLat(String Lat) {
        this.Lat = Lat;
    }

    public void setLongi(String Longi) {
        this.Longi = Longi;
    }

    public void setMacAdd(String MacAdd) {
        this.MacAdd = MacAdd;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }
}
