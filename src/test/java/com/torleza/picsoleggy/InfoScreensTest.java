/*
 * Tests the information screens reached from the drawer: the FAQ list, test knowledge search and
 * details, the privacy policy page and the accreditation image. openTestKnowledge opens the list
 * and types a search, and openFirstTest waits until the filter leaves one row, then opens
 * TestDetails for it. The checks read the visible rows, toasts, started intents and view state
 * directly.
 */
package com.torleza.picsoleggy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torleza.picsoleggy.View.HomeNavigation;
import com.torleza.picsoleggy.View.ui.Accreditation.AccreditationFragment;
import com.torleza.picsoleggy.View.ui.FAQ.FAQFragment;
import com.torleza.picsoleggy.View.ui.PrivacyPolicy.PrivacyPolicyActivity;
import com.torleza.picsoleggy.View.ui.TestKnowledge.TestDetails;
import com.torleza.picsoleggy.View.ui.TestKnowledge.TestKnowlegeFragment;
import com.torleza.picsoleggy.utils.ToastFile;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** FAQ, test knowledge, accreditation, privacy policy. */
public class InfoScreensTest extends AppTestBase {

    private static String text(View v) { return ((TextView) v).getText().toString(); }

    /**
     * The three children are the FAQ groups. Clicking group 1 expands it, adding its answer as the
     * child at index 2, so the count becomes four.
     */
    @Test
    public void faqListsServerQuestionsAndOpensAnAnswer() {
        HomeNavigation home = loginAs(LAB_MOBILE);
        FAQFragment faq = openFromDrawer(home, R.id.nav_faq, FAQFragment.class);
        ExpandableListView list = faq.getView().findViewById(R.id.faq_list_expandable);
        waitUntil(() -> list.getChildCount() == 3);
        assertEquals("When are reports available?", text(list.getChildAt(1).findViewById(R.id.faq_question)));
        list.performItemClick(list.getChildAt(1), 1, 1);
        waitUntil(() -> list.getChildCount() == 4);
        TextView answer = list.getChildAt(2).findViewById(R.id.faq_question_answer);
        assertTrue(text(answer).startsWith("Most routine reports are ready"));
        List<String> links = new ArrayList<>();
        for (URLSpan s : ((Spanned) answer.getText()).getSpans(0, answer.length(), URLSpan.class)) links.add(s.getURL());
        // The answer text carries URLSpans, and both links must be among them. The list is printed
        // as the failure message.
        assertTrue(links.toString(), links.contains("https://reports.example.com/tat") && links.contains("http://www.example.com/help"));
    }

    private TestKnowlegeFragment openTestKnowledge(String search) {
        TestKnowlegeFragment f = openFromDrawer(loginAs(LAB_MOBILE), R.id.nav_testknowledge, TestKnowlegeFragment.class);
        // Waits for the adapter and the three unfiltered rows, then types the search. The single
        // waitUntil(() -> true) gives the filter one round to run.
        waitUntil(() -> f.recyclerView.getAdapter() != null && f.recyclerView.getChildCount() == 3);
        ((EditText) f.root.findViewById(R.id.edt_search)).setText(search);
        waitUntil(() -> true);
        return f;
    }

    private TestDetails openFirstTest(TestKnowlegeFragment f) {
        RecyclerView rv = f.recyclerView;
        // Waits until the filter leaves exactly one row, then clicks it and takes the TestDetails
        // it started.
        waitUntil(() -> rv.getChildCount() == 1);
        rv.getChildAt(0).findViewById(R.id.item).performClick();
        return follow(f.getActivity(), TestDetails.class);
    }

    @Test
    public void searchFindsTestAndDetailsShareItsImage() {
        // The search " lipid", leading space included, still finds "LIPID PROFILE".
        TestDetails details = openFirstTest(openTestKnowledge(" lipid"));
        assertEquals("LIPID PROFILE", text(details.findViewById(R.id.tv_title)));
        TextView clinical = details.findViewById(R.id.tv_clinical);
        // btn_expand shows the clinical text and iv_clinical hides it again.
        details.findViewById(R.id.btn_expand).performClick();
        assertEquals(View.VISIBLE, clinical.getVisibility());
        assertEquals("Cardiovascular risk assessment", text(clinical));
        details.findViewById(R.id.iv_clinical).performClick();
        assertEquals(View.GONE, clinical.getVisibility());
        details.findViewById(R.id.img_share).performClick();
        waitUntil(() -> shadowOf(details).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Sharing starts a chooser whose inner intent carries the image as EXTRA_STREAM, a URI
        // from the app's image provider authority.
        Uri image = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.torleza.picsoleggy.imageprovider", image.getAuthority());
    }

    @Test
    public void unknownTestAndMissingImageAreReported() {
        TestKnowlegeFragment f = openTestKnowledge("xyz");
        // A search with no match shows the NoRecordFound toast. The same fragment is then searched
        // again.
        assertEquals(ToastFile.NoRecordFound, ShadowToast.getTextOfLatestToast());
        ((EditText) f.root.findViewById(R.id.edt_search)).setText("tsh");
        TestDetails details = openFirstTest(f);
        details.findViewById(R.id.img_share).performClick();
        // The "tsh" test's share reports a missing image straight away.
        assertEquals("No image Found..", ShadowToast.getTextOfLatestToast());

        ((EditText) f.root.findViewById(R.id.edt_search)).setText("hba1c");
        TestDetails hba1c = openFirstTest(f);
        hba1c.findViewById(R.id.img_share).performClick();
        // The "hba1c" share reports its missing image only later, so the test waits for that
        // toast.
        waitUntil(() -> "Image does not exists for Selected test".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void privacyPolicyLoadsItsPage() {
        HomeNavigation home = loginAs(LAB_MOBILE);
        ((com.google.android.material.navigation.NavigationView) home.findViewById(R.id.nav_view)).getMenu()
                .performIdentifierAction(R.id.nav_privacy_policy, 0);
        PrivacyPolicyActivity privacy = follow(home, PrivacyPolicyActivity.class);
        WebView web = privacy.findViewById(R.id.webview);
        // The privacy page loads the test server's base URL, with JavaScript enabled.
        assertEquals(server.baseUrl(), shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void accreditationOpens() {
        AccreditationFragment f = openFromDrawer(loginAs(LAB_MOBILE), R.id.nav_accredations, AccreditationFragment.class);
        // The second child of the fragment's root view is an ImageView drawn from
        // accreditation_new.
        ImageView img = (ImageView) ((ViewGroup) f.getView()).getChildAt(1);
        assertEquals(R.drawable.accreditation_new, shadowOf(img.getDrawable()).getCreatedFromResId());
    }
}
