// Stand-in for AdMob's banner sizes (an ad service that can't be had here).
package com.google.android.gms.ads;

public final class AdSize {
    /**
     * These carry no width or height, unlike AdMob's, where BANNER is 320x50.
     */
    public static final AdSize BANNER = new AdSize();
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
