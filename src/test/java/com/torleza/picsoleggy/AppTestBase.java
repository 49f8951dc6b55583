package com.torleza.picsoleggy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.WindowDecorActionBar;
import androidx.appcompat.widget.Toolbar;

import org.robolectric.RuntimeEnvironment;

import com.torleza.picsoleggy.View.HomeNavigation;
import com.torleza.picsoleggy.View.ui.Login.LoginActivity;
import com.torleza.picsoleggy.utils.URLs;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.BackendServer;

/** Runs each test against a fresh backend replacement on this machine. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    static {
        // The host is the device: Retrofit delivers its callbacks on the main thread only on Dalvik.
        System.setProperty("java.vm.name", "Dalvik");
    }

    protected BackendServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, so tests never collide on a fixed one.
        server = BackendServer.start(0);
        // Both API bases point at the local server before any activity reads them.
        URLs.INSTANCE.setCloud_base(server.baseUrl());
        URLs.INSTANCE.setNotificationAPI(server.baseUrl());
        // Each test is a fresh install: drop the preference singleton the previous test's app built,
        // and the file provider's roots, which it keeps per authority for the process.
        com.torleza.picsoleggy.utils.Preference.AppPreference.appPreferences = null;
        // This reads a private androidx field by name; if it is renamed, every test here fails at
        // setup.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Lets the main looper, its delayed messages and the network threads run until cond holds. */
    protected static void waitUntil(BooleanSupplier cond) {
        // 20 s limit overall. Each pass advances the main looper clock by 200 ms, then sleeps 20
        // ms of real time so background threads can finish.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the activity that {@code from} started last, as the system would. */
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // A missing or wrong activity fails the test and shows what did start.
        if (next == null || !next.getComponent().getClassName().equals(expected.getName()))
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + next);
        T a = Robolectric.buildActivity(expected, next).setup().get();
        // Fails when the theme's action bar and a Toolbar in the content would both show.
        if (a instanceof AppCompatActivity && ((AppCompatActivity) a).getSupportActionBar() instanceof WindowDecorActionBar
                && has(a.findViewById(android.R.id.content), Toolbar.class))
            throw new AssertionError(expected.getSimpleName() + " shows the theme's action bar above its own toolbar");
        return a;
    }

    private static boolean has(View v, Class<?> type) {
        // Depth-first search of the view tree.
        if (type.isInstance(v)) return true;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) if (has(((android.view.ViewGroup) v).getChildAt(i), type)) return true;
        return false;
    }

    /**
     * Passes Validator.mobileNoValidation: 10 digits, starting with 9.
     */
    public static final String LAB_MOBILE = "9876543210";

    /** Logs in through the login screen with the OTP the server issued, and opens the home screen. */
    protected HomeNavigation loginAs(String mobile) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_mblnum)).setText(mobile);
        Button button = login.findViewById(R.id.btn_sendotp);
        button.performClick();
        // The button reads SUBMIT once the OTP request succeeds; the same button then submits the
        // OTP.
        waitUntil(() -> button.getText().toString().equalsIgnoreCase("SUBMIT"));
        ((EditText) login.findViewById(R.id.edt_otp)).setText(server.lastOtp(mobile));
        button.performClick();
        // peek leaves the intent in place, so follow can still take it.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        return follow(login, HomeNavigation.class);
    }

    /** Picks a drawer item as the user does and returns the fragment the nav host then shows. */
    protected static <T extends androidx.fragment.app.Fragment> T openFromDrawer(HomeNavigation home, int itemId, Class<T> expected) {
        ((com.google.android.material.navigation.NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0);
        waitUntil(() -> expected.isInstance(shownFragment(home)));
        return expected.cast(shownFragment(home));
    }

    protected static androidx.fragment.app.Fragment shownFragment(HomeNavigation home) {
        // The nav host's primary navigation fragment is the destination currently shown.
        return home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    protected static String dialogText() {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        // null when no dialog has been shown or the latest one is already dismissed.
        if (d == null || !d.isShowing()) return null;
        StringBuilder sb = new StringBuilder();
        collect(d.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        // Texts are gathered in tree order, one per line, so tests match with contains.
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), sb);
    }
}
