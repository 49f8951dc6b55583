/*
 * Uploads a handbill as a multipart POST on a background thread and routes the server reply to
 * Previewhandbill_Activity. onPreExecute shows a progress dialog through a static Global method.
 * doInBackground builds the form from the HandbillRequest fields plus a binary file part, sends it
 * with Apache HttpClient and records the HTTP status in a field. onPostExecute then runs on the UI
 * thread, hides the dialog through the Global instance made in the constructor, and uses that
 * status and the returned text to choose between the activity callback and a toast.
 */
package com.torleza.picsoleggy.controller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;

import com.torleza.picsoleggy.Model.HandbillRequest;
import com.torleza.picsoleggy.R;
import com.torleza.picsoleggy.View.ui.HandbillModule.Previewhandbill_Activity;
import com.torleza.picsoleggy.utils.CommanUtils;
import com.torleza.picsoleggy.utils.Global;
import com.torleza.picsoleggy.utils.ToastFile;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;

public class AsyncTaskPost_Multipartfile extends AsyncTask<Void, Void, String> {

    private String TAG = AsyncTaskPost_Multipartfile.class.getSimpleName();
    public final Previewhandbill_Activity previewhandbillActivity;
    @SuppressLint("StaticFieldLeak")
    private Activity mActivity;
    /**
     * Written in doInBackground and read in onPostExecute; AsyncTask runs these phases in order.
     * It stays 0 when the request never produced a status.
     */
    private int status_code;
    private int flag;
    public final HandbillRequest handbillRequest;
    private Global global;

    public AsyncTaskPost_Multipartfile(Previewhandbill_Activity previewhandbillActivity, Activity mActivity, HandbillRequest handbillRequest) {
        this.previewhandbillActivity = previewhandbillActivity;
        this.mActivity = mActivity;
        flag = 0;
        status_code = 0;
        this.handbillRequest = handbillRequest;
        // Kept because hiding uses the instance method hideProgressDialog, while showing uses a
        // static call.
        global = new Global(mActivity);
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        Global.showProgressDialog(mActivity, "Please Wait");
    }

    @Override
    protected String doInBackground(Void... voids) {
        String responseString = "";
        String URL = null;
        try {
            // The upload path is appended to the decrypted base. If decryption throws, URL stays
            // null, new HttpPost(null) throws inside the next try, and the catch turns that into
            // the error message.
            URL = Global.DecryptURL("639B7E9B6233A1EF3D69DCCC5F25F313ED3C5FB2D3D05DBAC04C3F55FC26D0D7EDC33297490A718FB21874ECB34A657A") + "/Persuasion/Uploadhandbill";
        } catch (Exception e) {
            e.printStackTrace();
        }

        MultipartEntityBuilder builder = MultipartEntityBuilder.create();
        HttpClient httpclient = new DefaultHttpClient();
        try {
            HttpPost httppost = new HttpPost(URL);
            // BROWSER_COMPATIBLE writes only the Content-Disposition header for each part, as
            // browsers do.
            builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);


            // Appending "" turns each getter's value into text, so a null field is sent as the
            // string "null" and a number such as 411001 as "411001".
            builder.addPart("Name", new StringBody(handbillRequest.getName() + ""));
            builder.addPart("Address", new StringBody(handbillRequest.getAddress() + ""));
            builder.addPart("Pincode", new StringBody(handbillRequest.getPincode() + ""));
            builder.addPart("Mobile", new StringBody(handbillRequest.getMobile() + ""));
            builder.addPart("Email", new StringBody(handbillRequest.getEmail() + ""));
            builder.addPart("Enteredby", new StringBody(handbillRequest.getEnteredby() + ""));
            builder.addPart("Action", new StringBody(handbillRequest.getAction() + ""));
            builder.addPart("ImgStatus", new StringBody(handbillRequest.getImgStatus() + ""));
            builder.addPart("Imgid", new StringBody(handbillRequest.getImgid() + ""));
            // The file part is sent under the form name "file" with the default binary content
            // type.
            builder.addBinaryBody("file", handbillRequest.getFiles());

            Global.sout("\"Post params:- \n" +
                    "Name:" + handbillRequest.getName() + "\n" +
                    "Address:" + handbillRequest.getAddress() + "\n" +
                    "Pincode:" + handbillRequest.getPincode() + "\n" +
                    "Mobile:" + handbillRequest.getMobile() + "\n" +
                    "Email:" + handbillRequest.getEmail() + "\n" +
                    "Enteredby:" + handbillRequest.getEnteredby() + "\n" +
                    "Action:" + handbillRequest.getAction() + "\n" +
                    "ImgStatus:" + handbillRequest.getImgStatus() + "\n" +
                    "Imgid:" + handbillRequest.getImgid() + "\n" +
                    "file:" + handbillRequest.getFiles());

            httppost.setEntity(builder.build());
            // Making server call
            HttpResponse httpResponse = httpclient.execute(httppost);
            HttpEntity r_entity = httpResponse.getEntity();

            InputStream inputStream = r_entity.getContent();
            // Any status keeps the body text, not only 200; onPostExecute decides by the code.
            status_code = httpResponse.getStatusLine().getStatusCode();
            // reading response
            if (inputStream != null)
                responseString = convertInputStreamToString(inputStream);

        } catch (Exception e) {
            // status_code is reset, also when the body failed to read after a 200, so
            // onPostExecute shows this message as a toast.
            status_code = 0;
            responseString = mActivity.getString(R.string.error_msg);
        } finally {
            // Closes the connection, and with it a response stream left open by a failed read.
            httpclient.getConnectionManager().shutdown();
        }
        // Returns "" when there was no content stream, the body text on a completed call, or the
        // localized error message after an exception.
        return responseString;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);


        try {
            // Hiding is wrapped so that a failure to dismiss still lets the result be handled
            // below.
            global.hideProgressDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A result that CommanUtils.isNull flags gets the generic message. Otherwise only status
        // 200 reaches the activity, and any other code shows the server's own text as the toast;
        // for example, a 500 with body "Error" shows "Error".
        if (!CommanUtils.isNull(result)) {
            if (status_code == 200) {
                previewhandbillActivity.getUploadResponse(result);
            } else {
                Global.ShowToast(mActivity, result, 1);
            }

        } else {
            Global.ShowToast(mActivity, ToastFile.somethingwentwrong, 1);
        }


    }

    /**
     * Converting inputstream to string.
     **/
    private String convertInputStreamToString(InputStream inputStream) throws IOException {
        // Without a charset, InputStreamReader uses the platform default. Lines are joined without
        // separators, so a body "a\nb" becomes "ab".
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        String line = "";
        String result = "";
        while ((line = bufferedReader.readLine()) != null)
            result += line;

        // Only the stream is closed here; the finally in doInBackground shuts down the connection
        // afterwards.
        inputStream.close();
        return result;
    }
}
