/*
 * Loads the entered MIS data for the logged-in user with a Volley GET and hands the raw response
 * string to the EnteredFragment. The URL is built from the decrypted base, fixed path parts from
 * URLs, and the stored login's key and mobile number. Requests go into one static queue shared
 * across instances. The progress dialog is hidden in both the success and the error listener.
 */
package com.torleza.picsoleggy.controller;

import android.app.ProgressDialog;
import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.torleza.picsoleggy.View.ui.Entered.EnteredFragment;
import com.torleza.picsoleggy.utils.CommanUtils;
import com.torleza.picsoleggy.utils.Global;
import com.torleza.picsoleggy.utils.GlobalClass;
import com.torleza.picsoleggy.utils.Preference.AppPreferenceManager;
import com.torleza.picsoleggy.utils.URLs;

public class GetMISDataController {
    private static final String TAG = "GetMISDataController";
    private ProgressDialog pDialog;
    private EnteredFragment enteredFragment;
    /**
     * Set to 1 in the constructor and checked before a response is delivered; the shown code never
     * changes it.
     */
    private int Flag;
    /**
     * Static, so every instance adds to the same queue once the first constructor has built it.
     */
    private static RequestQueue requestQueue;
    private AppPreferenceManager appPreferenceManager;
    private Context mContext;

  /**
   * The progress dialog is bound to the fragment's activity, but the request queue uses the
   * context passed in. The queue is shared by every controller; the first one builds it.
   */
  public  GetMISDataController(Context mContext, EnteredFragment enteredFragment){
        this.mContext =mContext;
        this.enteredFragment = enteredFragment;
        this.Flag = 1;
        appPreferenceManager = new AppPreferenceManager(mContext);
        pDialog = CommanUtils.progress(enteredFragment.getActivity(), false);
        if (requestQueue == null){
            requestQueue = Volley.newRequestQueue(mContext);
        }

    }

    public void CallGetMISDataController(){
        try {
            pDialog.show();

            String url = null;

            try {
                // Shape of the result: base + API path + entered-data path + KEY + "/" + MOBILE +
                // suffix. If any part throws, the trace is printed and url stays null.
                url = Global.DecryptURL("639B7E9B6233A1EF3D69DCCC5F25F313ED3C5FB2D3D05DBAC04C3F55FC26D0D70AB0EC81FCA1B978EDE431EC8FC14E79") +
                        URLs.INSTANCE.getPICKSO_API() +
                        URLs.INSTANCE.getEnteredData() +
                        appPreferenceManager.getLoginResponseModel().getKEY() +
                        "/"+
                        appPreferenceManager.getLoginResponseModel().getMOBILE()+
                        URLs.INSTANCE.getENTERDATA();


            } catch (Exception e) {
                e.printStackTrace();
            }
            // The response is passed on as an unparsed string, so parsing happens in the fragment.
            StringRequest request = new StringRequest(Request.Method.GET, url, new com.android.volley.Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    GlobalClass.hideProgress(mContext, pDialog);
                    // The fragment only gets the response while Flag is 1.
                    if (Flag == 1)
                        enteredFragment.getMISDataResponse(response);
                }
            }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    GlobalClass.hideProgress(mContext, pDialog);

                    // Volley sends timeouts, connection errors and non-2xx statuses here, and all
                    // of them show the same server message.
                    CommanUtils.ShowError(enteredFragment.getActivity(), Global.Server, Global.Server_unable, false);


                }
            });

            requestQueue.add(request);
            // Applies the shared retry policy from CommanUtils to this request.
            CommanUtils.volleyRetryPolicy(request);
        }catch (Exception e){
            // Catches failures while building or queuing the request, so the dialog does not stay
            // on screen.
            GlobalClass.hideProgress(mContext, pDialog);
            e.printStackTrace();
        }
    }
}
