/*
 * Reloads the content screen after an ad is dismissed by calling the activity's reload method, so
 * its content is refreshed once the ad overlay is gone.
 */
package com.BeldeLix.OSINT;

import com.google.android.gms.ads.AdListener;

class AdCloseReloadListener extends AdListener {

    final ContentActivity activity;

    AdCloseReloadListener(ContentActivity activity) {
        this.activity = activity;
    }

    // =====================================================================================================================

    // ПЕРЕЗАГРУЗКА ПОСЛЕ ЗАКРЫТИЯ РЕКЛАМЫ

    // =====================================================================================================================

    @Override
    public void onAdClosed() {
        activity.reload();
    }

}
