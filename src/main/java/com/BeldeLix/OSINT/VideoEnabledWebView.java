/*
 * Adds nothing to WebView but the (Context, AttributeSet) constructor that inflation from a layout
 * calls.
 */
package com.BeldeLix.OSINT;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

// ВЕБВЬЮ С ПОЛНОЭКРАННЫМ ВИДЕО (СМ. VideoEnabledWebChromeClient)

public class VideoEnabledWebView extends WebView {

    public VideoEnabledWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
