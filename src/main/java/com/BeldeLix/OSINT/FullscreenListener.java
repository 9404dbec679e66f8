/*
 * Receives true when a page video goes full screen and false when it leaves full screen.
 */
package com.BeldeLix.OSINT;

interface FullscreenListener {

    void setFullscreen(boolean fullscreen);
}
