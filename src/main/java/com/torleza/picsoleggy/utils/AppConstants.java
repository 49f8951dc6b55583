/*
 * Holds app-wide constants and mutable static fields. The non-final fields are process-wide state:
 * any class can change them, and they return to their initial values when the process restarts.
 */
package com.torleza.picsoleggy.utils;

import com.torleza.picsoleggy.Model.GetmaterialArray;

public class AppConstants {

    public static final String RES0000 = "RES0000";
    public static final long SPLASH_TIME_OUT = 2000;
    public static final String ModeTypeLead = "LEAD";
    public static final String ModeTypeDownload = "DOWNLOAD";
    public static final String PLACES_API_KEY = "YOUR_PLACES_API_KEY";

    public static String Number = "";
    public static String UserID = "";
    public static boolean OpenLiveTrackingScreen = false;
    public static boolean isTohideAppUpdateonHomeScreen = false;
    public static GetmaterialArray getmaterialArray;

    /**
     * Integer flags that all start at zero.
     */
    public static int gotofeedback = 0;
    public static int setfeedback = 0;
    public static int sethandbill = 0;
    public static int setlead = 0;
    public static int setorder = 0;
    public static int setprofile = 0;
}
