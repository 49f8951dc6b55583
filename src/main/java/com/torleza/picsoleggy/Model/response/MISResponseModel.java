/*
 * Holds a result with a response text and id, LME, MOBILE, CLIENTID and a list of
 * ClientEntryDataModel entries. The five String fields can travel through an Android Parcel.
 */
package com.torleza.picsoleggy.Model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.torleza.picsoleggy.Model.ClientEntryDataModel;

import java.util.ArrayList;

public class MISResponseModel implements Parcelable {
    public static final Creator<MISResponseModel> CREATOR = new Creator<MISResponseModel>() {
        @Override
        public MISResponseModel createFromParcel(Parcel in) {
            return new MISResponseModel(in);
        }

        @Override
        public MISResponseModel[] newArray(int size) {
            return new MISResponseModel[size];
        }
    };

    private String RESPONSE;
    private String RESPONSEID;
    private String LME;
    private String MOBILE;
    private String CLIENTID;

    // CLIENTENTRY is not part of the parcel
    public MISResponseModel(Parcel in) {
        // Reads in the order RESPONSE, RESPONSEID, MOBILE, CLIENTID, LME. This differs from the
        // field declaration order but matches writeToParcel, so both must change together. Because
        // this is the only constructor, the class has no no-argument constructor.
        RESPONSE = in.readString();
        RESPONSEID = in.readString();
        MOBILE = in.readString();
        CLIENTID = in.readString();
        LME = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The write order must mirror the Parcel constructor. Swapping two writeString calls would
        // silently put, for example, the mobile value into CLIENTID on the receiving side.
        dest.writeString(RESPONSE);
        dest.writeString(RESPONSEID);
        dest.writeString(MOBILE);
        dest.writeString(CLIENTID);
        dest.writeString(LME);

    }

    /**
     * Returns null on an instance rebuilt from a Parcel, because the Parcel constructor never sets
     * this list.
     */
    public ArrayList<ClientEntryDataModel> getCLIENTENTRY() {
        return CLIENTENTRY;
    }

    private ArrayList<ClientEntryDataModel> CLIENTENTRY;


    public String getLME() {
        return LME;
    }

    public String getMOBILE() {
        return MOBILE;
    }

    public void setCLIENTENTRY(ArrayList<ClientEntryDataModel> CLIENTENTRY) {
        this.CLIENTENTRY = CLIENTENTRY;
    }

    public String getCLIENTID() {
        return CLIENTID;
    }

    public void setCLIENTID(String CLIENTID) {
        this.CLIENTID = CLIENTID;
    }

    public void setLME(String LME) {
        this.LME = LME;
    }

    public void setMOBILE(String MOBILE) {
        this.MOBILE = MOBILE;
    }

    public String getRESPONSE() {
        return RESPONSE;
    }

    public void setRESPONSE(String RESPONSE) {
        this.RESPONSE = RESPONSE;
    }

    public String getRESPONSEID() {
        return RESPONSEID;
    }

    public void setRESPONSEID(String RESPONSEID) {
        this.RESPONSEID = RESPONSEID;
    }
}
