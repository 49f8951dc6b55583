/*
 * Robolectric tests for the product artwork list and digital handbills, run against the local stub
 * backend from AppTestBase. Each test logs in through the real login screen, opens a screen from
 * the navigation drawer and follows started activities as the system would. It checks what is
 * shown, what the server stored and the messages from ToastFile.
 */
package com.torleza.picsoleggy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.torleza.picsoleggy.View.HomeNavigation;
import com.torleza.picsoleggy.View.ui.HandbillModule.HandBillform;
import com.torleza.picsoleggy.View.ui.HandbillModule.Previewhandbill_Activity;
import com.torleza.picsoleggy.View.ui.HandbillModule.ShowHadbill_Frag;
import com.torleza.picsoleggy.View.ui.HandbillModule.ShowTemplateActivity;
import com.torleza.picsoleggy.View.ui.ProductArkwork.ProductArtworkFragment;
import com.torleza.picsoleggy.utils.ToastFile;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Product artwork and digital handbills. */
public class ArtworkHandbillTest extends AppTestBase {

    /**
     * Returns 0 while no adapter is set, so waitUntil can poll before the list has loaded.
     */
    private static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    private static View item(RecyclerView rv, int pos) {
        // Measuring and laying out the list makes it create view holders. Without this step,
        // findViewHolderForAdapterPosition returns null and the test fails with a
        // NullPointerException.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /**
     * Setting the text fires the field's text watchers, the same as typing would.
     */
    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    @Test
    public void artworkListSearchAndShare() {
        HomeNavigation home = loginAs(LAB_MOBILE);
        View v = openFromDrawer(home, R.id.nav_productartwork, ProductArtworkFragment.class).getView();
        RecyclerView grid = v.findViewById(R.id.product_artwork);
        // Waits until the network call returns and the grid holds three products before checking
        // the second one.
        waitUntil(() -> count(grid) == 3);
        assertEquals("Fever Panel", ((TextView) item(grid, 1).findViewById(R.id.tv_product_name)).getText().toString());

        // The search text "thyro" narrows the three products to one, Thyroid Care.
        type(v, R.id.edt_Search, "thyro");
        assertEquals(1, count(grid));
        assertEquals("Thyroid Care", ((TextView) item(grid, 0).findViewById(R.id.tv_product_name)).getText().toString());
        // A search with no match hides the grid and shows the NoRecordFound toast.
        type(v, R.id.edt_Search, "vitamin");
        assertEquals(View.GONE, grid.getVisibility());
        assertEquals(ToastFile.NoRecordFound, ShadowToast.getTextOfLatestToast());
        // Clearing the search shows the grid again with all three products.
        type(v, R.id.edt_Search, "");
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(3, count(grid));

        // Tapping the product image opens a preview dialog, which the test then closes with its
        // close button.
        item(grid, 0).findViewById(R.id.img_product_image).performClick();
        Dialog image = ShadowDialog.getLatestDialog();
        assertTrue(image.isShowing());
        assertNotNull(image.findViewById(R.id.img_view));
        image.findViewById(R.id.img_close).performClick();

        item(grid, 0).findViewById(R.id.img_share).performClick();
        // Sharing runs asynchronously, so the test waits for the started activity before checking
        // that it is an image send intent with a stream attached.
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void handbillMadeFromTemplateIsListed() {
        HomeNavigation home = loginAs(LAB_MOBILE);
        View v = openFromDrawer(home, R.id.nav_digtal, ShowHadbill_Frag.class).getView();
        RecyclerView list = v.findViewById(R.id.rec_handbill);
        // This user starts with one saved handbill.
        waitUntil(() -> count(list) == 1);

        v.findViewById(R.id.fab_add).performClick();
        // The add button starts the template screen from the home activity, and follow launches
        // it.
        ShowTemplateActivity templates = follow(home, ShowTemplateActivity.class);
        RecyclerView grid = templates.findViewById(R.id.rec_handbill);
        // Two templates load; picking the second one opens the form.
        waitUntil(() -> count(grid) == 2);
        item(grid, 1).findViewById(R.id.img_template).performClick();
        HandBillform form = follow(templates, HandBillform.class);

        // Preview with an empty name puts an error on the name field.
        form.findViewById(R.id.btn_preview).performClick();
        assertNotNull(((EditText) form.findViewById(R.id.edt_name)).getError());
        type(form.getWindow().getDecorView(), R.id.edt_name, "City Health Camp");
        // "12345" is too short for a mobile number, so the field gets an error and no preview
        // screen starts.
        type(form.getWindow().getDecorView(), R.id.edt_mobile, "12345");
        form.findViewById(R.id.btn_preview).performClick();
        assertNotNull(((EditText) form.findViewById(R.id.edt_mobile)).getError());
        assertNull(shadowOf(form).peekNextStartedActivity());
        // These values meet the form's checks, so this preview click starts
        // Previewhandbill_Activity with the entered name.
        type(form.getWindow().getDecorView(), R.id.edt_mobile, "9123456780");
        type(form.getWindow().getDecorView(), R.id.edt_email, "camp@example.com");
        type(form.getWindow().getDecorView(), R.id.edt_address, "Ward 4 Hall");
        type(form.getWindow().getDecorView(), R.id.edt_pincode, "400070");
        form.findViewById(R.id.btn_preview).performClick();
        Previewhandbill_Activity preview = follow(form, Previewhandbill_Activity.class);
        assertEquals("City Health Camp", ((TextView) preview.findViewById(R.id.txt_name)).getText().toString());

        preview.findViewById(R.id.btn_generate).performClick();
        // Generating saves through the server, and the success alert appears asynchronously, so
        // the test waits until an AlertDialog is showing.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(dialogText().contains("Handbill saved successfully"));
        // Index 1 is the record just saved, after the handbill the user already had. It stores the
        // logged-in mobile as Enteredby.
        Map<String, Object> stored = server.stored("handbills").get(1);
        assertEquals("City Health Camp", stored.get("Name"));
        assertEquals(LAB_MOBILE, stored.get("Enteredby"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The alert's positive button leads to a new home screen.
        waitUntil(() -> shadowOf(preview).peekNextStartedActivity() != null);

        HomeNavigation again = follow(preview, HomeNavigation.class);
        // The new home screen opens on the handbill list, which now holds two entries with the new
        // one second.
        waitUntil(() -> shownFragment(again) instanceof ShowHadbill_Frag);
        RecyclerView mine = shownFragment(again).getView().findViewById(R.id.rec_handbill);
        waitUntil(() -> count(mine) == 2);
        assertEquals("City Health Camp", ((TextView) item(mine, 1).findViewById(R.id.txt_name)).getText().toString());
    }

    /**
     * This mobile number has no handbills, so the empty view shows, the list header stays hidden,
     * the list is empty and a dialog says so.
     */
    @Test
    public void noHandbillsShowsTheEmptyView() {
        HomeNavigation home = loginAs("9876543211");
        View v = openFromDrawer(home, R.id.nav_digtal, ShowHadbill_Frag.class).getView();
        waitUntil(() -> v.findViewById(R.id.no_handbills_found).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, v.findViewById(R.id.textview_generated_handbills).getVisibility());
        assertEquals(0, count(v.findViewById(R.id.rec_handbill)));
        assertTrue(dialogText().contains("No handbills found"));
    }
}
