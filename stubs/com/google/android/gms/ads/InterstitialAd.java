// Stand-in for AdMob's interstitial (an ad service that can't be had here): a plain ad network that
// always has an ad, a placeholder dialog.
package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Context context;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String id) {
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            listener.onAdLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Shows an AlertDialog instead of AdMob's full-screen ad, and calls onAdOpened right after it.
     */
    public void show() {
        new AlertDialog.Builder(context).setMessage("AD").setOnDismissListener(dialog -> {
            loaded = false;
            listener.onAdClosed();
        }).show();
        listener.onAdOpened();
    }
}
