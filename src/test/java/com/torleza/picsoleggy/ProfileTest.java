/*
 * Drives the lab profile screen under Robolectric against the server object inherited from
 * AppTestBase. Each test logs in, opens the profile from the drawer and expands its details, then
 * checks what the server's data puts on screen or what an edit or upload stores back. Uploads
 * follow one path: a button starts a content picker, pick answers it with a file, and
 * confirmUpload presses Yes on the preview and follows the relaunched home screen to a fresh
 * profile fragment. The home field holds the current home activity and is replaced at each
 * relaunch, so pick and confirmUpload must run in that order.
 */
package com.torleza.picsoleggy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.torleza.picsoleggy.View.HomeNavigation;
import com.torleza.picsoleggy.View.ui.Profile.ProfileFragment;
import com.torleza.picsoleggy.View.ui.Profile.VideoPlayActivity;
import com.torleza.picsoleggy.utils.Preference.AppPreferenceManager;
import com.torleza.picsoleggy.utils.ToastFile;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.Map;

/** Profile, add-on services, document upload. */
public class ProfileTest extends AppTestBase {
    /**
     * The home screen currently shown; openProfile sets it, confirmUpload swaps in the relaunched
     * one, and pick and confirmUpload read started activities from it.
     */
    private HomeNavigation home;

    /**
     * Logs in, opens the profile from the drawer and expands its details, checking that the
     * expanded section is visible before handing back the fragment.
     */
    private ProfileFragment openProfile(String mobile) {
        home = loginAs(mobile);
        ProfileFragment p = openFromDrawer(home, R.id.nav_profile, ProfileFragment.class);
        // Only the lab account waits for its home-collection Yes radio to be checked, the sign
        // that its server data is bound; other accounts are returned without that wait.
        if (mobile.equals(LAB_MOBILE)) waitUntil(() -> radio(p, R.id.raio_hyes).isChecked());
        p.tv_more.performClick();
        assertEquals(View.VISIBLE, p.ll_parent.getVisibility());
        return p;
    }

    private static RadioButton radio(ProfileFragment p, int id) { return p.root.findViewById(id); }

    private static String text(ProfileFragment p, int id) { return ((TextView) p.root.findViewById(id)).getText().toString(); }

    /**
     * Returns the first document the server stored with a matching TYPE, or null when none has it,
     * so a caller's get on the result fails if the upload never arrived.
     */
    private Map<String, Object> document(String type) {
        for (Map<String, Object> d : server.stored("documents")) if (type.equals(d.get("TYPE"))) return d;
        return null;
    }

    /** Hands the picked file back to the screen as the gallery or file picker would. */
    private void pick(File file) {
        // Takes the last started activity off the queue and requires it to be a GET_CONTENT
        // request before answering it with the file's URI.
        Intent picker = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Running the main looper lets the screen handle the result before the caller looks for
        // the preview dialog.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Clicks Yes on the preview, waits for the upload and follows the relaunch back to the profile. */
    private ProfileFragment confirmUpload(Dialog preview) {
        preview.findViewById(R.id.btn_yes).performClick();
        // A finished upload starts the home screen again; waiting for that started activity means
        // the upload call has completed.
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        // The old fragment belongs to the replaced activity, so callers must continue with the one
        // returned here.
        home = follow(home, HomeNavigation.class);
        waitUntil(() -> shownFragment(home) instanceof ProfileFragment);
        ProfileFragment p = (ProfileFragment) shownFragment(home);
        waitUntil(() -> radio(p, R.id.raio_hyes).isChecked());
        return p;
    }

    /**
     * Makes a cache file of exactly the given length; setLength sizes it without writing any data.
     */
    private static File file(String name, long bytes) throws Exception {
        File f = new File(app().getCacheDir(), name);
        try (RandomAccessFile out = new RandomAccessFile(f, "rw")) { out.setLength(bytes); }
        return f;
    }

    @Test
    public void profileShowsServerData() {
        ProfileFragment p = openProfile(LAB_MOBILE);
        assertEquals("Dr. Anil Mehta", text(p, R.id.edt_f_Name));
        assertEquals("SPP101", text(p, R.id.edt_spp_code));
        assertTrue(radio(p, R.id.raio_cno).isChecked());
        assertFalse(radio(p, R.id.raio_hyes).isEnabled());
        assertFalse(p.btn_visiting.isEnabled());                // VISITINGCARD approved
        assertEquals("Re-Upload", p.btn_pan.getText().toString()); // PAN rejected
        // Backgrounds are checked by the drawable they were created from: grey for the approved
        // card, red for the rejected PAN, with no tint list laid over either.
        assertEquals(R.drawable.btn_bg_grey, shadowOf(p.btn_visiting.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.btn_bg_red, shadowOf(p.btn_pan.getBackground()).getCreatedFromResId());
        assertNull(p.btn_pan.getBackgroundTintList());
        assertEquals(View.VISIBLE, p.img_panStatus.getVisibility());
        assertEquals(View.GONE, p.img_aadharStatus.getVisibility()); // AADHAR not uploaded
        assertEquals(View.VISIBLE, p.lin_nameboard.getVisibility());
    }

    @Test
    public void staffSeesReducedProfile() {
        // A second account whose profile keeps the medical and document sections hidden.
        ProfileFragment p = openProfile("9876543211");
        assertEquals("Priya Sharma", text(p, R.id.edt_f_Name));
        assertEquals(View.GONE, p.linMedical.getVisibility());
        assertEquals(View.GONE, p.linDoc.getVisibility());
    }

    @Test
    public void changedAddOnsAreSavedAndShownAfterRefresh() {
        ProfileFragment p = openProfile(LAB_MOBILE);
        while (p.btn_submit.getVisibility() != View.VISIBLE) p.iv_edit.performClick();
        // By now the edit icon has been clicked as many times as needed for submit to show, so the
        // test does not depend on how many clicks open edit mode.
        radio(p, R.id.raio_cyes).performClick();
        p.btn_submit.performClick();
        // The wait is on the login response kept in AppPreferenceManager, which must carry the new
        // percentage 4; the server's stored lab is checked for the same value right after.
        waitUntil(() -> "4".equals(new AppPreferenceManager(app()).getLoginResponseModel().getLeggyPercentage()));
        assertEquals("4", server.stored("labs").get(0).get("LeggyPercentage"));
        // Saving closes edit mode: submit hides and the chosen radios stay checked but disabled.
        assertEquals(View.GONE, p.btn_submit.getVisibility());
        assertTrue(radio(p, R.id.raio_hyes).isChecked() && radio(p, R.id.raio_cyes).isChecked());
        assertFalse(radio(p, R.id.raio_cyes).isEnabled());
    }

    @Test
    public void galleryDocumentAppearsAsPending() throws Exception {
        ProfileFragment p = openProfile(LAB_MOBILE);
        p.btn_aadhar.performClick();
        // The first click asks for permissions; refused is sized to match so every requested
        // permission is answered as denied.
        ShadowActivity.PermissionsRequest ask = shadowOf(home).getLastRequestedPermission();
        int[] refused = new int[ask.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        // Robolectric records the permission request as a started activity; taking it off the
        // queue here lets pick find the picker later, not this request.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(home).getNextStartedActivity().getAction());
        home.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, refused);
        assertEquals(ToastFile.PermissionDeny, ShadowToast.getTextOfLatestToast());

        // With the permissions granted, the same click shows the source chooser instead of asking
        // again.
        shadowOf(app()).grantPermissions(ask.requestedPermissions);
        p.btn_aadhar.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // "Choose from gallery"
        // A real 40 by 30 JPEG is written so the screen gets a decodable image for its preview.
        File photo = new File(app().getCacheDir(), "aadhar.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        pick(photo);
        p = confirmUpload(p.dialog);
        // The server keeps the new document as PENDING under the LEGGYDOC doctype, and the screen
        // now offers Re-Upload with its status icon and label shown.
        assertEquals("PENDING", document("AADHARCARD").get("Status"));
        assertEquals("LEGGYDOC", document("AADHARCARD").get("DOCTYPE"));
        assertEquals("Re-Upload", p.btn_aadhar.getText().toString());
        assertEquals(View.VISIBLE, p.img_aadharStatus.getVisibility());
        assertEquals(View.VISIBLE, p.tv_aadhar.getVisibility());
    }

    @Test
    public void videoOver20MbIsRefusedSmallerOneUploadsAndPlays() throws Exception {
        // Granting permissions up front sends the first video click straight to the picker.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        ProfileFragment p = openProfile(LAB_MOBILE);
        p.btn_video.performClick();
        // The two files differ by one KiB, 20049 KiB refused and 20048 KiB accepted, so the size
        // limit lies between them.
        pick(file("big.mp4", 20049L * 1024));
        assertTrue(dialogText().contains("File size should be less than 20 MB"));
        // A refused file never creates the video preview dialog, and the error dialog is dismissed
        // before the second try.
        assertNull(p.videodialog);
        ShadowDialog.getLatestDialog().dismiss();

        p.btn_video.performClick();
        pick(file("shop.mp4", 20048L * 1024));
        p = confirmUpload(p.videodialog);
        assertEquals("PENDING", document("VIDEO").get("Status"));
        // Tapping the video label opens the player, whose URI must point under the server's files
        // path.
        p.tv_video.performClick();
        VideoPlayActivity player = follow(home, VideoPlayActivity.class);
        assertTrue(shadowOf(player.videoView).getVideoURIString().startsWith(server.baseUrl() + "files/"));
    }
}
