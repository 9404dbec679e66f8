// Stand-in for the Google Mobile Ads SDK (not served here): a banner that shows the word "Ad" once loaded;
// a click on it opens its ad, which closes at once through the listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class AdView extends TextView implements View.OnClickListener {

    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener = new AdListener() {
    };

    public AdView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.rgb(0xff, 0xe0, 0x82));
        setTextColor(Color.BLACK);
        setOnClickListener(this);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Loads nothing, unlike the SDK, which requests an ad in the background; a click here also
     * reports the ad closed at once.
     */
    public void loadAd(AdRequest request) {
        float density = getResources().getDisplayMetrics().density;
        setMinimumHeight((int) (adSize.height * density));
        setText("Ad");
    }

    @Override
    public void onClick(View v) {
        adListener.onAdClosed();
    }
}
