/*
 * Closes the home screen when any button of its dialog is clicked; the which argument is ignored,
 * so every button exits.
 */
package com.BeldeLix.OSINT;

import android.content.DialogInterface;

class ExitOnClickListener implements DialogInterface.OnClickListener {

    final HomeActivity activity;

    ExitOnClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
