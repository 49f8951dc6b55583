// Stand-in for Google's Places SDK (can't be had here): remembers the API key it was set up with.
package com.google.android.libraries.places.api;

import android.content.Context;

public final class Places {
    private static String apiKey;

    private Places() {
    }

    public static synchronized void initialize(Context context, String key) {
        // The context is ignored here; the real SDK builds its client from it.
        apiKey = key;
    }

    public static synchronized boolean isInitialized() {
        return apiKey != null;
    }
}
