/*
 * Closes the content screen as soon as the user dismisses an ad, so the ad is followed by the
 * activity finishing rather than by a return to its content.
 */
package com.BeldeLix.OSINT;

import com.google.android.gms.ads.AdListener;

class AdCloseFinishListener extends AdListener {

    final ContentActivity activity;

    AdCloseFinishListener(ContentActivity activity) {
        this.activity = activity;
    }

    // =====================================================================================================================

    // ЗАКРЫТИЕ АКТИВНОСТИ ПОСЛЕ ЗАКРЫТИЯ РЕКЛАМЫ

    // =====================================================================================================================

    @Override
    public void onAdClosed() {
        activity.finish();
    }

}
