/*
 * Switches the content activity's window into and out of fullscreen when a FullscreenListener
 * caller asks. Entering sets the fullscreen and keep-screen-on window flags and dims the system
 * bars. Leaving clears both flags and makes the bars visible again.
 */
package com.BeldeLix.OSINT;

import android.view.WindowManager;

///
///
///
//////////////////////////////////// ПЕРЕКЛЮЧЕНИЕ ПОЛНОЭКРАННОГО РЕЖИМА /////////////////////////////////////////////////
///
///
///


class FullscreenToggler implements FullscreenListener {

    final ContentActivity activity;

    FullscreenToggler(ContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setFullscreen(boolean fullscreen) {
        if (fullscreen) {
            WindowManager.LayoutParams attrs = this.activity.getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            // Keep-screen-on stops the display from sleeping while in fullscreen, and it is
            // cleared again on exit so it does not outlast fullscreen.
            attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            // Flag changes take effect only once the attributes are set back on the window.
            this.activity.getWindow().setAttributes(attrs);
            // System UI visibility flags exist only from API 14, so older devices get just the
            // window flags.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                //noinspection all
                this.activity.getWindow().getDecorView().setSystemUiVisibility(android.view.View.SYSTEM_UI_FLAG_LOW_PROFILE);
            }
        } else {
            WindowManager.LayoutParams attrs = this.activity.getWindow().getAttributes();
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            this.activity.getWindow().setAttributes(attrs);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                //noinspection all
                this.activity.getWindow().getDecorView().setSystemUiVisibility(android.view.View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }

    }
}
