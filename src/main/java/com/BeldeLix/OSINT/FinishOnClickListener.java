/*
 * Finishes the home activity whenever a button of the exit dialog is clicked. The which argument
 * is ignored, so every button exits, exactly as with ExitOnClickListener.
 */
package com.BeldeLix.OSINT;

import android.content.DialogInterface;

// =====================================================================================================================

// ДИАЛОГ ВЫХОДА

// =====================================================================================================================

class FinishOnClickListener implements DialogInterface.OnClickListener {

    final HomeActivity activity;

    FinishOnClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
