/*
 * Routes the Volley outcome of a report request back to its ReportsFragment: a success response is
 * cast to JSONObject and passed to onReportsReceived, and an error is passed to onReportsError.
 */
package com.torleza.picsoleggy.View.ui.Reports;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public final class ReportsCallback implements Response.Listener, Response.ErrorListener {
    public final ReportsFragment fragment;

    public ReportsCallback(ReportsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        fragment.onReportsError(error);
    }

    @Override
    public final void onResponse(Object response) {
        fragment.onReportsReceived((JSONObject) response);
    }
}
