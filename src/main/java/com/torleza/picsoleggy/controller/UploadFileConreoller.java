/*
 * Uploads a batch of captured bitmaps with the user's key, mobile number, sample count and GPS
 * position as one multipart POST, then gives the server's reply to the HomeFragment. As an
 * AsyncTask, it shows a progress dialog in onPreExecute on the main thread. doInBackground then
 * writes each bitmap to a cache file and sends the form with Apache HttpClient on a worker thread.
 * onPostExecute hides the dialog and routes the result. The constructor captures the activity,
 * location tracker and saved login data that the later steps read.
 */
package com.torleza.picsoleggy.controller;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import com.torleza.picsoleggy.View.ui.home.HomeFragment;
import com.torleza.picsoleggy.utils.CommanUtils;
import com.torleza.picsoleggy.utils.GPSTracker;
import com.torleza.picsoleggy.utils.Global;
import com.torleza.picsoleggy.utils.GlobalClass;
import com.torleza.picsoleggy.utils.Preference.AppPreferenceManager;
import com.torleza.picsoleggy.utils.ToastFile;
import com.torleza.picsoleggy.utils.URLs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;

public class UploadFileConreoller extends AsyncTask<Void, Void, String>
{
        public final ProgressDialog progressDialog;
        public final GPSTracker gpsTracker;
        public final String samplecount;
        /**
         * The list is untyped, so each element is cast to Bitmap in doInBackground. An element of
         * another type throws inside the per-image try and is skipped without stopping the upload.
         */
        public ArrayList bitmapArray = new ArrayList();
        private Activity mActivity;
        /**
         * Holds the path of the last file storeCapturedPhoto wrote, and each call overwrites it.
         * The path variable inside doInBackground is a separate local that holds the URL.
         */
        private String path;
        public final HomeFragment homeFragment;
        public final AppPreferenceManager appPreferenceManager;
        private int status_code;
        /**
         * readLine strips line terminators and the pieces are joined directly, so a body "a\nb"
         * comes back as "ab". The platform default charset is used, and the stream is closed
         * before returning.
         */
        private String convertInputStreamToString(InputStream inputStream) throws IOException
        {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                String line = "";
                String result = "";
                while ((line = bufferedReader.readLine()) != null)
                    result += line;
                inputStream.close();
                return result;

        }
    @Override
        protected void onPreExecute()
        {
                super.onPreExecute();
                // The dialog is shown on the main thread before background work starts.
                // onPostExecute is the only place that hides it.
                progressDialog.show();
        }

        @Override
        protected String doInBackground(Void... params)
        {
                // This stays empty when building, sending or reading fails. onPostExecute then
                // shows the generic message, because the empty text fails the isNull check.
                String result = "";
                String path = null;
                HttpResponse response = null;

                try
                {
                        // The full URL is the decrypted base plus the API segment plus the
                        // register path. If decryption throws, path stays null and the request
                        // below fails inside its own try.
                        path = Global.DecryptURL("639B7E9B6233A1EF3D69DCCC5F25F313ED3C5FB2D3D05DBAC04C3F55FC26D0D70AB0EC81FCA1B978EDE431EC8FC14E79") + URLs.INSTANCE.getPICKSO_API() + URLs.INSTANCE.getPOST_REGISTER();
                } catch (Exception e)
                {
                        e.printStackTrace();
                }

                Global.sout(path);
                InputStream inputStream = null;
                MultipartEntityBuilder builder = MultipartEntityBuilder.create();
                HttpClient httpclient = new DefaultHttpClient();
                try
                {
                        HttpPost httpPost = new HttpPost(path);
                        builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
                        // These lines only log the values that are added as form parts below.
                        Global.sout("LATITUDE: " + gpsTracker.getLatitude() + " " + gpsTracker.getLongitude());
                        Global.sout("LONGITUDE: " + gpsTracker.getLongitude());
                        Global.sout("MOBILE: " + appPreferenceManager.getLoginResponseModel().getMOBILE());
                        Global.sout("SAMPLECOUNT: " + samplecount);


                        // Each value is concatenated onto "", so a null getter result is sent as
                        // the text "null" rather than throwing. The part names are the server's
                        // field names, LATTITUDE spelling included.
                        builder.addPart("KEY", new StringBody("" + appPreferenceManager.getLoginResponseModel().getKEY()));
                        builder.addPart("MOBILE", new StringBody("" + appPreferenceManager.getLoginResponseModel().getMOBILE()));
                        builder.addPart("SAMPLECOUNT", new StringBody("" + samplecount));
                        builder.addPart("LATTITUDE", new StringBody("" + gpsTracker.getLatitude()));
                        builder.addPart("LONGITUDE", new StringBody("" + gpsTracker.getLongitude()));
                        // The loop runs only when Global.checkArryList accepts the list. Index i
                        // gives each photo its own file, for example document0.jpg and
                        // document1.jpg.
                        if (Global.checkArryList(bitmapArray))
                                for (int i = 0; i < bitmapArray.size(); i++)
                                {
                                        try {
                                                // A bitmap whose file can't be written gives null
                                                // and is left out. The other photos are still
                                                // attached.
                                                if (storeCapturedPhoto((Bitmap) bitmapArray.get(i), i) != null)
                                                        builder.addBinaryBody("", storeCapturedPhoto((Bitmap) bitmapArray.get(i), i));
                                        }catch (Exception e){ e.printStackTrace();}

                                }
                        // The entity is built only after every part is added, because later
                        // addPart calls would not change an entity that is already built.
                        httpPost.setEntity(builder.build());
                        // The blocking call is allowed here because doInBackground runs off the
                        // main thread.
                        response = httpclient.execute(httpPost);
                        inputStream = response.getEntity().getContent();
                        // The status code is stored, but the body is returned whatever the status,
                        // so an error page's text also reaches the fragment.
                        status_code = response.getStatusLine().getStatusCode();
                        if (inputStream != null)
                                result = convertInputStreamToString(inputStream);
                } catch (Exception e) {
                        e.printStackTrace();}
                finally
                {
                        // Closes the connection, and with it a response stream left open by a failed read.
                        httpclient.getConnectionManager().shutdown();
                }

                // AsyncTask delivers this value to onPostExecute on the main thread.
                return result;
        }

        @Override
        protected void onPostExecute(String result)
        {
                super.onPostExecute(result);
                // The activity captured in the constructor is used here, so hiding doesn't depend
                // on the fragment still being attached.
                GlobalClass.hideProgress(mActivity, progressDialog);
                if (!CommanUtils.isNull(result))
                {
                        homeFragment.getUploadFileResponse(result);
                } else
                {
                        Global.ShowToast(homeFragment.getActivity(), ToastFile.something_went_wrong, Toast.LENGTH_LONG);
                }

        }

        /**
         * getActivity is read for the dialog, the location tracker and the preferences, so the
         * fragment must be attached to an activity when this runs. Location is read later, in
         * doInBackground, not here.
         */
        public UploadFileConreoller(HomeFragment homeFragment, String samplecount, ArrayList<Bitmap> bitmapArray)
        {
                this.homeFragment = homeFragment;
                mActivity = homeFragment.getActivity();
                this.samplecount = samplecount;
                this.bitmapArray = bitmapArray;
                progressDialog = CommanUtils.progress(homeFragment.getActivity(), false);
                gpsTracker = new GPSTracker(homeFragment.getActivity());
                appPreferenceManager=new AppPreferenceManager(homeFragment.getActivity());
        }

        /**
         * Saves the bitmap as Uploads/Images/document<i>.jpg in the app's own cache, where other
         * apps can't read it, replacing any earlier file with that index. The data is PNG despite the .jpg name, and PNG ignores the quality
         * value 50.
         */
        private File storeCapturedPhoto(Bitmap bm, int i)
        {
                File cacheDir = mActivity.getCacheDir();
                File file = new File(cacheDir.getAbsolutePath() + "/Uploads/Images");
                // The result of mkdirs is not checked. If the folder can't be made,
                // FileOutputStream throws FileNotFoundException and the method returns null.
                if (!file.isDirectory())
                        file.mkdirs();
                path = file + "/document" + i + ".jpg";
                try
                {
                        FileOutputStream fileOutputStream = new FileOutputStream(this.path);
                        // The stream is flushed and closed only on success. If compress or flush
                        // throws, the IOException branch returns null.
                        bm.compress(Bitmap.CompressFormat.PNG, 50, fileOutputStream);
                        fileOutputStream.flush();
                        fileOutputStream.close();
                } catch (FileNotFoundException e)
                {
                        e.printStackTrace();
                        return null;
                } catch (IOException e)
                {
                        e.printStackTrace();
                        return null;
                }
                // Reached only when the photo was written: a failed write returns null above, so the
                // caller skips it rather than sending a missing or earlier file.
                return new File(path);

        }
}
