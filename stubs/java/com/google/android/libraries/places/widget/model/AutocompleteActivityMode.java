// Stand-in for Google's Places SDK (can't be had here): how the place picker is shown.
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode {
    /**
     * The real SDK also has OVERLAY.
     */
    FULLSCREEN
}
