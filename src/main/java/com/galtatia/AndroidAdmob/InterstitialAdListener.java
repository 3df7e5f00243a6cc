/*
 * Forwards each interstitial ad callback to Unity as a message to the AndroidAdMob game object.
 * The onInterstitial prefix on each method name lets the game tell these events from the banner
 * ones, and the class keeps no state of its own.
 */
package com.galtatia.AndroidAdmob;

import com.google.android.gms.ads.AdListener;
import com.unity3d.player.UnityPlayer;

class InterstitialAdListener extends AdListener
{
    @Override
    public void onAdLoaded() 
    {
    	UnityPlayer.UnitySendMessage("AndroidAdMob", "onInterstitialReceiveAd", "");
    }
                    
    /**
     * The error code is dropped, so Unity learns only that loading failed.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {
    	UnityPlayer.UnitySendMessage("AndroidAdMob", "onInterstitialFailedToReceiveAd", "");
    }        
    @Override
    public void onAdOpened() {
    	UnityPlayer.UnitySendMessage("AndroidAdMob", "onInterstitialPresentScreen", "");
    }
    @Override
    public void onAdClosed() {
    	
    	UnityPlayer.UnitySendMessage("AndroidAdMob", "onInterstitialDismissScreen", "");
    }            
    @Override
    public void onAdLeftApplication() {
    	UnityPlayer.UnitySendMessage("AndroidAdMob", "onInterstitialLeaveApplication", "");
    }
}
