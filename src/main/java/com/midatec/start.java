/*
 * Second launch screen: it initialises the ad SDK and requests a splash ad. It moves on to the
 * Unity player activity when that splash either fails to load or is dismissed.
 */
package com.midatec;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pujia.api.PujiaAFSManager;
import com.pujia.api.listener.PujiaASplashAdListener;
import com.unity3d.player.UnityPlayerProxyActivity;

public class start extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PujiaAFSManager.getInstance().init(this, "YOUR_PUJIA_APP_KEY");
        // onSplashPresent does nothing, so once the splash shows, the game waits for it to be
        // dismissed.
        PujiaAFSManager.getInstance().loadAdSplashStyle(this, 289, new PujiaASplashAdListener() {
            @Override
            public void onSplashPresent() {
            }

            @Override
            public void onSplashLoadFailed() {
                go();
            }

            @Override
            public void onSplashDismiss() {
                go();
            }
        }, 6000, true);
    }
    /**
     * Starts the Unity proxy activity and finishes this one so back does not return here.
     */
    private void go(){
        Intent i = new Intent(this,UnityPlayerProxyActivity.class);
        startActivity(i);
        this.finish() ;
    }
}
