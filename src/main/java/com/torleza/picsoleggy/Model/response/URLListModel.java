/*
 * Holds one image string as a Parcelable so it can travel between Android components:
 * writeToParcel writes only that string, and the Parcel constructor and CREATOR read it back in
 * the same order.
 */
package com.torleza.picsoleggy.Model.response;

import android.os.Parcel;
import android.os.Parcelable;

public class URLListModel implements Parcelable {

    private String IMAGE;

    public String getIMAGE() {
        return IMAGE;
    }

    public void setIMAGE(String IMAGE) {
        this.IMAGE = IMAGE;
    }

    public URLListModel(Parcel in) {
        IMAGE = in.readString();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(IMAGE);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no special objects such as file descriptors.
        return 0;
    }

    public static final Creator<URLListModel> CREATOR = new Creator<URLListModel>() {
        @Override
        public URLListModel createFromParcel(Parcel in) {
            return new URLListModel(in);
        }

        @Override
        public URLListModel[] newArray(int size) {
            return new URLListModel[size];
        }
    };


}
