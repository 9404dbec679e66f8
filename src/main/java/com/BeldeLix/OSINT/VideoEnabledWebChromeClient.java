/*
 * Moves a page's full-screen video, the view that WebView passes to onShowCustomView, into
 * videoView, hides the non-video view and tells the listener to go full screen; onHideCustomView
 * undoes each step and calls onCustomViewHidden on the callback. A non-null customView is the only
 * full-screen state, and onBackPressed reads it to tell whether back was used up. The listener
 * must be set before a video can go full screen, because both paths call it.
 */
package com.BeldeLix.OSINT;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

// =====================================================================================================================

// ПЕРЕНОС ВИДЕО СТРАНИЦЫ В ПОЛНОЭКРАННЫЙ СЛОЙ И ОБРАТНО

// =====================================================================================================================

class VideoEnabledWebChromeClient extends WebChromeClient {

    final View nonVideoView;
    final ViewGroup videoView;
    final View loadingView;
    final VideoEnabledWebView webView;

    private FullscreenListener fullscreenListener;
    private View customView;
    private CustomViewCallback customViewCallback;

    VideoEnabledWebChromeClient(View nonVideoView, ViewGroup videoView, View loadingView, VideoEnabledWebView webView) {
        this.nonVideoView = nonVideoView;
        this.videoView = videoView;
        this.loadingView = loadingView;
        this.webView = webView;
    }

    void setFullscreenListener(FullscreenListener listener) {
        this.fullscreenListener = listener;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        customView = view;
        customViewCallback = callback;
        videoView.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        videoView.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the page laid out while it is hidden.
        nonVideoView.setVisibility(View.INVISIBLE);
        fullscreenListener.setFullscreen(true);
    }

    @Override
    public void onHideCustomView() {
        // With no video shown this returns at once, so onBackPressed may call it every time and
        // the callback is reported only once per video.
        if (customView == null) {
            return;
        }
        videoView.removeView(customView);
        videoView.setVisibility(View.GONE);
        nonVideoView.setVisibility(View.VISIBLE);
        customView = null;
        customViewCallback.onCustomViewHidden();
        fullscreenListener.setFullscreen(false);
    }

    @Override
    public View getVideoLoadingProgressView() {
        // WebView shows this view while a video is loading.
        return loadingView;
    }

    // НАЗАД ЗАКРЫВАЕТ ПОЛНОЭКРАННОЕ ВИДЕО, ЕСЛИ ОНО ОТКРЫТО
    boolean onBackPressed() {
        // Read before hiding, because onHideCustomView clears customView.
        boolean fullscreen = customView != null;
        onHideCustomView();
        return fullscreen;
    }
}
