/*
 * Static entry points through which Unity drives one interstitial ad. setInterstitial stores the
 * unit id in mInterID and posts the load to the UI thread. InterstitialShow posts the show only
 * once mInterstitial exists, and isInterstitialReady returns false while it does not.
 */
package com.galtatia.AndroidAdmob;

import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.player.UnityPlayer;

public class AndroidInterstitialAdActivity
{
	private static AndroidInterstitialAdActivity		instance;
	static String mInterID;
	static InterstitialAd mInterstitial = null;
	private static boolean mLoaded;
	
	public static void Create ()
	{
		if( instance == null )
		{
			instance = new AndroidInterstitialAdActivity (  );
		}
	}
	
	public static boolean isInterstitialReady()
	{
		if( mInterstitial != null )
		{
			mLoaded = false;
			UnityPlayer.currentActivity.runOnUiThread( new Runnable(){
				public void run() { 
					mLoaded = mInterstitial.isLoaded();
				}});
			
			return mLoaded;
		}
		return false;
	}
	
	public static void setInterstitial( final String id )
	{
		mInterID = id;
		UnityPlayer.currentActivity.runOnUiThread( new InterstitialLoadRunnable() );
	}

	public static void InterstitialShow()
	{
		if( mInterstitial != null )
		{
			UnityPlayer.currentActivity.runOnUiThread( new InterstitialShowRunnable() );
		}
	}
}
