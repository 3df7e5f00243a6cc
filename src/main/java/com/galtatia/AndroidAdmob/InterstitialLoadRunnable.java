/*
 * Replaces the shared interstitial in AndroidInterstitialAdActivity with a new one tied to
 * UnityPlayer.currentActivity and the stored mInterID, then starts a load whose events go to a
 * fresh InterstitialAdListener.
 */
package com.galtatia.AndroidAdmob;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.player.UnityPlayer;

/**
 * Posted by setInterstitial: builds the interstitial for ad unit mInterID and loads it.
 */
class InterstitialLoadRunnable implements Runnable {
	public void run() 
	{
		// UnityPlayer.currentActivity must already be set, which constructing a UnityPlayer does.
		AndroidInterstitialAdActivity.mInterstitial = new InterstitialAd( UnityPlayer.currentActivity );
		AndroidInterstitialAdActivity.mInterstitial.setAdUnitId( AndroidInterstitialAdActivity.mInterID );
		AndroidInterstitialAdActivity.mInterstitial.setAdListener( new InterstitialAdListener() );
		AndroidInterstitialAdActivity.mInterstitial.loadAd( new AdRequest.Builder().build() );
	}
}
