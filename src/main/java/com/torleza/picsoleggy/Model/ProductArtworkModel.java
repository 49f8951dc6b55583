/*
 * Parcelable response holding RESPONSE and RES_ID strings plus a list of ProductArtworkArray
 * entries, so the whole response can travel between Android components. The list's entries are
 * written and read through ProductArtworkArray's own writeToParcel and CREATOR.
 */
package com.torleza.picsoleggy.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

//Here a parcelable class for receiving the image url

public class ProductArtworkModel implements Parcelable {

    private String RESPONSE;
    private String RES_ID;
    /**
     * Package-private, unlike the other fields, so classes in this package can reach it without
     * the getter.
     */
    ArrayList<ProductArtworkArray> imageurl;


    public ProductArtworkModel(Parcel parcel) {

        RESPONSE = parcel.readString();
        RES_ID = parcel.readString();
        // Reads the two strings before the list, mirroring writeToParcel; reordering either side
        // shifts every value. createTypedArrayList returns null when a null list was written.
        imageurl = parcel.createTypedArrayList(ProductArtworkArray.CREATOR);


    }

    public static final Creator<ProductArtworkModel> CREATOR = new Creator<ProductArtworkModel>() {
        @Override
        public ProductArtworkModel createFromParcel(Parcel in) {
            return new ProductArtworkModel(in);
        }

        @Override
        public ProductArtworkModel[] newArray(int size) {
            return new ProductArtworkModel[size];
        }
    };


    public ArrayList<ProductArtworkArray> getImageurl() {
        return imageurl;
    }

    public String getRESPONSE() {
        return RESPONSE;
    }

    public String getRES_ID() {
        return RES_ID;
    }

    public void setImageurl(ArrayList<ProductArtworkArray> imageurl) {
        this.imageurl = imageurl;
    }

    public void setRESPONSE(String RESPONSE) {
        this.RESPONSE = RESPONSE;
    }

    public void setRES_ID(String RES_ID) {
        this.RES_ID = RES_ID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {

        parcel.writeString(RESPONSE);
        parcel.writeString(RES_ID);
        parcel.writeTypedList(imageurl);

    }
}
