/*
 * Parcelable holder for one artwork entry with Profilename, bannerurl and imageurl strings, so it
 * can be passed between Android components in a Parcel. writeToParcel and the Parcel constructor
 * must handle the fields in the same order, because a Parcel keeps no field names.
 */
package com.torleza.picsoleggy.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductArtworkArray implements Parcelable {


    public ProductArtworkArray(Parcel parcel) {

        Profilename = parcel.readString();
        bannerurl = parcel.readString();
        imageurl= parcel.readString();

    }

    /**
     * CREATOR is the static factory Android looks up to rebuild instances; it delegates to the
     * Parcel constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<ProductArtworkArray> CREATOR = new Creator<ProductArtworkArray>() {
        @Override
        public ProductArtworkArray createFromParcel(Parcel in) {
            return new ProductArtworkArray(in);
        }

        @Override
        public ProductArtworkArray[] newArray(int size) {
            return new ProductArtworkArray[size];
        }
    };

    private String Profilename;
    private String bannerurl;
    private String imageurl;

    public String getBannerurl() {
        return bannerurl;
    }

    public String getImageurl() {
        return imageurl;
    }

    public String getProfilename() {
        return Profilename;
    }

    public void setBannerurl(String bannerurl) {
        this.bannerurl = bannerurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public void setProfilename(String profilename) {
        Profilename = profilename;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {

        parcel.writeString(Profilename);
        parcel.writeString(bannerurl);
        parcel.writeString(imageurl);


    }
}
