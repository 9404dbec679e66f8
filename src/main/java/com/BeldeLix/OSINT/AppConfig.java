/*
 * Holds the banner and interstitial ad unit ids; it is Serializable so ContentActivity can receive
 * it as an Intent extra.
 */
package com.BeldeLix.OSINT;

import java.io.Serializable;

// ИДЕНТИФИКАТОРЫ РЕКЛАМНЫХ БЛОКОВ

public class AppConfig implements Serializable {

    final String banner;
    final String interstitial;

    AppConfig(String banner, String interstitial) {
        this.banner = banner;
        this.interstitial = interstitial;
    }
}
