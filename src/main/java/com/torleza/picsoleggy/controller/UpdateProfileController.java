/*
 * Sends the client id and a discount value to the profile-update endpoint with Volley and gives
 * the raw response text back to the ProfileFragment. The constructor prepares a progress dialog
 * and the queue, and CallController shows the dialog and queues a form POST. Both callbacks hide
 * the dialog first. A response that passes the null check goes to getUpdateResponse; any other
 * response shows a generic toast, and a network error opens the server-error dialog.
 */
package com.torleza.picsoleggy.controller;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.torleza.picsoleggy.View.ui.Profile.ProfileFragment;
import com.torleza.picsoleggy.utils.CommanUtils;
import com.torleza.picsoleggy.utils.Global;
import com.torleza.picsoleggy.utils.GlobalClass;
import com.torleza.picsoleggy.utils.ToastFile;
import com.torleza.picsoleggy.utils.URLs;

import java.util.HashMap;
import java.util.Map;

public class UpdateProfileController {
        private static final String TAG = "UpdateProfileController";
        private ProgressDialog progress;
        private static RequestQueue requestQueue;
        private String id, discount;
        public final ProfileFragment profileFragment;

        /**
         * The context builds the progress dialog here and builds the queue only while the queue is
         * still unset. id and discount are kept for getParams, which reads them when the request
         * body is encoded.
         */
        public UpdateProfileController(ProfileFragment profileFragment, String id, Context context, String discount) {
                this.profileFragment = profileFragment;
                this.progress = CommanUtils.progress(context, false);
                this.id = id;
                this.discount = discount;
                // The Volley queue is shared by every controller instance; the first one builds it.
                if (requestQueue == null)
                        requestQueue = Volley.newRequestQueue(context);
                }

                    public void CallController()
                    {
                            try
                            {
                                    progress.show();

                                    // The endpoint URL is decrypted on each call. If decryption or
                                    // request setup throws, the catch at the end takes it and
                                    // nothing is queued.
                                    StringRequest stringRequest = new StringRequest(Request.Method.POST, Global.DecryptURL(URLs.INSTANCE.getUpdateprofile()), response ->
                                    {
                                            // Hiding comes first on both paths, so the dialog is
                                            // dismissed whatever the outcome.
                                            GlobalClass.hideProgress(profileFragment.getContext(), progress);
                                            // CommanUtils.isNull decides the empty case. Only text
                                            // it rejects reaches the fragment; anything else shows
                                            // the generic message.
                                            if (!CommanUtils.isNull(response)) {
                                                    profileFragment.getUpdateResponse(response);

                                            } else {
                                                    Global.ShowToast(profileFragment.getActivity(), ToastFile.something_went_wrong, Toast.LENGTH_LONG);
                                            }

                                    }, error ->
                                    {
                                            // This path covers a failed connection or an error
                                            // status from the server. The user sees a fixed
                                            // server-unavailable dialog, not the error details.
                                            GlobalClass.hideProgress(profileFragment.getContext(), progress);
                                            CommanUtils.ShowError(profileFragment.getActivity(), Global.Server, Global.Server_unable, false);
                                    })

                                    {
                                            // Volley calls this when it sends the request and
                                            // encodes the map as form fields. The keys are the
                                            // server's field names and must match it exactly.
                                            @Override
                                            protected Map<String, String> getParams() {
                                                    Map<String, String> params = new HashMap<>();
                                                    params.put("ClientId", id);
                                                    params.put("LeggyDiscount", discount);

                                                    return params;

                                            }
                                    };
                                    // Volley performs the call on its own worker threads and posts
                                    // both callbacks back to the main thread, so touching the
                                    // fragment in them is allowed.
                                    requestQueue.add(stringRequest);
                                    CommanUtils.volleyRetryPolicy(stringRequest);

                            }
                            catch (Exception e)
                            {
                                    // Exceptions from building or queueing the request are only
                                    // printed, and the caller gets no result or callback.
                                    e.printStackTrace();
                            }

                    }


}
