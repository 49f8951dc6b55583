/*
 * Exercises the rate calculator: tests, profiles and an outlab brand are picked from RecyclerView
 * lists, and the You Pay, B2B and B2C totals and names are read back, with worked totals in the
 * comments. rateCal opens the screen and waits for a known row, row finds a row by its shown name,
 * tap clicks an icon in it, and type feeds a search field one key at a time. row only sees rows
 * laid out as children, which is why the class runs on a 1000dp-tall screen. The last test checks
 * the product cache, whose age is kept as a minute-precision date string in the Ratecaldate
 * preferences.
 */
package com.torleza.picsoleggy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.torleza.picsoleggy.View.HomeNavigation;
import com.torleza.picsoleggy.View.ui.RateCalculator.ProfileActvity;
import com.torleza.picsoleggy.View.ui.home.NavigateGeneratePickup;
import com.torleza.picsoleggy.View.ui.RateCalculator.RatecalculatorFragment;
import com.torleza.picsoleggy.utils.Preference.AppPreferenceManager;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The rate calculator and the product re-sync. */
@Config(qualifiers = "h1000dp")
public class RateCalculatorTest extends AppTestBase {

    /**
     * Waiting for LIPID PROFILE makes sure the list has been filled before callers look up rows.
     */
    static RatecalculatorFragment rateCal(HomeNavigation home) {
        RatecalculatorFragment f = openFromDrawer(home, R.id.nav_ratecal, RatecalculatorFragment.class);
        waitUntil(() -> row(f.tllTestslist, "LIPID PROFILE") != null);
        return f;
    }

    /** The row of a list that shows the given name, or null. */
    static View row(RecyclerView list, String name) {
        // Only attached children are scanned, so a row scrolled out of view or not yet laid out
        // gives null.
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i);
            if (name.equals(((TextView) v.findViewById(R.id.test_name_rate_txt)).getText().toString())) return v;
        }
        return null;
    }

    /**
     * The named row must be on screen, or row returns null and the call throws; the icon is
     * iv_unchecked to select and iv_checked to clear.
     */
    static void tap(RecyclerView list, String name, int icon) {
        row(list, name).findViewById(icon).performClick();
        // The condition is already true, so this call only gives the screen whatever settling
        // waitUntil does before it checks.
        waitUntil(() -> true);
    }

    /** Types key by key, as the keyboard edits the field. */
    static void type(EditText field, String keys) {
        // Appending to the editable text rather than calling setText fires the change listener
        // once per key, as typing does.
        for (char c : keys.toCharArray()) field.getText().append(c);
        waitUntil(() -> true);
    }

    static String text(View v, int id) { return ((TextView) v.findViewById(id)).getText().toString(); }

    @Test
    public void selectedTestsGiveTheTotals() {
        RatecalculatorFragment f = rateCal(loginAs(LAB_MOBILE));
        // Switches to the tests list and waits for TSH, which the initial wait does not cover.
        f.test_txt.performClick();
        waitUntil(() -> row(f.tllTestslist, "TSH") != null);
        tap(f.tllTestslist, "COMPLETE BLOOD COUNT", R.id.iv_unchecked);
        tap(f.tllTestslist, "TSH", R.id.iv_unchecked);
        // b2b 180+150 = 330; + LeggyPercentage 2 % (6.6) + ratePercent 10 % (33, under maxAmount 150) = 369.6
        assertEquals("You Pay: Rs 370", f.tvAppRate.getText().toString());
        // The B2C total for the two tests is 750, and the selected names are joined with a comma
        // and a space.
        assertEquals("B2C: Rs 750", f.tvb2crate.getText().toString());
        assertEquals("COMPLETE BLOOD COUNT, TSH", f.tvTestName.getText().toString());
        // each row shows its own rate the same way: 300 + 6 + 30
        assertEquals("336", text(row(f.tllTestslist, "HBA1C"), R.id.test_rate_cal_txt));

        // On the profiles list, choosing one that contains already chosen tests drops those tests
        // and says so in a dialog.
        f.profile_txt.performClick();
        waitUntil(() -> row(f.tllTestslist, "AAROGYAM BASIC") != null);
        tap(f.tllTestslist, "AAROGYAM BASIC", R.id.iv_unchecked);
        // The dialog text is the assertion message, so a mismatch shows what was said.
        assertTrue(dialogText(), dialogText().contains("As AAROGYAM BASIC already includes COMPLETE BLOOD COUNT,TSH test(s),We have removed"));
        // 1200 + 2 % (24) + 10 % capped at 150 (120)
        assertEquals("You Pay: Rs 1344", f.tvAppRate.getText().toString());
        // Only the profile remains after the dropped tests, so 1344 is its own total.
        assertEquals("AAROGYAM BASIC", f.tvTestName.getText().toString());
        // FEVER PANEL is an IsAB item: its b2b (700) is added with no percentage.
        tap(f.tllTestslist, "FEVER PANEL", R.id.iv_unchecked);
        // Adding 700 with no share gives 1344 + 700 = 2044; clearing AAROGYAM BASIC then leaves
        // only FEVER PANEL's 700.
        assertEquals("You Pay: Rs 2044", f.tvAppRate.getText().toString());
        assertEquals("B2C: Rs 3400", f.tvb2crate.getText().toString());
        tap(f.tllTestslist, "AAROGYAM BASIC", R.id.iv_checked);
        assertEquals("You Pay: Rs 700", f.tvAppRate.getText().toString());
        f.test_txt.performClick();
        waitUntil(() -> row(f.tllTestslist, "TSH") != null);
        // FEVER PANEL holds CBC: that row is locked.
        assertEquals(View.VISIBLE, row(f.tllTestslist, "COMPLETE BLOOD COUNT").findViewById(R.id.iv_locked).getVisibility());
        // TSH, which no selected item contains, stays selectable.
        assertEquals(View.VISIBLE, row(f.tllTestslist, "TSH").findViewById(R.id.iv_unchecked).getVisibility());
    }

    @Test
    public void aFoundPopNameShowsItsTests() {
        HomeNavigation home = loginAs(LAB_MOBILE);
        RatecalculatorFragment f = rateCal(home);
        // URINE ROUTINE comes with no product: the search passes over it and keeps no earlier row's product
        type(f.sv_testsList12, "fbs");
        assertEquals(1, f.tllTestslist.getChildCount());
        // setText clears the field in one change before the next search is typed.
        f.sv_testsList12.setText("");
        type(f.sv_testsList12, "aarogyam");
        assertEquals(1, f.tllTestslist.getChildCount());
        assertEquals(View.GONE, f.pop_profile_test_ll.getVisibility());
        // Tapping the name, not a check icon, opens the profile's detail screen listing its three
        // tests, the first group being COMPLETE BLOOD COUNT.
        row(f.tllTestslist, "AAROGYAM BASIC").findViewById(R.id.test_name_rate_txt).performClick();
        ProfileActvity profile = follow(home, ProfileActvity.class);
        waitUntil(() -> true);
        assertEquals("AAROGYAM BASIC", ((TextView) profile.findViewById(R.id.tst_name)).getText().toString());
        assertEquals("Tests: 3", ((TextView) profile.findViewById(R.id.txt_numberoftests)).getText().toString());
        ExpandableListView groups = profile.findViewById(R.id.exp_test);
        assertEquals(3, groups.getExpandableListAdapter().getGroupCount());
        assertEquals("COMPLETE BLOOD COUNT", text(groups.getChildAt(0), R.id.lblListHeader));
    }

    @Test
    public void outlabBrandShowsTheB2bWithTheLeggyShare() {
        RatecalculatorFragment f = rateCal(loginAs(LAB_MOBILE));
        ((Spinner) f.root.findViewById(R.id.brand_name_rt_cal)).setSelection(1);
        waitUntil(() -> row(f.outlab_list, "VITAMIN D TOTAL") != null);
        // Position 1 of the brand spinner is the outlab brand; selecting VITAMIN D TOTAL puts its
        // row rate of 918 in the B2B total, with 1500 as B2C.
        assertEquals("918", text(row(f.outlab_list, "VITAMIN D TOTAL"), R.id.test_rate_cal_txt));
        tap(f.outlab_list, "VITAMIN D TOTAL", R.id.iv_unchecked);
        assertEquals("B2B: Rs 918", f.tvAppRate.getText().toString());
        assertEquals("B2C: Rs 1500", f.tvb2crate.getText().toString());
        // VITAMIN B12 comes with no product
        type(f.outlabtestsearch, "vitamin d");
        // The outlab search settles after typing, so the test waits for exactly one row.
        waitUntil(() -> f.outlab_list.getChildCount() == 1);
        f.outlabtestsearch.setText("");
        type(f.outlabtestsearch, "(b12");
        waitUntil(() -> f.outlab_list.getChildCount() == 1);
        // The bracket does not stay in the field, and the search still finds the one matching row.
        assertEquals("b12", f.outlabtestsearch.getText().toString());
        assertEquals("VITAMIN B12", text(f.outlab_list.getChildAt(0), R.id.test_name_rate_txt));
        f.outlabtestsearch.setText("");
        type(f.outlabtestsearch, "xyz");
        waitUntil(() -> f.outlab_list.getChildCount() == 0);
        // A search with no match empties the list and toasts No Test(s) Found.
        assertEquals("No Test(s) Found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void outlabTotalIsTheRowRateForAnyLeggyShare() {
        // Each case puts a LeggyPercentage on the lab's server record and expects that row rate,
        // e.g. null shows the plain 900; in every case the B2B total must equal the row's own
        // rate.
        String[][] cases = {{null, "900"}, {"3", "918"}};
        for (String[] c : cases) {
            server.stored("labs").get(0).put("LeggyPercentage", c[0]);
            // A fresh login per case makes the screen read the changed lab record.
            RatecalculatorFragment f = rateCal(loginAs(LAB_MOBILE));
            ((Spinner) f.root.findViewById(R.id.brand_name_rt_cal)).setSelection(1);
            waitUntil(() -> row(f.outlab_list, "VITAMIN D TOTAL") != null);
            assertEquals(c[1], text(row(f.outlab_list, "VITAMIN D TOTAL"), R.id.test_rate_cal_txt));
            tap(f.outlab_list, "VITAMIN D TOTAL", R.id.iv_unchecked);
            assertEquals("B2B: Rs " + c[1], f.tvAppRate.getText().toString());
        }
    }

    @Test
    public void cacheIsUsedWhileFreshAndResyncFetchesAgain() {
        HomeNavigation home = loginAs(LAB_MOBILE);
        rateCal(home);
        // The screen stamps its last product fetch in these preferences, and the test ages that
        // stamp by hand.
        SharedPreferences dates = home.getSharedPreferences("Ratecaldate", Context.MODE_PRIVATE);
        String oneHourAgo = minutesAgo(60), twoHoursAgo = minutesAgo(120);
        // A stamp one hour old is still fresh: reopening the calculator leaves it unchanged, so no
        // fetch took place.
        dates.edit().putString("datetime", oneHourAgo).commit();
        // Leaving for the home page and coming back makes the calculator load again.
        openFromDrawer(home, R.id.nav_home, NavigateGeneratePickup.class);
        rateCal(home);
        assertEquals(oneHourAgo, dates.getString("datetime", ""));
        // Two hours old is stale: reopening fetches again and writes a new stamp, so the freshness
        // limit lies between 60 and 120 minutes.
        dates.edit().putString("datetime", twoHoursAgo).commit();
        openFromDrawer(home, R.id.nav_home, NavigateGeneratePickup.class);
        rateCal(home);
        assertNotEquals(twoHoursAgo, dates.getString("datetime", ""));

        // With a fresh stamp again, only the Sync entry can force a refetch: confirming its dialog
        // clears the cached products and relaunches home.
        dates.edit().putString("datetime", oneHourAgo).commit();
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_sync, 0);
        waitUntil(() -> dialogText() != null);
        assertTrue(dialogText().contains("Do you want to Sync Products?"));
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        // The cached tests, profiles and POP list are gone right after the confirm.
        assertNull(new AppPreferenceManager(home).getTestsProfilePOPProfile());
        HomeNavigation again = follow(home, HomeNavigation.class);
        rateCal(again);
        // The relaunched calculator had nothing cached, so it fetched and replaced the one-hour
        // stamp.
        assertNotEquals(oneHourAgo, dates.getString("datetime", ""));
    }

    /**
     * Formats a time the given minutes back as dd-MM-yyyy HH:mm, the form the test writes into the
     * stamp; the long literal keeps the product from overflowing int, e.g. 60 gives 3,600,000 ms.
     */
    static String minutesAgo(int minutes) {
        return new SimpleDateFormat("dd-MM-yyyy HH:mm").format(new Date(System.currentTimeMillis() - minutes * 60000L));
    }
}
