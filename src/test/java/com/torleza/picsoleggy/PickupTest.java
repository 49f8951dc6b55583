package com.torleza.picsoleggy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.torleza.picsoleggy.View.HomeNavigation;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDatePickerDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

/** Jobs 4, 5 and 20: submit a pickup datasheet, see it among the entered ones, list my pickups. */
public class PickupTest extends AppTestBase {

    static void openDrawerItem(HomeNavigation home, int id) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(id, 0);
        waitUntil(() -> true);
    }

    /** Picks one image in the system picker the screen opened, as the gallery answers it. */
    static void pickImage(HomeNavigation home, String name) throws Exception {
        home.findViewById(R.id.tv_choose_file).performClick();
        ShadowActivity.IntentForResult req = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, req.intent.getAction());
        File f = new File(home.getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(home).receiveResult(req.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        waitUntil(() -> true);
    }

    static String tableText(ViewGroup v) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < v.getChildCount(); i++) {
            if (v.getChildAt(i) instanceof ViewGroup) sb.append(tableText((ViewGroup) v.getChildAt(i))).append('\n');
            else if (v.getChildAt(i) instanceof TextView) sb.append(((TextView) v.getChildAt(i)).getText()).append(' ');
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
        assertEquals(2, ((ViewGroup) home.findViewById(R.id.lnrImages)).getChildCount());
        home.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> dialogText() != null && dialogText().contains("Success"));
        assertTrue(dialogText().contains("Datasheet of 7 samples submitted successfully"));
        List<Map<String, Object>> sheets = server.stored("datasheets");
        Map<String, Object> sheet = sheets.get(sheets.size() - 1);
        assertEquals("LG1001", sheet.get("lab"));
        assertEquals("7", sheet.get("SAMPLECOUNT"));
        assertEquals(2, ((List<?>) sheet.get("images")).size());
        assertEquals("", ((EditText) home.findViewById(R.id.edt_sample_count)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        openDrawerItem(home, R.id.nav_entered);
        TableLayout today = home.findViewById(R.id.tbl_mis_todays_datasheets);
        waitUntil(() -> today.getChildCount() == 2);
        assertTrue(tableText(today), tableText(today).contains("2 7 View " + LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy"))));
        today.getChildAt(1).findViewById(R.id.txt_view_img).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_image_list)).getChildCount());
    }
}
