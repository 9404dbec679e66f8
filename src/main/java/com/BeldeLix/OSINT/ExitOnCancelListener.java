/*
 * Closes the home screen when a dialog is cancelled, for example by the back button or by a tap
 * outside it.
 */
package com.BeldeLix.OSINT;

import android.content.DialogInterface;

class ExitOnCancelListener implements DialogInterface.OnCancelListener {

    final HomeActivity activity;

    ExitOnCancelListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
