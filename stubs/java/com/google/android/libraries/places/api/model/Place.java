// Stand-in for Google's Places SDK (can't be had here): a picked place.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public class Place {
    private final LatLng latLng;

    public Place(LatLng latLng) {
        this.latLng = latLng;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    /**
     * Only four fields here; the real SDK defines many more.
     */
    public enum Field {
        ID, NAME, LAT_LNG, ADDRESS
    }
}
