// Stand-in for the Pujia ad SDK's interstitials, which can't be had here: a plain ad network that always
// has an ad, a placeholder dialog.
package com.pujia.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.pujia.api.listener.PujiaAIListener;

public class PujiaAIManager {
    private static final PujiaAIManager instance = new PujiaAIManager();

    public static PujiaAIManager getInstance() {
        return instance;
    }

    public void init(Context context, String appKey) {
    }

    public void show(Activity activity, PujiaAIListener listener) {
        new AlertDialog.Builder(activity).setView(PujiaABManager.placeholder(activity))
                .setOnDismissListener(dialog -> listener.onClosed()).show();
        listener.onSuccess();
    }
}
