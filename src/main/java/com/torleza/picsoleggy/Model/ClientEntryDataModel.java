/*
 * Holds one entry's seven string fields and a list of URLListModel items, and lets Android pass it
 * between components as a Parcelable. writeToParcel flattens the fields in a fixed order, and the
 * Parcel constructor reads them back in that same order. CREATOR is the hook Android calls to
 * rebuild instances and arrays, while the accessors only store and return values.
 */
package com.torleza.picsoleggy.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torleza.picsoleggy.Model.response.URLListModel;

import java.util.ArrayList;

public class ClientEntryDataModel implements Parcelable {

    private String DATE;
    private String SAMPLECOUNT;
    private String AMOUNTPAID;
    private String PICKUPTIME;
    private String STATUS;
    private String TIME;
    private String PICKUPDATE;
    private ArrayList<URLListModel> URL;

    /**
     * Reads must follow writeToParcel's order exactly, DATE first and URL last. Swapping two
     * readString calls would silently put one field's value into another, and any mismatch before
     * the list would make the list read wrong data.
     */
    public ClientEntryDataModel(Parcel in) {
        DATE = in.readString();
        SAMPLECOUNT = in.readString();
        AMOUNTPAID = in.readString();
        PICKUPTIME = in.readString();
        STATUS = in.readString();
        TIME = in.readString();
        PICKUPDATE = in.readString();
        // createTypedArrayList returns null when the list was written as null, so a null URL comes
        // back as null rather than as an empty list.
        URL = in.createTypedArrayList(URLListModel.CREATOR);
    }

    /**
     * Android calls createFromParcel to rebuild an object from a Parcel, and newArray to allocate
     * an empty array of the requested size.
     */
    public static final Creator<ClientEntryDataModel> CREATOR = new Creator<ClientEntryDataModel>() {
        @Override
        public ClientEntryDataModel createFromParcel(Parcel in) {
            return new ClientEntryDataModel(in);
        }

        @Override
        public ClientEntryDataModel[] newArray(int size) {
            return new ClientEntryDataModel[size];
        }
    };

    public String getAMOUNTPAID() {
        return AMOUNTPAID;
    }

    public String getDATE() {
        return DATE;
    }

    public String getPICKUPDATE() {
        return PICKUPDATE;
    }

    public String getPICKUPTIME() {
        return PICKUPTIME;
    }

    public String getSAMPLECOUNT() {
        return SAMPLECOUNT;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public String getTIME() {
        return TIME;
    }

    public ArrayList<URLListModel> getURL() {
        return URL;
    }

    public void setAMOUNTPAID(String AMOUNTPAID) {
        this.AMOUNTPAID = AMOUNTPAID;
    }

    public void setDATE(String DATE) {
        this.DATE = DATE;
    }

    public void setPICKUPDATE(String PICKUPDATE) {
        this.PICKUPDATE = PICKUPDATE;
    }

    public void setPICKUPTIME(String PICKUPTIME) {
        this.PICKUPTIME = PICKUPTIME;
    }

    public void setSAMPLECOUNT(String SAMPLECOUNT) {
        this.SAMPLECOUNT = SAMPLECOUNT;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public void setTIME(String TIME) {
        this.TIME = TIME;
    }

    public void setURL(ArrayList<URLListModel> URL) {
        this.URL = URL;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(DATE);
        dest.writeString(SAMPLECOUNT);
        dest.writeString(AMOUNTPAID);
        dest.writeString(PICKUPTIME);
        dest.writeString(STATUS);
        dest.writeString(TIME);
        dest.writeString(PICKUPDATE);
        dest.writeTypedList(URL);
    }
}
