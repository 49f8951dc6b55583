/*
 * Holds a version check result (version, response text, response id, a URL string and a
 * syncproduct int) and can be passed through an Android Parcel. writeToParcel and the Parcel
 * constructor must write and read the five fields in the same order.
 */
package com.torleza.picsoleggy.Model.response;

import android.os.Parcel;
import android.os.Parcelable;

public class GetVersionResponseModel implements Parcelable {
    /**
     * Parcelable requires this static CREATOR. It rebuilds an instance through the Parcel
     * constructor and allocates typed arrays for the framework.
     */
    public static final Creator<GetVersionResponseModel> CREATOR = new Creator<GetVersionResponseModel>() {
        @Override
        public GetVersionResponseModel createFromParcel(Parcel in) {
            return new GetVersionResponseModel(in);
        }

        @Override
        public GetVersionResponseModel[] newArray(int size) {
            return new GetVersionResponseModel[size];
        }
    };

    private String VERSION;
    private String RESPONSE;
    private String RESPONSEID;
    private String STRURL;
    private int syncproduct;
    /**
     * Reads RESPONSE, RESPONSEID, STRURL, VERSION, then syncproduct, matching writeToParcel. A new
     * field must be added at the same position in both methods.
     */
    public GetVersionResponseModel(Parcel in) {
        RESPONSE = in.readString();
        RESPONSEID = in.readString();
        STRURL = in.readString();
        VERSION = in.readString();
        syncproduct = in.readInt();
    }

    /**
     * Leaves every String null and syncproduct at 0 until the setters run.
     */
    public GetVersionResponseModel() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getRESPONSE() {
        return RESPONSE;
    }

    public String getRESPONSEID() {
        return RESPONSEID;
    }

    public String getSTRURL() {
        return STRURL;
    }

    public int getSyncproduct() {
        return syncproduct;
    }

    public String getVERSION() {
        return VERSION;
    }

    public void setRESPONSE(String RESPONSE) {
        this.RESPONSE = RESPONSE;
    }

    public void setRESPONSEID(String RESPONSEID) {
        this.RESPONSEID = RESPONSEID;
    }

    public void setSTRURL(String STRURL) {
        this.STRURL = STRURL;
    }

    public void setSyncproduct(int syncproduct) {
        this.syncproduct = syncproduct;
    }

    public void setVERSION(String VERSION) {
        this.VERSION = VERSION;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(RESPONSE);
        dest.writeString(RESPONSEID);
        dest.writeString(STRURL);
        dest.writeString(VERSION);
        dest.writeInt(syncproduct);
    }
}
