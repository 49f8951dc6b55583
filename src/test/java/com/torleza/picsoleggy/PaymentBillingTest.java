/*
 * Robolectric tests of the payment screen, the payment history and the billing report with its
 * per-day summary, against the stub backend. open fires a drawer item, pickDate drives a date
 * field's DatePickerDialog, and text reads a trimmed TextView. lab returns the stub server's first
 * lab record; tests change it before logging in so that the screen gets a different account.
 * Payments are checked through the stored transactions and the page that opens; reports are
 * checked through their table rows.
 */
package com.torleza.picsoleggy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.torleza.picsoleggy.View.HomeNavigation;
import com.torleza.picsoleggy.View.ui.BillingMIS.BillingSummary;
import com.torleza.picsoleggy.View.ui.Payment.PaymentMIS;
import com.torleza.picsoleggy.View.ui.Payment.PaymentWebview;
import com.torleza.picsoleggy.utils.ToastFile;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;

/** Pay the outstanding amount; the billing report and its day summary. */
public class PaymentBillingTest extends AppTestBase {

    /**
     * Returns the same screen so a call can be chained to the login.
     */
    static HomeNavigation open(HomeNavigation home, int item) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        waitUntil(() -> true);
        return home;
    }

    /** Clicks a date field, sets the date in the DatePickerDialog it shows and presses OK. */
    static void pickDate(View field, LocalDate d) {
        field.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months run from 0, LocalDate's from 1, so March (3) is passed as 2.
        dialog.updateDate(d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waiting for the dialog to close ensures the field's date listener has run.
        waitUntil(() -> !dialog.isShowing());
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString().trim();
    }

    private Map<String, Object> lab() {
        return server.stored("labs").get(0);
    }

    @Test
    public void payOutstandingAmount() {
        HomeNavigation home = open(loginAs(LAB_MOBILE), R.id.nav_payment);
        waitUntil(() -> home.findViewById(R.id.ll_payment).getVisibility() == View.VISIBLE);
        // The seeded outstanding amount of 1250 is shown in rupees without decimals.
        assertEquals("₹ 1250", ((TextView) home.findViewById(R.id.edt_amt)).getText().toString());
        home.findViewById(R.id.btn_submit).performClick();
        // Submitting stores a transaction and starts the payment page carrying its TID.
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        List<Map<String, Object>> tx = server.stored("transactions");
        String tid = (String) tx.get(tx.size() - 1).get("TID");
        assertEquals(1250.0, tx.get(tx.size() - 1).get("amount"));
        assertEquals(tid, shadowOf(home).peekNextStartedActivity().getStringExtra("TID"));
        PaymentWebview page = follow(home, PaymentWebview.class);
        // The page loads the server's base URL followed by the TID.
        assertEquals(server.baseUrl() + tid, shadowOf(page.webView).getLastLoadedUrl());
    }

    @Test
    public void paymentNeedsDacCodeAndMoreThan500() {
        // With an empty DAC code the payment section stays hidden and a dialog explains why.
        lab().put("DACCODE", "");
        HomeNavigation home = open(loginAs(LAB_MOBILE), R.id.nav_payment);
        waitUntil(() -> dialogText() != null);
        assertTrue(dialogText().contains("TSP/DAC is not Mapped to your Account"));
        assertEquals(View.GONE, home.findViewById(R.id.ll_payment).getVisibility());

        lab().put("DACCODE", "DAC01");
        // Exactly 500 is refused because the amount must be more than 500: a toast appears and no
        // transaction is stored.
        lab().put("outstanding", 500.0);
        HomeNavigation again = open(loginAs(LAB_MOBILE), R.id.nav_payment);
        waitUntil(() -> again.findViewById(R.id.ll_payment).getVisibility() == View.VISIBLE);
        assertEquals("₹ 500", ((TextView) again.findViewById(R.id.edt_amt)).getText().toString());
        int tids = server.stored("transactions").size();
        again.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> true);
        assertEquals(ToastFile.Morethan500, ShadowToast.getTextOfLatestToast());
        assertEquals(tids, server.stored("transactions").size());
    }

    @Test
    public void paymentHistoryShowsARangeAfterAnEmptyOne() {
        HomeNavigation home = loginAs(LAB_MOBILE);
        // nothing in the drawer opens the payment history: it is hosted over the home screen
        PaymentMIS mis = new PaymentMIS();
        // commitNow attaches the fragment at once, so its date fields exist before they are
        // clicked.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mis).commitNow();
        LocalDate today = LocalDate.now();
        pickDate(mis.txt_fromdate, today.minusDays(20));
        pickDate(mis.txt_todate, today.minusDays(15));
        // The range 20 to 15 days back has no payments, so the table is hidden.
        waitUntil(() -> mis.tbl_main.getVisibility() == View.GONE);
        // Widening the range to today brings in the seeded transaction and shows the table again.
        pickDate(mis.txt_todate, today);
        waitUntil(() -> mis.tbl_main.getChildCount() > 0);
        assertEquals("TID1700000001", text(mis.tbl_main.getChildAt(0), R.id.tv_tansid));
        assertEquals(View.VISIBLE, mis.tbl_main.getVisibility());
    }

    @Test
    public void billingRangeAndDaySummary() {
        HomeNavigation home = open(loginAs(LAB_MOBILE), R.id.nav_bill);
        LocalDate today = LocalDate.now();
        // Two days back to today covers one billing day, yesterday, with 2 samples billed 950.
        pickDate(home.findViewById(R.id.txt_fromdate), today.minusDays(2));
        pickDate(home.findViewById(R.id.txt_todate), today);
        TableLayout table = home.findViewById(R.id.tbl_main);
        waitUntil(() -> table.getChildCount() > 0);
        assertEquals(1, table.getChildCount());
        TableRow row = (TableRow) table.getChildAt(0);
        assertEquals(today.minusDays(1).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")), text(row, R.id.tv_date));
        assertEquals("2", text(row, R.id.tv_no_of_sample));
        assertEquals("950", text(row, R.id.tv_billing));

        // Tapping a day's billing amount opens that day's per-patient summary; the second
        // patient's TSH is billed 300.
        row.findViewById(R.id.tv_billing).performClick();
        BillingSummary summary = follow(home, BillingSummary.class);
        TableLayout patients = summary.findViewById(R.id.tbl_main);
        waitUntil(() -> patients.getChildCount() > 0);
        assertEquals(2, patients.getChildCount());
        assertEquals("RAHUL VERMA", text(patients.getChildAt(0), R.id.tv_patient));
        assertEquals("TSH", text(patients.getChildAt(1), R.id.tv_tests));
        assertEquals("300", text(patients.getChildAt(1), R.id.tv_billed));
    }

    @Test
    public void billingDateChecks() {
        HomeNavigation home = open(loginAs(LAB_MOBILE), R.id.nav_bill);
        TextView to = home.findViewById(R.id.txt_todate);
        int dialogs = ShadowDialog.getShownDialogs().size();
        // Without a from date, the to field shows a toast and opens no picker.
        to.performClick();
        assertEquals("Please Select From date first", ShadowToast.getTextOfLatestToast());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

        LocalDate today = LocalDate.now();
        pickDate(home.findViewById(R.id.txt_fromdate), today);
        // A to date before the from date is refused and the field keeps its "To" label.
        pickDate(to, today.minusDays(1));
        assertEquals("To date should be greater than from date", ShadowToast.getTextOfLatestToast());
        assertEquals("To", to.getText().toString());

        // A today-to-today range has no bills, so the no-data view is shown and the table hidden.
        pickDate(to, today);
        waitUntil(() -> home.findViewById(R.id.nodata).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.findViewById(R.id.ll_table).getVisibility());
    }
}
