/*
 * Checks and requests the runtime permissions for the camera and images. The storage permissions
 * asked for depend on the Android version. The combined request always uses request code 200,
 * while the camera-only request takes the caller's code.
 */
package com.torleza.picsoleggy.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionCheck {

    private static String[] cameraAndStorage() {
        // From API 33 (TIRAMISU) image access needs READ_MEDIA_IMAGES. Earlier versions need the
        // read and write external storage permissions instead.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES}
                : new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    private static boolean granted(Activity activity, String... permissions) {
        // Returns false at the first permission not granted, so it is true only when every listed
        // permission is held.
        for (String permission : permissions)
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) return false;
        return true;
    }

    public static boolean checkPermission(Activity activity) {
        return granted(activity, cameraAndStorage());
    }

    public static void requestPermission(Activity activity) {
        // The result arrives in the activity's onRequestPermissionsResult with code 200, so the
        // handler must match that value.
        ActivityCompat.requestPermissions(activity, cameraAndStorage(), 200);
    }

    public static boolean checkCameraPermission(Activity activity) {
        return granted(activity, Manifest.permission.CAMERA);
    }

    public static void requestCameraPermission(Activity activity, int requestCode) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, requestCode);
    }
}
