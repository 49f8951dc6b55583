/*
 * Fetches the details of the LME assigned to the logged-in user from a web service on a background
 * thread and hands them to the home fragment. The constructor captures the fragment's activity, a
 * progress dialog and the preference manager, so the task has to be created while the fragment is
 * attached. onPreExecute shows the dialog. doInBackground builds the URL from the stored login,
 * reads the body into strData and maps the JSON into an LMEDetailsModel. onPostExecute hides the
 * dialog and calls getBTechResponse with that model.
 */
package com.torleza.picsoleggy.controller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.torleza.picsoleggy.Model.LMEDetailsModel;
import com.torleza.picsoleggy.View.ui.home.HomeFragment;
import com.torleza.picsoleggy.utils.CommanUtils;
import com.torleza.picsoleggy.utils.Global;
import com.torleza.picsoleggy.utils.GlobalClass;
import com.torleza.picsoleggy.utils.Preference.AppPreferenceManager;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class AsyncGetBtechDetailsController extends AsyncTask<Void, Void, LMEDetailsModel> {

    @SuppressLint("StaticFieldLeak")
    public HomeFragment homeFragment;
    public LMEDetailsModel lmeDetailsModel;
    /**
     * Starts empty, so if the request fails or returns no entity, the parse below gets an empty
     * string and ends in the JSONException branch.
     */
    public String strData = "";
    private Activity mActivity;
    public ProgressDialog progressDialog;
    public AppPreferenceManager appPreferenceManager;

    public AsyncGetBtechDetailsController(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
        mActivity = homeFragment.getActivity();
        progressDialog = Global.progress(homeFragment.getActivity(), false);
        appPreferenceManager = new AppPreferenceManager(homeFragment.getActivity());
    }

    @Override
    public LMEDetailsModel doInBackground(Void... voids) {
        try {

            HttpClient httpClient = new DefaultHttpClient();
            // The path ends with the stored login's SPPCODE and then its ID, for example
            // base/TSPLMESampleDrop/LMEData/<SPPCODE>/<ID>, where base comes from
            // Global.DecryptURL.
            String url = Global.DecryptURL("DABC2BE24A90436A929E2C175374265336E608A7AB6CB46BFE8B12B754D514B64AA2F44736822A6337C7DFCF6A92E57A") + "/" + "TSPLMESampleDrop/LMEData/" + appPreferenceManager.getLoginResponseModel().getSPPCODE() + "/" + appPreferenceManager.getLoginResponseModel().getID();
            Global.sout(url);
            HttpGet httpget = new HttpGet(url);
            httpget.setHeader("Content-Type", "application/json");
            httpget.setHeader("Accept", "application/json");
            HttpResponse response = httpClient.execute(httpget);

            // get result entity
            HttpEntity entity = response.getEntity();

            if (entity != null) {
                strData = EntityUtils.toString(entity);
            }

        } catch (Exception e) {
            // Network errors are only logged, and strData keeps whatever it held before.
            e.printStackTrace();
        }


        try {
            JSONObject object = new JSONObject(strData);
            // A model is created for any body that parses as JSON, so a reply without SUCCESS
            // yields an empty model rather than null.
            lmeDetailsModel = new LMEDetailsModel();
            // Fields are copied only when ResponseMessage equals SUCCESS in any letter case.
            if (!CommanUtils.isNull(object.optString("ResponseMessage", "")) && object.optString("ResponseMessage", "").equalsIgnoreCase("SUCCESS")) {
                lmeDetailsModel.setRESPONSE(object.optString("ResponseMessage", ""));
                lmeDetailsModel.setRES_ID(object.optString("Resp", ""));
                lmeDetailsModel.setLMEID(object.optString("LMEid", ""));
                lmeDetailsModel.setLMEMOBILE(object.optString("LMEMobile", ""));
                lmeDetailsModel.setLMENAME(object.optString("LMEName", ""));
                lmeDetailsModel.setIMAGEURL(object.optString("LMEUrl", ""));
                // Latitude and longitude come from the stored login, not from the reply.
                lmeDetailsModel.setLATITUDE(appPreferenceManager.getLoginResponseModel().getLATITUDE());
                lmeDetailsModel.setLONGITUDE(appPreferenceManager.getLoginResponseModel().getLONGITUDE());
                lmeDetailsModel.setGENDER(object.optString("LMEGender", ""));
                lmeDetailsModel.setSTART(object.optString("Start",""));

            }
        } catch (JSONException e) {
            // Reached on an empty or malformed body. The method then returns whatever
            // lmeDetailsModel already holds, which is null on a first run.
            GlobalClass.hideProgress(mActivity,progressDialog);
        }

        return lmeDetailsModel;
    }

    @Override
    public void onPostExecute(LMEDetailsModel result) {
        super.onPostExecute(result);

        try {
            GlobalClass.hideProgress(mActivity,progressDialog);
            // Passes the field, which is the same object doInBackground returned as result. After
            // a parse failure the fragment receives null.
            homeFragment.getBTechResponse(lmeDetailsModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        this.progressDialog.show();
    }
}
