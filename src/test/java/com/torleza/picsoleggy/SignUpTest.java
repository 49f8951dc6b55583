/*
 * Walks the sign-up flow from the login screen's link: a number is sent for an OTP, the OTP the
 * server recorded is entered, and the registration form is filled, checked and submitted. verified
 * carries a screen through the OTP steps; answer and the DeviceGeocoder shadow take the place of
 * the place picker and the platform geocoder, so a picked place fills the address and pincode. The
 * tests then check what the server stored for the new lab, each field's validation message in form
 * order, refusal of an already registered number, and SMS consent filling the OTP on this screen
 * alone.
 */
package com.torleza.picsoleggy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.torleza.picsoleggy.View.ui.Login.LoginActivity;
import com.torleza.picsoleggy.View.ui.SignUp.SignUpActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Registering a new lab from the login screen's Sign Up link. */
public class SignUpTest extends AppTestBase {
    /**
     * A number the server has no lab for, unlike LAB_MOBILE, so sign-up goes ahead with it.
     */
    static final String NEW_MOBILE = "9123400001";

    private static void type(Activity a, int id, String text) { ((EditText) a.findViewById(id)).setText(text); }

    /**
     * The error text set on the field, or null when it has none.
     */
    private static CharSequence error(Activity a, int id) { return ((EditText) a.findViewById(id)).getError(); }

    /** Opens sign-up from the login screen and passes the number and OTP steps. */
    private SignUpActivity verified(String mobile) {
        // setup takes the login screen through create, start and resume so its link can be
        // clicked.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.txt_signup).performClick();
        SignUpActivity s = follow(login, SignUpActivity.class);
        type(s, R.id.edt_number, mobile);
        s.findViewById(R.id.btn_sendotp).performClick();
        waitUntil(() -> s.findViewById(R.id.ll_verify).getVisibility() == View.VISIBLE);
        // The OTP is the one the server recorded for this number, so no SMS is needed.
        type(s, R.id.edt_otp, server.lastOtp(mobile));
        s.findViewById(R.id.btn_verify).performClick();
        waitUntil(() -> s.findViewById(R.id.ll_register).getVisibility() == View.VISIBLE);
        return s;
    }

    /** Answers the activity the screen started for a result with what the given picker returns. */
    private static void answer(SignUpActivity s, Class<? extends Activity> picker, Intent extras) {
        // Takes the next activity started for a result off the queue, builds the given picker with
        // that request's intent plus the extras, and delivers whatever result the picker set back
        // to the sign-up screen under the original request.
        ShadowActivity.IntentForResult req = shadowOf(s).getNextStartedActivityForResult();
        Activity a = Robolectric.buildActivity(picker, new Intent(req.intent).putExtras(extras)).setup().get();
        shadowOf(s).receiveResult(req.intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
    }

    /** The device's geocoding service: the address at the place the picker returned. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            Address found = new Address(Locale.US);
            found.setAddressLine(0, "5 FC Road, Shivajinagar, Pune");
            found.setPostalCode("411005");
            found.setLocality("Pune");
            found.setCountryName("India");
            // Comparing doubles with == works here because the same literals are passed to LatLng.
            return latitude == 18.5286 && longitude == 73.8446 ? List.of(found) : List.of();
        }
    }

    @Test
    @Config(shadows = DeviceGeocoder.class)
    public void newLabRegistersWithPickedAddressAndDocument() throws Exception {
        SignUpActivity s = verified(NEW_MOBILE);
        type(s, R.id.edt_labName, "Lotus Path Lab");
        type(s, R.id.edt_inchargeName, "Dr. Meera Joshi");
        type(s, R.id.edt_email, "lotus.lab@example.com");

        s.findViewById(R.id.Location).performClick();
        // The picker is built with the coordinates as an extra, and what it returns must lead the
        // screen to geocode them: the address view shows and the pincode is filled.
        answer(s, AutocompleteActivity.class, new Intent().putExtra(AutocompleteActivity.EXTRA_PLACE + "LAT_LNG", new LatLng(18.5286, 73.8446)));
        assertEquals(View.VISIBLE, s.findViewById(R.id.view).getVisibility());
        assertEquals("411005", ((EditText) s.findViewById(R.id.edt_pincode)).getText().toString());

        // A real 40 by 30 PNG is written so the picked document decodes; picking it adds one
        // thumbnail to lnrImages.
        File doc = new File(s.getCacheDir(), "licence.png");
        try (FileOutputStream out = new FileOutputStream(doc)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        s.findViewById(R.id.ll_upload).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(s).getNextStartedActivityForResult();
        shadowOf(s).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(doc)));
        assertEquals(1, ((android.view.ViewGroup) s.findViewById(R.id.lnrImages)).getChildCount());

        s.findViewById(R.id.check_hardcopy).performClick();
        // Clearing started activities before submit makes the wait below see only the navigation
        // that submit causes.
        shadowOf(s).clearNextStartedActivities();
        s.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> shadowOf(s).peekNextStartedActivity() != null);
        // Success toasts and returns to the login screen; the stored lab holds the form and
        // geocoder values, a LeggyPercentage of 2 and one image.
        assertEquals("Entry Done Successfully", ShadowToast.getTextOfLatestToast());
        follow(s, LoginActivity.class);
        Map<String, Object> lab = server.stored("labs").stream().filter(l -> NEW_MOBILE.equals(l.get("MOBILE"))).findFirst().get();
        assertEquals("Lotus Path Lab", lab.get("LABNAME"));
        assertEquals("5 FC Road, Shivajinagar, Pune", lab.get("ADDRESS"));
        assertEquals("Pune", lab.get("CITY"));
        assertEquals("2", lab.get("LeggyPercentage"));
        assertEquals(1, ((List<?>) lab.get("images")).size());
        // The document is written to the app's own storage only, where other apps can't read it.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Uploads/Images").exists());
    }

    @Test
    public void formChecksEachFieldInOrder() {
        SignUpActivity s = verified(NEW_MOBILE);
        // Steps run in form order, so each earlier field already holds a valid value when a later
        // one is checked. A row with null only types a valid value and moves on; any other row
        // submits and expects that message on its own field, e.g. pincode 011005 is refused for
        // its leading 0, 41100 for having five digits, and 411005 passes.
        Object[][] steps = {
                {R.id.edt_labName, "A", "Enter Valid Lab Name"},
                {R.id.edt_labName, " Lotus Lab", "Cannot start with space"},
                {R.id.edt_labName, "Lotus Lab", null},
                {R.id.edt_inchargeName, "", "Enter Valid In-charge Name"},
                {R.id.edt_inchargeName, " Meera", "Cannot start with space"},
                {R.id.edt_inchargeName, "Meera", null},
                {R.id.edt_email, "lotus@", "Enter valid Email-id"},
                {R.id.edt_email, "lotus@example.com", null},
                {R.id.edt_address, "5 FC Road", "Enter Valid Address"},
                {R.id.edt_address, "5 FC Road, Shivajinagar", null},
                {R.id.edt_city, "", "Enter Valid City"},
                {R.id.edt_city, " Pune", "Cannot start with space"},
                {R.id.edt_city, "Pune", null},
                {R.id.edt_pincode, "011005", "Pincode cannot start with 0"},
                {R.id.edt_pincode, "41100", "Enter Valid Pincode"},
                {R.id.edt_pincode, "411005", null},
                {R.id.edt_remarks, " evening pickups", "Cannot start with space"},
        };
        for (Object[] step : steps) {
            int id = (Integer) step[0];
            type(s, id, (String) step[1]);
            if (step[2] == null) continue;
            s.findViewById(R.id.btn_submit).performClick();
            // String.valueOf turns a missing error into the text null, so such a step fails with a
            // readable mismatch.
            assertEquals((String) step[1], step[2], String.valueOf(error(s, id)));
        }
    }

    @Test
    public void registeredNumberIsRefused() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.txt_signup).performClick();
        SignUpActivity s = follow(login, SignUpActivity.class);
        // A number that already has a lab is refused in a dialog before any OTP: the field is
        // cleared, the verify step stays hidden and the server records no OTP.
        type(s, R.id.edt_number, LAB_MOBILE);
        s.findViewById(R.id.btn_sendotp).performClick();
        waitUntil(() -> dialogText() != null && dialogText().contains("already registered"));
        assertEquals("", ((EditText) s.findViewById(R.id.edt_number)).getText().toString());
        assertEquals(View.GONE, s.findViewById(R.id.ll_verify).getVisibility());
        assertNull(server.lastOtp(LAB_MOBILE));
    }

    @Test
    public void smsConsentFillsTheOtp() {
        // Alone: the login screen's own receiver would answer the message too.
        LoginTest.consentFillsTheOtp(Robolectric.buildActivity(SignUpActivity.class).setup().get());
    }
}
