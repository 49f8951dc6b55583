/*
 * Tests the feedback screen, where the LME, the lab manager (lms) and the brand each get a star
 * rating that loads a question and its options. openFeedback opens the screen from the drawer,
 * rate sets stars and waits for the option rows, and tick clicks the checkbox whose label matches.
 * On submit, the server stores one feedback record per rated party with its option and star value.
 * The tests check the stored order and fields, the resubmit after a failed request, and the checks
 * made before anything is sent.
 */
package com.torleza.picsoleggy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.torleza.picsoleggy.View.HomeNavigation;
import com.torleza.picsoleggy.utils.Global;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Feedback on the LME, the lab manager and the brand. A phone-sized screen: each option list is laid out only as far as the scroll view's height reaches. */
@Config(qualifiers = "w360dp-h740dp")
public class FeedbackTest extends AppTestBase {

    /**
     * The fragment's views appear only after navigation, so this waits until the LME rating bar
     * exists.
     */
    static HomeNavigation openFeedback(HomeNavigation home) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_feedback, 0);
        waitUntil(() -> home.findViewById(R.id.rating_lme) != null);
        return home;
    }

    /** Rates one party and waits for that star's question and options. */
    static RecyclerView rate(HomeNavigation home, int bar, int list, int stars) {
        ((RatingBar) home.findViewById(bar)).setRating(stars);
        // Each rating in these tests brings three options, and the wait ends only at exactly three
        // laid-out rows.
        RecyclerView options = home.findViewById(list);
        waitUntil(() -> options.getChildCount() == 3);
        return options;
    }

    /**
     * Clicks every laid-out row whose label equals the option, so ticking the same option twice
     * leaves it unticked.
     */
    static void tick(RecyclerView options, String option) {
        for (int i = 0; i < options.getChildCount(); i++) {
            CheckBox box = options.getChildAt(i).findViewById(R.id.chk_feed);
            if (box.getText().toString().equals(option)) box.performClick();
        }
    }

    @Test
    public void ratingsAndOptionsAreStored() {
        HomeNavigation home = openFeedback(loginAs(LAB_MOBILE));
        RecyclerView lme = rate(home, R.id.rating_lme, R.id.lme_list, 4);
        assertEquals("What did you like about the pickup?", ((TextView) home.findViewById(R.id.lme_que)).getText().toString());
        tick(lme, "Polite");
        tick(lme, "On time");
        // "Polite" is ticked twice and so ends unticked, leaving "On time" as the only LME option
        // stored.
        tick(lme, "Polite");
        RecyclerView brand = rate(home, R.id.rating_brand, R.id.brand_list, 2);
        assertEquals("What disappointed you?", ((TextView) home.findViewById(R.id.brand_que)).getText().toString());
        tick(brand, "Report delay");
        home.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> dialogText() != null && dialogText().contains("Thank you for your feedback"));
        // The brand record is stored first and the LME record second, and the lab code comes from
        // the logged-in user.
        List<Map<String, Object>> stored = server.stored("feedback");
        assertEquals(2, stored.size());
        assertEquals("Brand", stored.get(0).get("Feedbck_To"));
        assertEquals("Report delay", stored.get(0).get("Feedback_param"));
        assertEquals("2", stored.get(0).get("Feedbck_value"));
        assertEquals("LME", stored.get(1).get("Feedbck_To"));
        assertEquals("On time", stored.get(1).get("Feedback_param"));
        assertEquals("4", stored.get(1).get("Feedbck_value"));
        assertEquals("LG1001", stored.get(1).get("lab"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The thank-you dialog's positive button starts HomeNavigation again, which reopens the
        // feedback screen.
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        HomeNavigation again = follow(home, HomeNavigation.class);
        waitUntil(() -> again.findViewById(R.id.rating_lme) != null);
    }

    /** Two parties rated before the first options arrive; a submit that fails is sent again, once. */
    @Test
    public void quickRatingsAndResubmitAfterFailure() throws Exception {
        HomeNavigation home = openFeedback(loginAs(LAB_MOBILE));
        ((RatingBar) home.findViewById(R.id.rating_lme)).setRating(4);
        ((RatingBar) home.findViewById(R.id.rating_brand)).setRating(2);
        RecyclerView lme = rate(home, R.id.rating_lme, R.id.lme_list, 4), brand = rate(home, R.id.rating_brand, R.id.brand_list, 2);
        tick(lme, "Polite");
        tick(brand, "Report delay");
        // With the server stopped, the submit fails and the Global.Server_unable dialog is shown.
        server.stop();
        home.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> dialogText() != null && dialogText().contains(Global.Server_unable));
        ShadowDialog.getLatestDialog().dismiss();
        startServer();
        home.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> dialogText() != null && dialogText().contains("Thank you for your feedback"));
        List<Map<String, Object>> stored = server.stored("feedback");
        // Only two records are stored after the resubmit, so the failed attempt added none and the
        // second submit sent each party once.
        assertEquals(2, stored.size());
        assertEquals("Report delay", stored.get(0).get("Feedback_param"));
        assertEquals("Polite", stored.get(1).get("Feedback_param"));
    }

    @Test
    public void feedbackChecks() {
        HomeNavigation home = openFeedback(loginAs(LAB_MOBILE));
        View submit = home.findViewById(R.id.btn_submit);
        // Submitting with no rating shows a toast and sends nothing.
        submit.performClick();
        assertEquals("Kindly provide the Feedback", ShadowToast.getTextOfLatestToast());
        // With only lms rated, the submit asks for lab in-charge feedback instead of sending.
        rate(home, R.id.rating_lms, R.id.lms_list, 5);
        submit.performClick();
        assertEquals("Kindly provide feedback for the lab in-charge", ShadowToast.getTextOfLatestToast());
        // One idle round lets any request reach the server before the test checks that nothing was
        // stored.
        waitUntil(() -> true);
        assertTrue(server.stored("feedback").isEmpty());
    }
}
