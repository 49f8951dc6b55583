/*
 * Uploads a lead as an AsyncTask: onPreExecute shows the dialog on the UI thread, and
 * doInBackground builds a multipart form, posts it with the Apache HTTP client, records the status
 * code and reads the whole reply into a string. onPostExecute then hides the dialog on the UI
 * thread and passes the text to the fragment only for status 200 with a non-blank body. Any
 * exception in the background step leaves the result empty and the status at zero, which ends in
 * the failure toast. As with every AsyncTask, an instance can be executed only once.
 */
package com.torleza.picsoleggy.controller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.torleza.picsoleggy.View.ui.LeadGeneration.LeadFragment;
import com.torleza.picsoleggy.utils.CommanUtils;
import com.torleza.picsoleggy.utils.Global;
import com.torleza.picsoleggy.utils.GlobalClass;
import com.torleza.picsoleggy.utils.ToastFile;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Posts an order lead, with its prescription image and voice note when present, as a multipart
 * form on a background thread; a 200 reply (LeadDataResponseModel JSON) goes to the lead screen.
 */
public class LeadGenerationController extends AsyncTask<Void, Void, String> {

    public final LeadFragment leadFragment;
    @SuppressLint("StaticFieldLeak")
    private final Activity mActivity;
    /**
     * All eight values are sent as text parts; none are checked before sending.
     */
    private final String name, mobile, email, address, pincode, remarks, type, leadId;
    private final File image, audio;
    private final ProgressDialog progressDialog;
    /**
     * Stays 0 when the request throws before a reply arrives, which onPostExecute treats as
     * failure.
     */
    private int status_code;

    public LeadGenerationController(LeadFragment leadFragment, String name, String mobile, String email, String address, String pincode, String remarks, String type, File image, File audio, String leadId) {
        this.leadFragment = leadFragment;
        // The activity is taken once, at construction, and used later for the dialog and the
        // toast.
        this.mActivity = leadFragment.getActivity();
        this.name = name;
        this.mobile = mobile;
        this.email = email;
        this.address = address;
        this.pincode = pincode;
        this.remarks = remarks;
        this.type = type;
        this.image = image;
        this.audio = audio;
        this.leadId = leadId;
        // Created here but shown only in onPreExecute, on the UI thread.
        progressDialog = CommanUtils.progress(mActivity, false);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog.show();
    }

    @Override
    protected String doInBackground(Void... voids) {
        // Starts empty, so a caught exception returns "", which isNull rejects.
        String result = "";
        try {
            String url = Global.DecryptURL("3E6A09736B989AA2AEFD867D328BF3A4ECD0D9FDC9EE628CA8E32E90E4E1EA994515FE8ED3CCF23F3E388292BE60C53D") + "bookingmaster/leadgeneration";
            MultipartEntityBuilder builder = MultipartEntityBuilder.create();
            builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
            // Concatenating with "" turns a null into the text "null", so a missing leadId is sent
            // as the four letters null.
            builder.addPart("Name", new StringBody("" + name));
            builder.addPart("Mobile", new StringBody("" + mobile));
            builder.addPart("Email", new StringBody("" + email));
            builder.addPart("Address", new StringBody("" + address));
            builder.addPart("Pincode", new StringBody("" + pincode));
            builder.addPart("Remarks", new StringBody("" + remarks));
            builder.addPart("Type", new StringBody("" + type));
            builder.addPart("LeadId", new StringBody("" + leadId));
            // A missing or absent file is simply left out of the form rather than failing the
            // request.
            if (image != null && image.exists()) builder.addBinaryBody("Image", image);
            if (audio != null && audio.exists()) builder.addBinaryBody("Audio", audio);
            HttpClient httpclient = new DefaultHttpClient();
            HttpPost httpPost = new HttpPost(url);
            httpPost.setEntity(builder.build());
            HttpResponse response = httpclient.execute(httpPost);
            // The status is read before the body, so it is kept even if reading the body throws.
            status_code = response.getStatusLine().getStatusCode();
            // Lines are joined with no separator, which removes the line breaks but leaves JSON
            // meaning unchanged.
            BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
            String line;
            while ((line = reader.readLine()) != null) result += line;
            reader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        GlobalClass.hideProgress(mActivity, progressDialog);
        // Needs both conditions; a 200 reply whose body is blank or the word null still shows the
        // toast.
        if (status_code == 200 && !CommanUtils.isNull(result)) {
            leadFragment.getUploadresponse(result);
        } else {
            Global.ShowToast(mActivity, ToastFile.something_went_wrong, 1);
        }
    }
}
