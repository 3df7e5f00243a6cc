// Stand-in for the Pujia ad SDK's splash ads, which can't be had here: a plain ad network that always
// has an ad, shown for the time that the call gives.
package com.pujia.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pujia.api.listener.PujiaASplashAdListener;

public class PujiaAFSManager {
    private static final PujiaAFSManager instance = new PujiaAFSManager();

    public static PujiaAFSManager getInstance() {
        return instance;
    }

    public void init(Context context, String appKey) {
    }

    public void loadAdSplashStyle(Activity activity, int slot, PujiaASplashAdListener listener, long millis, boolean option) {
        activity.setContentView(PujiaABManager.placeholder(activity));
        listener.onSplashPresent();
        new Handler(Looper.getMainLooper()).postDelayed(listener::onSplashDismiss, millis);
    }
}
