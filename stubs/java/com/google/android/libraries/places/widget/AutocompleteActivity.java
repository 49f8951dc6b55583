// Stand-in for Google's Places SDK (can't be had here): the place picker. It has no search: it returns the place its
// starter put in extras named EXTRA_PLACE + field name (e.g. "place.LAT_LNG" holding a LatLng), only the fields asked for.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class AutocompleteActivity extends Activity {
    public static final String EXTRA_PLACE = "place.";
    static final String EXTRA_FIELDS = "places.fields";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> fields = getIntent().getStringArrayListExtra(EXTRA_FIELDS);
        Bundle place = new Bundle(getIntent().getExtras());
        for (String key : new ArrayList<>(place.keySet()))
            if (!key.startsWith(EXTRA_PLACE) || !fields.contains(key.substring(EXTRA_PLACE.length()))) place.remove(key);
        setResult(place.isEmpty() ? RESULT_CANCELED : RESULT_OK, new Intent().putExtras(place));
        finish();
    }
}
