/*
 * Empty OK handler paired with the non-cancelable merge alert, where tapping OK is the only way
 * out.
 */
package com.torleza.picsoleggy.View.ui.RateCalculator;

import android.content.DialogInterface;

class SilentOkClickListenerStrict implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // do nothing - silent dismissal
    }
}
