/*
 * Robolectric tests of the refer-a-patient form opened from the home drawer, run against the stub
 * backend that the base class exposes as server. openLeads logs in and waits until the purpose
 * spinner is filled. fill then sets every field and presses submit, so each test drives the form
 * through these two steps. Each test checks the result through the records the server stored under
 * "leads", the latest dialog text or the latest toast. The cases are a successful order and
 * home-collection lead, each validation message in turn, a purpose load that fails, and a mobile
 * refused for too many referrals.
 */
package com.torleza.picsoleggy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.MultiAutoCompleteTextView;
import android.widget.Spinner;

import com.google.android.material.navigation.NavigationView;
import com.torleza.picsoleggy.View.HomeNavigation;
import com.torleza.picsoleggy.utils.URLs;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Referring a patient (a lead) from the drawer. */
public class LeadTest extends AppTestBase {
    /**
     * Screen that fill works on; openLeads sets it, or failuresAreReportedNotCrashed sets it
     * directly, and it must be set before fill runs.
     */
    private HomeNavigation home;

    /** Logs in and picks "Refer a Patient" in the drawer; waits for the purposes. */
    private Spinner openLeads() {
        home = loginAs(LAB_MOBILE);
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_lead, 0);
        // A count above one means at least one real purpose has loaded beyond the "Select*" entry
        // at position 0; the null check covers the form not being inflated yet.
        waitUntil(() -> home.findViewById(R.id.spr_leadpurpose) != null && ((Spinner) home.findViewById(R.id.spr_leadpurpose)).getCount() > 1);
        return home.findViewById(R.id.spr_leadpurpose);
    }

    private void fill(String purpose, String name, String mobile, String email, String address, String pincode, String remarks) {
        Spinner purposes = home.findViewById(R.id.spr_leadpurpose);
        // Selects by label, not position, so the server's purpose order doesn't matter; an unknown
        // label leaves the current selection alone, and failuresAreReportedNotCrashed relies on
        // that when no purposes have loaded.
        for (int i = 0; i < purposes.getCount(); i++) if (purposes.getItemAtPosition(i).equals(purpose)) purposes.setSelection(i);
        ((EditText) home.findViewById(R.id.edt_name)).setText(name);
        ((EditText) home.findViewById(R.id.edt_mobile)).setText(mobile);
        ((EditText) home.findViewById(R.id.edt_mail)).setText(email);
        ((EditText) home.findViewById(R.id.edt_address)).setText(address);
        ((EditText) home.findViewById(R.id.edt_pincode)).setText(pincode);
        ((EditText) home.findViewById(R.id.edt_remarks)).setText(remarks);
        // Validation toasts are readable right after this click, as formChecksInOrder shows, but
        // any request it starts finishes later, so callers wait on the server or the dialog.
        home.findViewById(R.id.btn_submit).performClick();
    }

    @Test
    public void orderLeadShowsSuccessDialogAndOtherPurposeToasts() {
        Spinner purposes = openLeads();
        assertEquals("Select*", purposes.getItemAtPosition(0));
        MultiAutoCompleteTextView remarks = home.findViewById(R.id.edt_remarks);
        // The remarks suggestions load on their own, so the test waits for them before typing the
        // remarks it later checks.
        waitUntil(() -> remarks.getAdapter() != null && remarks.getAdapter().getCount() > 0);

        // Email and address may be blank; the remarks end with the comma separator that a
        // multi-autocomplete entry leaves behind.
        fill("Order", "Neha Kulkarni", "9812345670", "neha@example.com", "", "411005", "LIPID PROFILE,");
        waitUntil(() -> dialogText() != null && dialogText().contains("will be contacted"));
        List<Map<String, Object>> leads = server.stored("leads");
        Map<String, Object> order = leads.get(leads.size() - 1);
        assertEquals("9812345670", order.get("Mobile"));
        // The stored record shows the name upper-cased and the trailing comma dropped from the
        // remarks.
        assertEquals("NEHA KULKARNI", order.get("Name"));
        assertEquals("LIPID PROFILE", order.get("Remarks"));
        // The reference the server stored on the lead must appear in the success dialog.
        assertTrue(dialogText().contains((String) order.get("ref")));
        assertTrue(dialogText().contains("NEHA KULKARNI will be contacted for availing service."));
        // The form is cleared after success, so the next fill starts from empty fields.
        assertEquals("", ((EditText) home.findViewById(R.id.edt_name)).getText().toString());

        fill("Home Collection", "Ravi Shah", "9812345671", "", "", "411005", "");
        // Waits for exactly one lead more than the order test saw, then reads it at the index just
        // past that earlier count.
        waitUntil(() -> server.stored("leads").size() == leads.size() + 1);
        Map<String, Object> visit = server.stored("leads").get(leads.size());
        assertEquals("Home Collection", visit.get("Purpose"));
        assertEquals(LAB_MOBILE, visit.get("EntryBy"));
        // This purpose reports its reference in a toast, not a dialog.
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains((String) visit.get("ref")));
    }

    @Test
    public void formChecksInOrder() {
        openLeads();
        // Each row holds purpose, name, mobile, email, address, pincode and remarks, then the
        // expected toast; each row breaks one check while keeping the ones before it valid. For
        // example "5812345671" has the right length but a refused first digit.
        String[][] cases = {
                {"Select*", "Ravi", "9812345671", "", "", "411005", "", "Kindly select purpose"},
                {"Order", "", "9812345671", "", "", "411005", "", "Enter Valid Name"},
                {"Order", " Ravi", "9812345671", "", "", "411005", "", "Name Cannot start with Space"},
                {"Order", "R", "9812345671", "", "", "411005", "", "Name Minimum length should be 2"},
                {"Order", "Ravi", "981234567", "", "", "411005", "", "Enter Valid Mobile Number"},
                {"Order", "Ravi", "5812345671", "", "", "411005", "", "Mobile number Cannot start with 0,1,2,3,4,5"},
                {"Order", "Ravi", "9812345671", "ravi@", "", "411005", "", "Enter valid Email-id"},
                {"Order", "Ravi", "9812345671", "", "FC Road", "411005", "", "Enter Valid Address"},
                {"Order", "Ravi", "9812345671", "", "", "", "", "Kindly Enter Pincode"},
                {"Order", "Ravi", "9812345671", "", "", "011005", "", "Pincode cannot start with 0"},
                {"Order", "Ravi", "9812345671", "", "", "911005", "", "Pincode Cannot start with 9"},
                {"Order", "Ravi", "9812345671", "", "", "41100", "", "Enter Valid Pincode"},
                {"Order", "Ravi", "9812345671", "", "", "411005", " CBC", "Cannot start with space"},
        };
        int before = server.stored("leads").size();
        for (String[] c : cases) {
            fill(c[0], c[1], c[2], c[3], c[4], c[5], c[6]);
            // The expected text doubles as the assertion message, so a failure shows which row
            // broke.
            assertEquals(c[7], c[7], ShadowToast.getTextOfLatestToast());
        }
        // No refused row may reach the server.
        assertEquals(before, server.stored("leads").size());
    }

    @Test
    public void failuresAreReportedNotCrashed() {
        home = loginAs(LAB_MOBILE);
        URLs.INSTANCE.setCloud_base("http://127.0.0.1:1/"); // the purposes cannot be loaded
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_lead, 0);
        // When the purposes fail to load, the purpose row is hidden instead of the screen
        // crashing.
        waitUntil(() -> home.findViewById(R.id.ll_purpose) != null && home.findViewById(R.id.ll_purpose).getVisibility() == View.GONE);
        fill("Order", "Ravi", "9812345671", "", "", "411005", "");
        // With no purposes loaded the label "Order" matches nothing, so the purpose check refuses
        // the submit.
        assertEquals("Kindly select purpose", ShadowToast.getTextOfLatestToast());

        // the photo the camera took is gone (screen recreated meanwhile)
        shownFragment(home).onActivityResult(239, Activity.RESULT_OK, null);
        // Request code 239 with null data is answered with a toast.
        assertEquals("Failed to read image data!", ShadowToast.getTextOfLatestToast());
        // No image was attached, so the tick stays hidden.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.img_tick).getVisibility());
    }

    @Test
    public void overReferredMobileIsRefused() {
        openLeads();
        int before = server.stored("leads").size();
        // The stub server treats this mobile as referred too often; the refusal comes back as a
        // dialog and no lead is stored.
        fill("Order", "Kiran Rao", "9123456780", "", "", "411005", "");
        waitUntil(() -> dialogText() != null && dialogText().contains("already referred for more than 10 times in last 90 days"));
        assertEquals(before, server.stored("leads").size());
    }
}
