/*
 * Empty OK-button handler; tapping OK just lets the AlertDialog close itself.
 */
package com.torleza.picsoleggy.View.ui.RateCalculator;

import android.content.DialogInterface;

class SilentOkClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // do nothing
    }
}
