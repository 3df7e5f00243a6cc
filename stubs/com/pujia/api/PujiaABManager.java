// Stand-in for the Pujia ad SDK's banners, which can't be had here: a plain ad network that always has
// an ad, a solid placeholder with the word "AD".
package com.pujia.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pujia.api.listener.PujiaABListener;

public class PujiaABManager {
    private static final PujiaABManager instance = new PujiaABManager();

    public static PujiaABManager getInstance() {
        return instance;
    }

    public static TextView placeholder(Context context) {
        TextView view = new TextView(context);
        view.setText("AD");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFFE65100);
        return view;
    }

    public void init(Context context, String appKey) {
    }

    public void loadBannerAD(Activity activity, ViewGroup container, PujiaABListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            container.addView(placeholder(activity), 320, 50);
            listener.onSuccess();
        });
    }
}
