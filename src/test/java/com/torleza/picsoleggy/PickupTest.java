/*
 * Robolectric tests of the pickup datasheet form on the home screen, the entered-datasheet tables
 * and the my-pickups list, against the stub backend. pickImage answers the chooser the screen
 * starts with a small PNG written to the cache directory. tableText flattens a view tree into text
 * so rows can be matched as strings, and pickDate sets the latest date picker. The tests submit a
 * sheet and find it among the entered ones, walk through the sample-count and document checks, and
 * list pickups for dates with and without data.
 */
package com.torleza.picsoleggy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.torleza.picsoleggy.View.HomeNavigation;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;

/** Submit a pickup datasheet, see it among the entered ones, list my pickups. */
public class PickupTest extends AppTestBase {

    /**
     * Fires a drawer item and lets the new screen settle.
     */
    static void openDrawerItem(HomeNavigation home, int id) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(id, 0);
        waitUntil(() -> true);
    }

    /** Picks one image in the system picker the screen opened, as the gallery answers it. */
    static void pickImage(HomeNavigation home, String name) throws Exception {
        home.findViewById(R.id.tv_choose_file).performClick();
        // getNextStartedActivity takes this intent off the queue, so receiveResult answers exactly
        // the chooser the click started.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // A real 40 x 30 PNG gives the screen image data it can actually decode.
        File f = new File(home.getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers with a file Uri, as a gallery pick would.
        shadowOf(home).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        waitUntil(() -> true);
    }

    /**
     * Walks the tree depth first: cells inside a TableRow are joined by spaces, other TextViews
     * each end a line, and each nested group adds a newline, so a row reads like "2 7 View
     * <date>".
     */
    static String tableText(ViewGroup v) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < v.getChildCount(); i++) {
            if (v.getChildAt(i) instanceof ViewGroup) sb.append(tableText((ViewGroup) v.getChildAt(i))).append('\n');
            else if (v.getChildAt(i) instanceof TextView) sb.append(((TextView) v.getChildAt(i)).getText()).append(v instanceof TableRow ? " " : "\n");
        }
        return sb.toString();
    }

    @Test
    public void submittedDatasheetShowsInEntered() throws Exception {
        HomeNavigation home = loginAs(LAB_MOBILE);
        openDrawerItem(home, R.id.nav_home);
        ((EditText) home.findViewById(R.id.edt_sample_count)).setText("7");
        assertEquals("Max 2 documents only!", ((TextView) home.findViewById(R.id.tv_file_selected)).getText().toString());
        pickImage(home, "sheet1");
        pickImage(home, "sheet2");
        // Each picked image adds one preview.
        assertEquals(2, ((ViewGroup) home.findViewById(R.id.lnrImages)).getChildCount());
        home.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> dialogText() != null && dialogText().contains("Success"));
        assertTrue(dialogText().contains("Datasheet of 7 samples submitted successfully"));
        List<Map<String, Object>> sheets = server.stored("datasheets");
        Map<String, Object> sheet = sheets.get(sheets.size() - 1);
        assertEquals("LG1001", sheet.get("lab"));
        // The sample count is stored as text.
        assertEquals("7", sheet.get("SAMPLECOUNT"));
        assertEquals(2, ((List<?>) sheet.get("images")).size());
        // The photos are written to the app's own storage only, where other apps can't read them.
        assertFalse(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Uploads").exists());
        // A successful submit clears the count field.
        assertEquals("", ((EditText) home.findViewById(R.id.edt_sample_count)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        openDrawerItem(home, R.id.nav_entered);
        TableLayout today = home.findViewById(R.id.tbl_mis_todays_datasheets);
        // Today's table waits for two children before the new sheet's row is matched.
        waitUntil(() -> today.getChildCount() == 2);
        assertTrue(tableText(today), tableText(today).contains("2 7 View " + LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy"))));
        TableLayout all = home.findViewById(R.id.mis_table_all_datasheets);
        waitUntil(() -> all.getChildCount() == 4);
        String older = LocalDate.now().minusDays(3).format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
        // Collapsing whitespace lets a row be matched across the newlines tableText adds between
        // cells and rows.
        String allText = tableText(all).replaceAll("\\s+", " ");
        assertTrue(allText, allText.contains(older + " 5 250 Ramesh Kumar View " + older + " 05:10 PM"));
        // Same day: the 10:05 AM sheet comes before the 04:20 PM one.
        assertTrue(allText, allText.indexOf(older + " 3 150") < allText.indexOf(older + " 5 250"));
        // View on today's row opens a dialog listing both uploaded images.
        today.getChildAt(1).findViewById(R.id.txt_view_img).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_image_list)).getChildCount());
    }

    @Test
    public void datasheetChecks() throws Exception {
        HomeNavigation home = loginAs(LAB_MOBILE);
        EditText count = home.findViewById(R.id.edt_sample_count);
        View submit = home.findViewById(R.id.btn_submit);
        // Choosing a file before entering a count is refused.
        home.findViewById(R.id.tv_choose_file).performClick();
        assertTrue(dialogText().contains("Enter sample count"));
        count.setText("0");
        // An error is shown on the field as soon as the count is typed; submit refuses the same
        // count with a dialog.
        assertEquals("Sample count should not be 0", String.valueOf(count.getError()));
        submit.performClick();
        assertTrue(dialogText().contains("Sample count cannot be 0"));
        count.setText("30");
        assertEquals("Sample count should be less than 25", String.valueOf(count.getError()));
        submit.performClick();
        assertTrue(dialogText().contains("Sample count should be less than 25"));
        count.setText("3");
        submit.performClick();
        assertTrue(dialogText().contains("Upload at least 1 document"));
        pickImage(home, "one");
        home.findViewById(R.id.tv_choose_file).performClick();
        // Once the limit is reached, another pick is refused and no chooser is started.
        assertTrue(dialogText().contains("Max  1 documents only!"));
        assertNull(shadowOf(home).getNextStartedActivity());
        // None of these refused attempts adds to the three stored datasheets.
        assertEquals(3, server.stored("datasheets").size());
    }

    /**
     * Does not wait after OK; callers wait on the result they expect.
     */
    static void pickDate(LocalDate d) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void myPickupsByDate() {
        HomeNavigation home = loginAs(LAB_MOBILE);
        openDrawerItem(home, R.id.nav_pickups);
        RecyclerView list = home.findViewById(R.id.pickup_list);
        home.findViewById(R.id.tv_date).performClick();
        // Five days back has no pickups: a dialog appears and the list is hidden.
        pickDate(LocalDate.now().minusDays(5));
        waitUntil(() -> dialogText() != null && dialogText().contains("No data found"));
        assertEquals(View.GONE, list.getVisibility());
        ShadowDialog.getLatestDialog().dismiss();

        LocalDate yesterday = LocalDate.now().minusDays(1);
        home.findViewById(R.id.tv_date).performClick();
        pickDate(yesterday);
        // Yesterday has two pickups; only the second has a feedback button, which opens a new home
        // screen with the rating view.
        waitUntil(() -> list.getChildCount() == 2);
        String first = tableText(list);
        assertTrue(first, first.contains("Pickup Boy Name: Suresh Patil\nDate: " + yesterday.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
                + "\nTime: 11:05 AM\nSample Count: 4"));
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.btn_feedback).getVisibility());
        list.getChildAt(1).findViewById(R.id.btn_feedback).performClick();
        HomeNavigation again = follow(home, HomeNavigation.class);
        waitUntil(() -> again.findViewById(R.id.rating_lme) != null);
    }
}
