// Stand-in for AdMob's banner view (an ad service that can't be had here): a plain ad network that
// always has an ad, the same placeholder as the Pujia stand-in's banner.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.pujia.api.PujiaABManager;

public class AdView extends FrameLayout {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
    }

    public void setAdUnitId(String id) {
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    /**
     * Never checks that a size and unit ID were set, which AdMob's loadAd requires, and it always
     * succeeds.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            removeAllViews();
            addView(PujiaABManager.placeholder(getContext()), 320, 50);
            listener.onAdLoaded();
        });
    }
}
