/*
 * Reads the last known position once, at construction, trying GPS first and then the network
 * provider. It never requests fresh updates. Failures, including missing location permission,
 * leave both coordinates at 0.0.
 */
package com.torleza.picsoleggy.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/** The device's last known position (0.0, 0.0 when none is known or location is not permitted). */
public class GPSTracker {

    /**
     * Both coordinates stay at their default 0.0 unless a provider returns a cached location.
     */
    private double latitude;
    private double longitude;

    public GPSTracker(Context context) {
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // The first provider that is enabled and has a cached fix wins, and the loop stops
            // there.
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                Location location = lm.isProviderEnabled(provider) ? lm.getLastKnownLocation(provider) : null;
                if (location != null) {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The getters box the primitive fields, so they never return null; "no location" shows up as
     * 0.0.
     */
    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }
}
