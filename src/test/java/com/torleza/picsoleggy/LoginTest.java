/*
 * Robolectric tests of OTP login against the stub backend: a full login through loginAs, checks on
 * the mobile number and OTP in LoginActivity, the resend timer, and SMS consent filling the OTP.
 * Results are read from stored preferences, the drawer header, the server's "tokens", "mappings"
 * and "activity" records, and the latest dialog text. logged and consentFillsTheOtp are static so
 * that other test classes can reuse them.
 */
package com.torleza.picsoleggy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.material.navigation.NavigationView;
import com.torleza.picsoleggy.View.HomeNavigation;
import com.torleza.picsoleggy.View.ui.Login.LoginActivity;
import com.torleza.picsoleggy.utils.Preference.AppPreferenceManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import stubserver.BackendServer;

/** Log in with the mobile number and the OTP the server sent. */
public class LoginTest extends AppTestBase {

    @Test
    public void otpLoginStoresTheLabAndOpensHome() {
        // Grants the same permissions the splash tests use before the home screen opens.
        shadowOf(app()).grantPermissions(SplashTest.PERMISSIONS);
        HomeNavigation home = loginAs(LAB_MOBILE);
        AppPreferenceManager prefs = new AppPreferenceManager(home);
        assertTrue(prefs.getIsLogin());
        // The ID from the server's login response is kept in preferences.
        assertEquals("LG1001", prefs.getLoginResponseModel().getID());
        TextView labName = ((NavigationView) home.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(R.id.tx_labname);
        assertEquals("Sunrise Diagnostics", labName.getText().toString());
        // After login the client mapping and the "LOGIN" activity record are posted in the
        // background, so both are awaited before reading them.
        waitUntil(() -> !server.stored("mappings").isEmpty() && logged(server, "LOGIN"));
        assertEquals("LG1001", server.stored("mappings").get(0).get("Client_Id"));
        // The chat item's action view has to carry its count view.
        assertNotNull(home.toolbar.getMenu().findItem(R.id.chat).getActionView().findViewById(R.id.count));
    }

    @Test
    public void malformedOrUnknownMobileGetsNoOtp() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText mobile = login.findViewById(R.id.edt_mblnum);
        Button button = login.findViewById(R.id.btn_sendotp);
        // Five digits fail the local check, so no token may be requested.
        mobile.setText("12345");
        button.performClick();
        // Lets queued work run once, so a token request sent by mistake would be stored before the
        // check.
        waitUntil(() -> true);
        assertEquals("Enter Valid Mobile Number", String.valueOf(mobile.getError()));
        assertTrue(server.stored("tokens").isEmpty());

        // Well-formed but not registered: the server refuses it and the form resets for a new try.
        mobile.setText("9123456789");
        button.performClick();
        waitUntil(() -> String.valueOf(dialogText()).contains("Mobile number is not registered"));
        assertEquals("", mobile.getText().toString());
        assertTrue(mobile.isEnabled());
        assertEquals("GET OTP", button.getText().toString());
    }

    @Test
    public void emptyOrWrongOtpIsRefusedAndResendWaitsForTheTimer() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_mblnum)).setText(LAB_MOBILE);
        Button button = login.findViewById(R.id.btn_sendotp);
        button.performClick();
        // The button reads SUBMIT once the OTP is sent; the resend timer stays disabled while it
        // counts down.
        waitUntil(() -> button.getText().toString().equals("SUBMIT"));
        TextView timer = login.findViewById(R.id.tv_timer);
        assertFalse(timer.isEnabled());

        // An empty OTP is refused locally with a dialog.
        button.performClick();
        assertTrue(dialogText().contains("Enter valid OTP"));
        EditText otp = login.findViewById(R.id.edt_otp);
        // A wrong OTP is refused by the server: no activity is started and the login flag stays
        // false.
        otp.setText("0000");
        button.performClick();
        waitUntil(() -> String.valueOf(dialogText()).contains("Invalid OTP"));
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertFalse(new AppPreferenceManager(login).getIsLogin());

        // The timer enables itself when the countdown ends and then offers a resend.
        waitUntil(timer::isEnabled);
        assertEquals("Didn't receive OTP?", timer.getText().toString());
        // Resending clears the OTP field and asks the server for a second token.
        timer.performClick();
        assertEquals("", otp.getText().toString());
        waitUntil(() -> server.stored("tokens").size() == 2);
    }

    /**
     * True once any stored activity record has the given ModType; meant to be used inside
     * waitUntil.
     */
    static boolean logged(BackendServer server, String modType) {
        return server.stored("activity").stream().anyMatch(r -> modType.equals(r.get("ModType")));
    }

    @Test
    public void smsConsentFillsTheOtp() {
        consentFillsTheOtp(Robolectric.buildActivity(LoginActivity.class).setup().get());
    }

    /** An SMS retrieved with consent: the screen starts the prompt, and the accepted message's OTP fills its field. */
    static void consentFillsTheOtp(Activity screen) {
        // The action is only a marker so the test can recognise this intent when the screen starts
        // it.
        Intent consent = new Intent("consent");
        // Sent with SmsRetriever.SEND_PERMISSION, so a receiver registered to require that
        // permission still gets it.
        app().sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent), SmsRetriever.SEND_PERMISSION);
        waitUntil(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult prompt = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("consent", prompt.intent.getAction());
        // Answers the prompt as accepted; the four digits that open the message are what must land
        // in the OTP field.
        shadowOf(screen).receiveResult(prompt.intent, Activity.RESULT_OK,
                new Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "4821 is your OTP"));
        assertEquals("4821", ((EditText) screen.findViewById(R.id.edt_otp)).getText().toString());
    }
}
