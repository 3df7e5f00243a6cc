/*
 * Turns banner ad callbacks into flags on AndroidAdMobActivity and into Unity messages sent to the
 * game object named AndroidAdMob, with one method name per event.
 */
package com.galtatia.AndroidAdmob;

import com.google.android.gms.ads.AdListener;
import com.unity3d.player.UnityPlayer;

class AndroidAdMobListener extends AdListener
{
	@Override
	public void onAdLoaded()
	{
		AndroidAdMobActivity.mFailed = 0;
		AndroidAdMobActivity.mRecieve = 1;
		AndroidAdMobActivity.mLeaveApp = 0;
		
		// Reapplies the hidden state when InVisible was called while the ad was still loading.
		if( AndroidAdMobActivity.mVisible == 0 )
		{
			AndroidAdMobActivity.InVisible();
		}
		
		UnityPlayer.UnitySendMessage("AndroidAdMob", "onReceiveAd", "");
	}
	
    @Override
    public void onAdFailedToLoad(int errorCode) {
    	AndroidAdMobActivity.mFailed = 1;
    	AndroidAdMobActivity.mRecieve = 0;
    	UnityPlayer.UnitySendMessage("AndroidAdMob", "onFailedToReceiveAd", "");
    }        
    @Override
    public void onAdOpened() {
    	// mDismiss is 0 while the full-screen ad is open and goes back to 1 when it closes.
    	AndroidAdMobActivity.mDismiss = 0;
    	UnityPlayer.UnitySendMessage("AndroidAdMob", "onPresentScreen", "");
    }
    @Override
    public void onAdClosed() {
    	AndroidAdMobActivity.mDismiss = 1;
    	UnityPlayer.UnitySendMessage("AndroidAdMob", "onDismissScreen", "");
    }            
    @Override
    public void onAdLeftApplication() {
    	AndroidAdMobActivity.mLeaveApp = 1;
    	UnityPlayer.UnitySendMessage("AndroidAdMob", "onLeaveApplication", "");
    }
}
