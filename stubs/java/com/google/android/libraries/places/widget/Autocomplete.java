// Stand-in for Google's Places SDK (can't be had here): opens the place picker and reads the place it returns.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.List;

public final class Autocomplete {
    private Autocomplete() {
    }

    public static Place getPlaceFromIntent(Intent intent) {
        // Only the LatLng is read back; the real SDK fills every requested field.
        return new Place((LatLng) intent.getParcelableExtra(AutocompleteActivity.EXTRA_PLACE + Place.Field.LAT_LNG));
    }

    public static class IntentBuilder {
        private final List<Place.Field> fields;

        /** The picker has one look, so the mode changes nothing. */
        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            this.fields = fields;
        }

        public Intent build(Context context) {
            ArrayList<String> names = new ArrayList<>();
            for (Place.Field f : fields) names.add(f.name());
            return new Intent(context, AutocompleteActivity.class).putStringArrayListExtra(AutocompleteActivity.EXTRA_FIELDS, names);
        }
    }
}
