/*
 * Robolectric tests of SplashActivity's three outcomes. With all listed permissions granted, it
 * opens the login screen. With a newer version on the test server, it shows an update dialog whose
 * positive button starts an ACTION_VIEW intent. With permissions denied, it shows an error dialog
 * whose button finishes the activity. Each test polls with waitUntil, since the next step is not
 * there right after setup().
 */
package com.torleza.picsoleggy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.torleza.picsoleggy.View.HomeNavigation;
import com.torleza.picsoleggy.View.ui.Login.LoginActivity;
import com.torleza.picsoleggy.View.ui.SplashScreen.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The splash screen's gate. */
public class SplashTest extends AppTestBase {

    /**
     * Two tests grant these up front, so no permission request is made; the third test grants
     * none.
     */
    static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.INTERNET};

    @Test
    public void freshInstallOpensLogin() {
        shadowOf(app()).grantPermissions(PERMISSIONS);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        LoginActivity login = follow(splash, LoginActivity.class);
        assertNotNull(login.findViewById(R.id.edt_mblnum));
    }

    @Test
    public void newerVersionForcesTheUpdate() {
        shadowOf(app()).grantPermissions(PERMISSIONS);
        // The version the test server reports, which the splash screen must see as newer than the
        // app's.
        server.setVersion(8007);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // String.valueOf keeps the poll from throwing while there is no dialog text yet.
        waitUntil(() -> String.valueOf(dialogText()).contains("New update is available. Kindly update"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_VIEW, shadowOf(splash).getNextStartedActivity().getAction());
    }

    @Test
    public void refusedPermissionStopsAtAnError() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil(() -> shadowOf(splash).getLastRequestedPermission() != null);
        int[] denied = new int[PERMISSIONS.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // Answers the request directly with every permission denied; the test relies on 1001 being
        // the request code SplashActivity handles.
        splash.onRequestPermissionsResult(1001, PERMISSIONS, denied);
        assertTrue(dialogText().contains("Kindly provide all permissions to continue"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(splash::isFinishing);
    }

}
