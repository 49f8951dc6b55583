/*
 * Loads the payment page for one transaction in a WebView. The transaction ID comes from the "TID"
 * intent extra that PaymentFragment sets and is appended to a URL produced by Global.DecryptURL. A
 * progress dialog appears when each page starts loading and is hidden when it finishes. Pressing
 * back asks for confirmation before the activity closes.
 */
package com.torleza.picsoleggy.View.ui.Payment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.torleza.picsoleggy.R;
import com.torleza.picsoleggy.utils.GlobalClass;
import com.torleza.picsoleggy.utils.Global;

public class PaymentWebview extends AppCompatActivity {
    /**
     * Replaced in onCreate by the "TID" intent extra before the URL is built.
     */
    private String TID = "";
    public WebView webView;
    public ProgressDialog progressDialog;

    public Toolbar mToolbar;
    public TextView tv_title;

    /**
     * Binds the toolbar, sets the title and back icon, and attaches the navigation click handling.
     */
    private void Navigation() {
        mToolbar = findViewById(R.id.toolbar);
        tv_title = findViewById(R.id.tv_title);
        Global.setTextview(tv_title, "Payment");
        tv_title.setSelected(true);
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE:
                            finish();
                            break;

                        case DialogInterface.BUTTON_NEGATIVE:
                            dialog.dismiss();
                            break;
                    }
                };
                AlertDialog.Builder builder = new AlertDialog.Builder(PaymentWebview.this);
                builder.setMessage("Do you want to cancel Transaction..").setPositiveButton("Yes", dialogClickListener).setNegativeButton("No", dialogClickListener).show();


            }
        });
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public void onBackPressed() {
        // "Yes" finishes the activity and "No" only dismisses the dialog. super.onBackPressed is
        // not called, so back leaves this screen only through "Yes".
        DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    finish();
                    break;

                case DialogInterface.BUTTON_NEGATIVE:
                    dialog.dismiss();
                    break;
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(PaymentWebview.this);
        builder.setMessage("Do you want to cancel Transaction..").setPositiveButton("Yes", dialogClickListener).setNegativeButton("No", dialogClickListener).show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_web);

        try {
            webView = findViewById(R.id.webview);
            Navigation();
            TID = getIntent().getStringExtra("TID");

            // JavaScript is enabled so scripts on the loaded payment page can run.
            webView.getSettings().setJavaScriptEnabled(true);
            // The base URL is decrypted at runtime, and the transaction ID is concatenated
            // directly onto its end.
            webView.loadUrl(Global.DecryptURL("18EC72C926B5856038A7B35036179CD7918BEB0D624F161228A179905AFB1BD565B683F66B7B8EC0F0EE4E83D20D8C7381A10688B59FAF5118CDBA3B53F3248C") + TID);

            progressDialog = Global.showProgressDialog(PaymentWebview.this, "Processing Request");
            webView.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageFinished(WebView view, String url) {
                    GlobalClass.hideProgress(PaymentWebview.this, progressDialog);
                    super.onPageFinished(view, url);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    // Runs for every page the WebView starts, so redirects during payment show the
                    // dialog again until onPageFinished hides it.
                    progressDialog.show();
                    super.onPageStarted(view, url, favicon);

                }
            });
            // Logs the full URL, including the transaction ID, through Global.printLog.
            Global.printLog(1, "", "URL", Global.DecryptURL("18EC72C926B5856038A7B35036179CD7918BEB0D624F161228A179905AFB1BD565B683F66B7B8EC0F0EE4E83D20D8C7381A10688B59FAF5118CDBA3B53F3248C") + TID);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
