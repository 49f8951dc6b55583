/*
 * Static helpers shared across the app: string checks and parsing, dialog builders, one-time tips
 * kept in SharedPreferences, Volley setup, image files, network identifiers and location. Head is
 * shared mutable state: getHeaderValue rebuilds it, and it keeps its default value until then. No
 * method keeps a reference to the context it is given.
 */
package com.torleza.picsoleggy.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.torleza.picsoleggy.Model.SpotlightViewModel;
import com.torleza.picsoleggy.View.ui.SplashScreen.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

public class CommanUtils {

    public static final String HEADER_USER_AGENT = "User-Agent";
    /**
     * Default value until getHeaderValue rebuilds it as LeggyC/ plus the version, followed by the
     * OS in parentheses.
     */
    public static String Head = "LeggyC/8006";
    public static final String OTP_API_KEY = "YOUR_API_KEY";

    public static String Feedback_param = "";
    public static String Feedback_param_lme = "";
    public static String Feedback_param_lms = "";

    /**
     * True for null, blank, or the word null in any case: " NULL " gives true, while "0" gives
     * false.
     */
    public static boolean isNull(String value) {
        return value == null || value.trim().length() == 0 || value.trim().equalsIgnoreCase("null");
    }

    public static int parseInt(String value) {
        try {
            // Parses as a double and truncates toward zero: "12.9" gives 12 and "-3.7" gives -3.
            // Too-large values saturate at the int limits, and null or non-numeric input gives 0
            // through the catch.
            return (int) Double.parseDouble(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Builds the dialog but does not show it; callers call show themselves.
     */
    public static ProgressDialog progress(Context context, boolean cancelable) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(cancelable);
        return progressDialog;
    }

    /** Shows an error dialog; with finish set, OK also closes the calling activity. */
    public static void ShowError(Context context, String title, String message, boolean finish) {
        // Any exception from building or showing the dialog is printed and ignored.
        try {
            new AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(false)
                    .setPositiveButton("OK", (dialog, which) -> {
                        dialog.dismiss();
                        if (finish && context instanceof Activity) ((Activity) context).finish();
                    }).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Shows each tip once; the ids shown are kept in the "Spotlight" preferences. */
    public static void Spotlightbuilder(FragmentActivity activity, ArrayList<SpotlightViewModel> list) {
        SharedPreferences preferences = activity.getSharedPreferences("Spotlight", Context.MODE_PRIVATE);
        for (SpotlightViewModel model : list) {
            // Ids already marked true are skipped on every later call.
            if (preferences.getBoolean(model.getId(), false)) continue;
            // Marked as seen before the dialog opens, so the tip counts as shown even if the user
            // never reads it. All unseen tips in one list open at once, stacked, with the last on
            // top.
            preferences.edit().putBoolean(model.getId(), true).apply();
            new AlertDialog.Builder(activity).setTitle(model.getHead()).setMessage(model.getBody())
                    .setPositiveButton("OK", null).show();
        }
    }

    public static void getHeaderValue(SplashActivity activity) {
        // Ignores its argument and reads only the Global values.
        Head = "LeggyC/" + Global.Version + " (" + Global.OS + ")";
    }

    public static RequestQueue setVolleyReq(Context context) {
        return Volley.newRequestQueue(context);
    }

    public static void volleyRetryPolicy(Request<?> request) {
        // Sets a 60000 ms timeout and zero retries, so a slow request fails once and is not
        // repeated.
        request.setRetryPolicy(new DefaultRetryPolicy(60000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    public static File createImageFile(Context context) throws IOException {
        // The timestamp has one-second resolution, but createTempFile adds its own unique part, so
        // two calls in the same second still get different files.
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        return File.createTempFile("IMG_" + stamp, ".jpg", context.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
    }

    public static Bitmap getBitmapFromFile(String path) {
        return BitmapFactory.decodeFile(path);
    }

    public static File bitmapToFile(Context context, Bitmap bitmap, String name) {
        // A fixed name means a second call with the same name overwrites the earlier file.
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90; null is returned if writing fails.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getMessageNode(String userID, String otherUserID) {
        // Gives the same key in either argument order: ("b", "a") and ("a", "b") both give "a_b".
        // The comparison is by character, so "10" sorts before "9".
        return userID.compareTo(otherUserID) < 0 ? userID + "_" + otherUserID : otherUserID + "_" + userID;
    }

    public static String getOnlyIntegerNumbers(String value) {
        // Removes every non-digit, e.g. "a1-2b3" gives "123"; null gives "".
        return value == null ? "" : value.replaceAll("[^0-9]", "");
    }

    public static String getIPAddress(boolean useIPv4) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (address.isLoopbackAddress()) continue;
                    String host = address.getHostAddress();
                    // A colon marks an IPv6 address. The first non-loopback address of the
                    // requested family is returned, and for IPv6 the scope after % is cut off and
                    // the rest is uppercased, e.g. "fe80::1%wlan0" gives "FE80::1".
                    boolean isIPv4 = host.indexOf(':') < 0;
                    if (useIPv4 == isIPv4) return isIPv4 ? host : host.split("%")[0].toUpperCase();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returned when no address matches or enumeration throws.
        return "";
    }

    public static String getMACAddress() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = ni.getHardwareAddress();
                // Only an interface named wlan0 that reports a hardware address is used.
                if (!ni.getName().equalsIgnoreCase("wlan0") || mac == null) continue;
                StringBuilder sb = new StringBuilder();
                // Each byte is written as two uppercase hex digits, with colons between them.
                for (byte b : mac) sb.append(sb.length() > 0 ? ":" : "").append(String.format("%02X", b));
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static LatLong getCurrentLatLong(Activity activity) {
        GPSTracker gpsTracker = new GPSTracker(activity);
        // The coordinates are wrapped as strings with String.valueOf.
        return new LatLong(String.valueOf(gpsTracker.getLatitude()), String.valueOf(gpsTracker.getLongitude()));
    }

    /**
     * An immutable pair of coordinate strings, set only in the constructor.
     */
    public static class LatLong {
        private final String mLatitude;
        private final String mLongitude;

        public LatLong(String mLatitude, String mLongitude) {
            this.mLatitude = mLatitude;
            this.mLongitude = mLongitude;
        }

        public String getmLatitude() {
            return mLatitude;
        }

        public String getmLongitude() {
            return mLongitude;
        }
    }
}
