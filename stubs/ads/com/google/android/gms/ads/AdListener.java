// Stand-in for the Google Mobile Ads SDK (not served here): the listener that the app's ad listeners extend.
package com.google.android.gms.ads;

/**
 * Only onAdClosed exists here; the SDK's AdListener also has other callbacks, such as onAdLoaded.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }
}
