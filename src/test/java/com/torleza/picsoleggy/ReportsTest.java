/*
 * Checks the reports screen: a day's reported results with the date picker, channel filter, search
 * and PDF download, and the CHN tab where a remark is entered for a pending row and sent to the
 * server. open, pickDate and text are shared helpers from PaymentBillingTest. tab finds a tab's
 * fragment inside nested navigation fragments, and barcodes turns a ListView's adapter into one
 * space-separated string that assertions compare in one go. chnRow opens the CHN tab and readies
 * its first row for a remark, which both CHN tests build on.
 */
package com.torleza.picsoleggy;

import static com.torleza.picsoleggy.PaymentBillingTest.open;
import static com.torleza.picsoleggy.PaymentBillingTest.pickDate;
import static com.torleza.picsoleggy.PaymentBillingTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.torleza.picsoleggy.View.HomeNavigation;
import com.torleza.picsoleggy.View.ui.Reports.CHNFragment;
import com.torleza.picsoleggy.View.ui.Reports.ReportsFragment;
import com.torleza.picsoleggy.utils.ToastFile;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

/** Reported results of a day, and CHN remarks. */
public class ReportsTest extends AppTestBase {

    /** The root view of one tab of the reports screen, opened from the drawer. */
    private View tab(HomeNavigation home, Class<? extends Fragment> type) {
        // The report tabs are child fragments of the primary navigation fragment inside the nav
        // host, so the search goes two managers deep; an absent type fails the test with an
        // AssertionError naming it.
        Fragment host = home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        for (Fragment f : host.getChildFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getFragments())
            if (type.isInstance(f)) return f.getView();
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String barcodes(ListView list) {
        StringBuilder sb = new StringBuilder();
        ListAdapter a = list.getAdapter();
        // Each item view is built anew from the adapter with no recycled view, so every row is
        // read, even ones the ListView has not laid out.
        for (int i = 0; i < a.getCount(); i++) sb.append(text(a.getView(i, null, list), R.id.barcode)).append(' ');
        return sb.toString().trim();
    }

    @Test
    public void resultsOfADay() {
        View reports = tab(open(loginAs(LAB_MOBILE), R.id.nav_report), ReportsFragment.class);
        ListView list = reports.findViewById(R.id.listviewreport);
        waitUntil(() -> list.getAdapter() != null);
        // Today's list holds two barcodes in this order, and the first row carries a Ref by line.
        assertEquals("BC100231 BC100232", barcodes(list));
        assertEquals("Ref by:Dr. S. Rao", text(list.getAdapter().getView(0, null, list), R.id.Refby));

        LocalDate today = LocalDate.now();
        // Yesterday has no results: the no-data view shows and the list hides.
        pickDate(reports.findViewById(R.id.txt_date), today.minusDays(1));
        waitUntil(() -> reports.findViewById(R.id.nodata).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());

        // Two days back has one result, and a day with data shows the list again and hides the
        // no-data view.
        pickDate(reports.findViewById(R.id.txt_date), today.minusDays(2));
        waitUntil(() -> list.getVisibility() == View.VISIBLE);
        assertEquals("BC100198", barcodes(list));
        assertEquals(View.GONE, reports.findViewById(R.id.nodata).getVisibility());
    }

    @Test
    public void channelFilterSearchAndDownload() {
        HomeNavigation home = open(loginAs(LAB_MOBILE), R.id.nav_report);
        View reports = tab(home, ReportsFragment.class);
        ListView list = reports.findViewById(R.id.listviewreport);
        waitUntil(() -> list.getAdapter() != null);
        Spinner channel = reports.findViewById(R.id.spr_channel);
        // Channel 1 keeps only the first barcode, and its download button opens the report PDF
        // from the server's pdf path through ACTION_VIEW.
        channel.setSelection(1);
        waitUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals("BC100231", barcodes(list));
        list.getAdapter().getView(0, null, list).findViewById(R.id.download).performClick();
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(server.baseUrl() + "pdf/BC100231.pdf", view.getDataString());

        // Channel 2 keeps the other barcode, whose PDF name carries an -outlab suffix.
        channel.setSelection(2);
        waitUntil(() -> barcodes(list).equals("BC100232"));
        list.getAdapter().getView(0, null, list).findViewById(R.id.download).performClick();
        assertEquals(server.baseUrl() + "pdf/BC100232-outlab.pdf", shadowOf(home).getNextStartedActivity().getDataString());

        // Back to every channel, so the search starts from both rows.
        channel.setSelection(0);
        waitUntil(() -> list.getAdapter().getCount() == 2);
        EditText search = reports.findViewById(R.id.searchView);
        // The search ignores case and filters at once on the text change, which is why there is no
        // wait.
        search.setText("bc100232");
        assertEquals("BC100232", barcodes(list));
        // A prefix with no match toasts NoRecordFound and hides the list.
        search.setText("BC9");
        assertEquals(ToastFile.NoRecordFound, ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, list.getVisibility());
    }

    /** Opens the CHN tab and waits for its list of pending rows; returns the first row. */
    private View chnRow(HomeNavigation home) {
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(1).select();
        // The CHN list fills asynchronously; waiting for the first view holder means the adapter
        // has bound its data.
        RecyclerView rv = tab(home, CHNFragment.class).findViewById(R.id.chn_recycle);
        waitUntil(() -> rv.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, rv.getAdapter().getItemCount());
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Barcode: BC100231", text(row, R.id.tv_barcode));
        // The enter button opens the row's remark box; callers then type into edt_remarks and
        // press submit.
        row.findViewById(R.id.btn_enter).performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_remarks).getVisibility());
        return row;
    }

    @Test
    public void chnRemarkIsSentAndListReloads() {
        HomeNavigation home = open(loginAs(LAB_MOBILE), R.id.nav_report);
        View row = chnRow(home);
        ((EditText) row.findViewById(R.id.edt_remarks)).setText("Known diabetic, on metformin");
        row.findViewById(R.id.btn_submit).performClick();
        // Success comes back in a dialog; the stored request must hold the row's sl_no and tsp and
        // the typed remark as the first item of its chn_remark list.
        waitUntil(() -> dialogText() != null && dialogText().contains("Success"));
        assertTrue(dialogText().contains("CHN updated successfully"));
        List<Map<String, Object>> chn = server.stored("chn");
        assertEquals(1, chn.size());
        assertEquals("LC5501", chn.get(0).get("sl_no"));
        assertEquals("DAC01", chn.get(0).get("tsp"));
        assertEquals("Known diabetic, on metformin", ((Map<?, ?>) ((List<?>) chn.get(0).get("chn_remark")).get(0)).get("remark"));

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the dialog reloads today's list, where the sent row is no longer pending, so
        // no-data shows.
        View chnTab = tab(home, CHNFragment.class);
        waitUntil(() -> chnTab.findViewById(R.id.nodata).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, chnTab.findViewById(R.id.chn_recycle).getVisibility());

        // Two days back the list has rows again.
        pickDate(chnTab.findViewById(R.id.txt_date), LocalDate.now().minusDays(2));
        waitUntil(() -> chnTab.findViewById(R.id.chn_recycle).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, chnTab.findViewById(R.id.nodata).getVisibility());
    }

    @Test
    public void chnRemarkChecks() {
        View row = chnRow(open(loginAs(LAB_MOBILE), R.id.nav_report));
        EditText remarks = row.findViewById(R.id.edt_remarks);
        // Each pair is an input and its expected toast: empty and one-character remarks are
        // invalid, while a leading space and a double space inside each get their own message.
        String[][] cases = {{"", "Enter Valid Remarks"}, {" fasting", "Cannot start with space"},
                {"on  insulin", "Cannot start with double space"}, {"a", "Enter Valid Remarks"}};
        for (String[] c : cases) {
            // Clearing toasts first means the latest toast can only come from this case's submit.
            ShadowToast.reset();
            remarks.setText(c[0]);
            row.findViewById(R.id.btn_submit).performClick();
            waitUntil(() -> true);
            // The input is the assertion message, so a failing case is named.
            assertEquals(c[0], c[1], ShadowToast.getTextOfLatestToast());
        }
        // No refused remark reaches the server.
        assertTrue(server.stored("chn").isEmpty());
    }
}
