/*
 * Shows a privacy policy web page inside a WebView, with a back path that returns to the home
 * screen. onCreate stores the activity reference, builds the connection checker, finds the views,
 * sets up the toolbar and then loads the page. The page loads only when a connection is detected,
 * and each page start shows a progress dialog that is hidden once the page finishes. The back
 * button and the toolbar's up arrow both call GlobalClass.goToHome.
 */
package com.torleza.picsoleggy.View.ui.PrivacyPolicy;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.torleza.picsoleggy.R;
import com.torleza.picsoleggy.utils.ConnectionDetector;
import com.torleza.picsoleggy.utils.Global;
import com.torleza.picsoleggy.utils.GlobalClass;
import com.torleza.picsoleggy.utils.ToastFile;

public class PrivacyPolicyActivity extends AppCompatActivity {
    private PrivacyPolicyActivity activity;
    private ConnectionDetector cd;
    private WebView webview;
    private ProgressDialog progressDialog;
    Toolbar toolbar;

    private void displayWebView()
    {
        // With no connection nothing is loaded and the WebView stays blank; only a toast is shown.
        if(cd.isConnectingToInternet()) {

            webview.getSettings().setJavaScriptEnabled(true);
            // Global.DecryptURL turns the stored string into the page address at run time, and
            // onCreate prints the same decoded address.
            webview.loadUrl(Global.DecryptURL("12603D205F7EF081A20253B64CE39A8298631F97AF45C2D050047B3E367CCB2641FCC52B5CC51F7BCA652F832ED6A9CD"));

            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to a browser, and its callbacks drive the progress dialog.
            webview.setWebViewClient(new WebViewClient() {
                public void onPageFinished(WebView view, String url) {
                    GlobalClass.hideProgress(activity, progressDialog);
                }
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    // The field is replaced on every page start, so the earlier page's dialog is
                    // hidden first. Finishing a page hides whichever dialog was assigned last.
                    GlobalClass.hideProgress(activity, progressDialog);
                    progressDialog = GlobalClass.ShowprogressDialog(activity);
                    super.onPageStarted(view, url, favicon);
                }
            });
        }
        else
        {
            Global.ShowToast(activity,  ToastFile.internetConnection, 1);

        }


    }

    private void initui()
    {
        webview = findViewById(R.id.webview);
            // initToolbar reads this field, so this lookup must run first.
            toolbar=findViewById(R.id.toolbarPrivacyPolicy);

    }


    public void initToolbar() {

        toolbar.setTitle("Privacy Policy");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        setSupportActionBar(toolbar);
        // setSupportActionBar on the line above is what makes getSupportActionBar return this
        // toolbar rather than null.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> {
            GlobalClass.goToHome(activity);

        });

    }


    @Override
    public void onBackPressed() {

        // goToHome runs first, and then the default back handling finishes this activity.
        GlobalClass.goToHome(activity);
        super.onBackPressed();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        // Every callback and helper below passes this field as the context, so it is set before
        // any of them run.
        this.activity=this;
        cd=new ConnectionDetector(this);
        new GlobalClass(this);

        // The order matters: initui finds the toolbar and WebView that initToolbar and
        // displayWebView then use.
        initui();
        initToolbar();
        displayWebView();
        System.out.println("privacy policy>>>> "+Global.DecryptURL("12603D205F7EF081A20253B64CE39A8298631F97AF45C2D050047B3E367CCB2641FCC52B5CC51F7BCA652F832ED6A9CD"));

    }






}
