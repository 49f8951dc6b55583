/*
 * Robolectric tests of ordering material and tracking orders against the stub backend.
 * NavigateOrder hosts a ViewPager: page 0 is the OrderMaterial list and page 1 holds the order
 * status. tab pages the pager and returns the matching child fragment, materials opens the list
 * and waits for its rows, and quantity types into the row found by material name. ok presses the
 * latest alert's positive button and cell reads a trimmed table cell. The tests check the computed
 * total, stored orders, the status table and order summary, the minimum amount, the per-item
 * limit, and that a staff login is refused.
 */
package com.torleza.picsoleggy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.torleza.picsoleggy.View.HomeNavigation;
import com.torleza.picsoleggy.View.ui.OrderMaterial.NavigateOrder;
import com.torleza.picsoleggy.View.ui.OrderMaterial.OrderMaterial;
import com.torleza.picsoleggy.View.ui.OrderMaterial.OrderStatusFragment;
import com.torleza.picsoleggy.View.ui.OrderMaterial.OrderSummaryActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** Order material and track the orders. */
public class OrderTest extends AppTestBase {

    /**
     * Tells pages apart by type only: page 0 returns the OrderMaterial child, any other page the
     * first child that is not one, so only two tabs can be told apart.
     */
    static Fragment tab(HomeNavigation home, int page) {
        Fragment host = shownFragment(home);
        ViewPager pager = host.getView().findViewById(R.id.viewpager);
        pager.setCurrentItem(page);
        // Lets the page change and fragment creation run before the children are searched.
        waitUntil(() -> true);
        for (Fragment f : host.getChildFragmentManager().getFragments())
            if ((page == 0) == (f instanceof OrderMaterial)) return f;
        throw new AssertionError("no tab " + page);
    }

    static OrderMaterial materials(HomeNavigation home) {
        openFromDrawer(home, R.id.nav_ordermaterial, NavigateOrder.class);
        OrderMaterial m = (OrderMaterial) tab(home, 0);
        // The stub catalogue shows four materials; waiting for all four rows keeps quantity from
        // missing one.
        waitUntil(() -> m.recycle.getChildCount() == 4);
        return m;
    }

    static void quantity(OrderMaterial m, String material, String qty) {
        // Only rows attached to the RecyclerView are searched, so a material off screen would be
        // skipped without error.
        for (int i = 0; i < m.recycle.getChildCount(); i++) {
            View row = m.recycle.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tv_material)).getText().toString().equals(material))
                ((EditText) row.findViewById(R.id.edt_quantity)).setText(qty);
        }
        // Lets the total recalculate after the text change.
        waitUntil(() -> true);
    }

    static void ok() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> true);
    }

    static String cell(TableLayout table, int row, int id) {
        return ((TextView) table.getChildAt(row).findViewById(id)).getText().toString().trim();
    }

    @Test
    public void placedOrderShowsInStatusWithItsSummary() {
        HomeNavigation home = loginAs(LAB_MOBILE);
        OrderMaterial m = materials(home);
        quantity(m, "Vacutainer EDTA (pack of 100)", "2");
        quantity(m, "Urine container", "200");
        // 450 x 2 / 1 + 300 x 200 / 100
        assertEquals("Total: Rs 1500", m.tv_total.getText().toString());
        m.btn_submit.performClick();
        // The dialog carries the RequestID the server stored, which is then used to find the row
        // in the status table.
        waitUntil(() -> dialogText() != null && dialogText().contains("Done"));
        List<Map<String, Object>> orders = server.stored("orders");
        Object id = orders.get(orders.size() - 1).get("RequestID");
        assertTrue(dialogText().contains("Order placed successfully. Request ID: " + id));
        assertEquals("LG1001", orders.get(orders.size() - 1).get("lab"));
        ok();

        // Pressing OK starts a fresh HomeNavigation, which is followed to reach the status tab.
        HomeNavigation again = follow(home, HomeNavigation.class);
        waitUntil(() -> true);
        OrderStatusFragment status = (OrderStatusFragment) tab(again, 1);
        // Two rows: the order just placed and one seeded order.
        waitUntil(() -> status.tbl_main.getChildCount() == 2);
        assertEquals(id + "", cell(status.tbl_main, 0, R.id.tv_req_id));
        // Count is the number of distinct materials ordered, here two.
        assertEquals("2", cell(status.tbl_main, 0, R.id.tv_count));
        assertEquals("1500", cell(status.tbl_main, 0, R.id.tv_amount));
        // the seeded order was entered by staff: starred
        assertEquals("ORD1001 *", cell(status.tbl_main, 1, R.id.tv_req_id));
        // The note is shown because a starred order is listed.
        assertEquals(View.VISIBLE, status.ll_note.getVisibility());

        status.tbl_main.getChildAt(0).findViewById(R.id.tv_status).performClick();
        OrderSummaryActivity summary = follow(again, OrderSummaryActivity.class);
        waitUntil(() -> summary.tbl_main.getChildCount() == 2);
        assertEquals("Vacutainer EDTA (pack of 100)", cell(summary.tbl_main, 0, R.id.tv_material));
        // 450 x 2 = 900 for the first material.
        assertEquals("900", cell(summary.tbl_main, 0, R.id.tv_cost));
        assertEquals("Urine container", cell(summary.tbl_main, 1, R.id.tv_material));
        assertEquals("200", cell(summary.tbl_main, 1, R.id.tv_quantity));
        // 300 x 200 / 100 = 600 for the second.
        assertEquals("600", cell(summary.tbl_main, 1, R.id.tv_cost));
    }

    @Test
    public void smallOrdersAndTooManyAreRefused() {
        OrderMaterial m = materials(loginAs(LAB_MOBILE));
        int before = server.stored("orders").size();
        quantity(m, "Urine container", "10");
        // 300 x 10 / 100 = 30, below the Rs 50 minimum checked on submit.
        assertEquals("Total: Rs 30", m.tv_total.getText().toString());
        m.btn_submit.performClick();
        assertTrue(dialogText().contains("Order amount should be more than Rs 50"));
        ok();
        quantity(m, "Urine container", "");
        // rows bound again (as when scrolled out and back) still watch their field once
        m.recycle.getAdapter().notifyDataSetChanged();
        waitUntil(() -> true);
        // Counting dialogs here shows that exactly one appears for the too-large quantity; a row
        // watching its field twice would show two.
        int dialogs = ShadowDialog.getShownDialogs().size();
        quantity(m, "Sample transport box", "6");
        assertTrue(dialogText().contains("Cannot order more than 5"));
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
        ok();
        // After an over-limit quantity, submit is hidden and no order is stored.
        assertEquals(View.GONE, m.btn_submit.getVisibility());
        assertEquals(before, server.stored("orders").size());
    }

    @Test
    public void staffIsRefused() {
        // This mobile logs in as staff, who may neither order nor view the status.
        HomeNavigation home = loginAs("9876543211");
        openFromDrawer(home, R.id.nav_ordermaterial, NavigateOrder.class);
        waitUntil(() -> dialogText() != null);
        assertTrue(dialogText().contains("You are not authorised"));
        ok();
        // The status tab refuses staff with its own dialog.
        tab(home, 1);
        waitUntil(() -> dialogText() != null);
        assertTrue(dialogText().contains("You are not authorised"));
    }
}
