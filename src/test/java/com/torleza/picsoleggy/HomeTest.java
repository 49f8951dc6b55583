/*
 * Tests the home screen's logout, both from the drawer and by push, and pushed notifications that
 * open a screen. Before each test the @Before grants SplashTest.PERMISSIONS. push() sets up
 * FireBaseMessagingService through Robolectric and hands it a RemoteMessage with the given
 * Screen_Category, userid and notifyID. The tests then check the saved login in
 * AppPreferenceManager, the activities started, and what NotificationManager holds.
 */
package com.torleza.picsoleggy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;

import androidx.core.view.GravityCompat;
import androidx.navigation.Navigation;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.RemoteMessage;
import com.torleza.picsoleggy.View.HomeNavigation;
import com.torleza.picsoleggy.View.ui.Login.LoginActivity;
import com.torleza.picsoleggy.View.ui.SplashScreen.SplashActivity;
import com.torleza.picsoleggy.utils.Notification.FireBaseMessagingService;
import com.torleza.picsoleggy.utils.Preference.AppPreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** The home screen's drawer, logout and push messages. */
public class HomeTest extends AppTestBase {

    @Before
    public void grant() {
        shadowOf(app()).grantPermissions(SplashTest.PERMISSIONS);
    }

    /**
     * The negative button keeps the login and starts nothing. The positive button finishes home,
     * clears both the login flag and the saved model, opens LoginActivity, and LOGOUT appears in
     * the server's log.
     */
    @Test
    public void logoutFromTheDrawerAsksThenClearsTheLogin() {
        HomeNavigation home = loginAs(LAB_MOBILE);
        home.drawer.openDrawer(GravityCompat.START);
        Menu menu = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        menu.performIdentifierAction(R.id.nav_logout, 0);
        assertTrue(dialogText().contains("Do you want to logout from app?"));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitUntil(() -> !dialog.isShowing());
        assertTrue(new AppPreferenceManager(home).getIsLogin());
        assertNull(shadowOf(home).peekNextStartedActivity());

        menu.performIdentifierAction(R.id.nav_logout, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(home::isFinishing);
        assertFalse(new AppPreferenceManager(home).getIsLogin());
        assertNull(new AppPreferenceManager(home).getLoginResponseModel());
        follow(home, LoginActivity.class);
        waitUntil(() -> LoginTest.logged(server, "LOGOUT"));
    }

    /**
     * Category "100" logs out with no dialog. LoginActivity is started from the application with
     * FLAG_ACTIVITY_CLEAR_TASK set.
     */
    @Test
    public void pushedLogoutClearsTheLoginAndOpensLogin() {
        HomeNavigation home = loginAs(LAB_MOBILE);
        push("100", "", "1");
        assertFalse(new AppPreferenceManager(home).getIsLogin());
        assertNull(new AppPreferenceManager(home).getLoginResponseModel());
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    /**
     * With category "2", a push for another mobile posts nothing. Pushes for the user's own mobile
     * or with an empty userid are posted, and each uses its notifyID as the notification id, for
     * example 8.
     */
    @Test
    public void pushedNotificationOpensItsScreenThroughSplash() {
        shadowOf(app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        loginAs(LAB_MOBILE);
        NotificationManager nm = app().getSystemService(NotificationManager.class);
        push("2", "9000000000", "7");
        assertEquals(0, shadowOf(nm).size());
        push("2", LAB_MOBILE, "9");
        assertEquals(1, shadowOf(nm).size());
        push("2", "", "8");
        assertEquals(2, shadowOf(nm).size());
        Notification n = shadowOf(nm).getNotification(8);
        assertEquals("Profile", n.extras.getString(Notification.EXTRA_TITLE));

        // Tapping the notification opens SplashActivity, which forwards to HomeNavigation with
        // nav_profile as the current destination.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, tap).setup().get();
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        HomeNavigation home = follow(splash, HomeNavigation.class);
        assertEquals(R.id.nav_profile, Navigation.findNavController(home, R.id.nav_host_fragment).getCurrentDestination().getId());
    }

    private void push(String category, String userid, String notifyId) {
        // A new service is set up for each push, and onMessageReceived is called on it directly.
        FireBaseMessagingService service = Robolectric.setupService(FireBaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage(Map.of("App_ID", "4", "Screen_Category", category, "userid", userid, "notifyID", notifyId,
                "title", "Profile", "message", "Your documents were checked", "bigText", "Your documents were checked", "onGoing", "false", "autoCancel", "true"), null));
    }
}
