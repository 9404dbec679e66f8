/*
 * Web chrome client for the content screen. It passes the regular view, the video container, the
 * loading view and the web view straight to VideoEnabledWebChromeClient so that client's video
 * fullscreen handling is kept.
 */
package com.BeldeLix.OSINT;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

// =====================================================================================================================

// ШОРТКАТ ВИДЕОПЛЕЕРА

// =====================================================================================================================

class FullscreenChromeClient extends VideoEnabledWebChromeClient {

    final ContentActivity activity;

    FullscreenChromeClient(ContentActivity activity, View activityNonVideoView, ViewGroup activityVideoView, View loadingView, VideoEnabledWebView webView) {
        super(activityNonVideoView, activityVideoView, loadingView, webView);
        this.activity = activity;
    }

    /**
     * The empty body replaces the inherited handling, so progress reports have no effect here.
     */
    @Override
    public void onProgressChanged(WebView view, int progress) {
        // progress updates are ignored
    }

}
