/*
 * Collects static helpers used across screens: progress dialog show and hide, connectivity check,
 * return to the home screen, an app-installed check, booking IDs, string trimming and image
 * compression. Three public static fields hold state shared by the whole process. The Context
 * passed to the constructor is not read by any static method.
 */
package com.torleza.picsoleggy.utils;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;

import com.torleza.picsoleggy.Model.response.TestDetailResponse;
import com.torleza.picsoleggy.R;
import com.torleza.picsoleggy.View.HomeNavigation;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class GlobalClass {

    /**
     * These public statics live as long as the process and are shared by every screen, so their
     * contents carry over between screens until code replaces them.
     */
    public static ValueAnimator colorAnimation1;
    public static int flag = 0;
    public static ArrayList<TestDetailResponse.TestBean> testBeanArrayList = new ArrayList<>();
    public static ArrayList<TestDetailResponse.ProfileBean> profileBeanArrayList = new ArrayList<>();

    private final Context context;

    public GlobalClass(Context context) {
        this.context = context;
    }

    /** Shows or hides the company logo in the home toolbar. */
    public static void ShowTorlezaIcon(Activity activity, boolean show) {
        // A null activity, or a layout without img_logo, makes the call do nothing.
        View logo = activity != null ? activity.findViewById(R.id.img_logo) : null;
        if (logo != null) logo.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public static ProgressDialog ShowprogressDialog(Context context) {
        // The dialog is shown at once and returned, so the caller can later pass it to
        // hideProgress.
        ProgressDialog progressDialog = CommanUtils.progress(context, false);
        progressDialog.show();
        return progressDialog;
    }

    public static void hideProgress(Context context, ProgressDialog progressDialog) {
        try {
            // The dialog is dismissed only while it is showing. Any exception from dismiss, for
            // example when its window is already gone, is printed and ignored.
            if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same test as ConnectionDetector: no manager or no active network means false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    public static void goToHome(Activity activity) {
        // With FLAG_ACTIVITY_CLEAR_TOP, an existing HomeNavigation in the task has the activities
        // above it cleared. The caller is then finished either way.
        activity.startActivity(new Intent(activity, HomeNavigation.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        activity.finish();
    }

    public static boolean isWhatsApp(Context context) {
        try {
            // getPackageInfo throws NameNotFoundException when the package cannot be found, which
            // the catch turns into false.
            context.getPackageManager().getPackageInfo("com.whatsapp", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static Uri buildWhatsappUrl(Uri uri) {
        // Returns the given Uri unchanged.
        return uri;
    }

    public static String generateBookingID() {
        // Produces "LD" followed by 15 digits of the current time down to milliseconds, 17
        // characters in all. Two calls in the same millisecond give the same ID.
        return "LD" + new SimpleDateFormat("yyMMddHHmmssSSS", Locale.US).format(new Date());
    }

    /** Drops the separator the comma tokenizer leaves after the last suggestion. */
    public static String removeLastCharacter(String value) {
        // Only one trailing comma is removed, so "a,b," becomes "a,b" and "a,," becomes "a,". A
        // null input is returned as null.
        return value != null && value.endsWith(",") ? value.substring(0, value.length() - 1) : value;
    }

    /** A JPEG copy of an image file at reduced quality; the original when it is not an image. */
    public static File getCompressedFile(Context context, File file) {
        // decodeFile returns null when the file is not a decodable image, and then the original
        // file is returned untouched.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap == null) return file;
        // The copy keeps the original name with a "compressed_" prefix in the cache directory, so
        // compressing the same file again overwrites the earlier copy.
        File compressed = new File(context.getCacheDir(), "compressed_" + file.getName());
        try (FileOutputStream out = new FileOutputStream(compressed)) {
            // Quality is 60 out of 100. The output is always JPEG, so any transparency in a PNG
            // source is lost.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
            return compressed;
        } catch (Exception e) {
            e.printStackTrace();
            return file;
        }
    }
}
