/*
 * Finishes the home activity when its dialog is cancelled, behaving the same as
 * ExitOnCancelListener.
 */
package com.BeldeLix.OSINT;

import android.content.DialogInterface;

class FinishOnCancelListener implements DialogInterface.OnCancelListener {

    final HomeActivity activity;

    FinishOnCancelListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.activity.finish();
    }
}
