/*
 * Shows the shared interstitial only once its load has finished; before that, a call does nothing.
 */
package com.galtatia.AndroidAdmob;

/**
 * Posted by InterstitialShow: shows the interstitial when it is loaded.
 */
class InterstitialShowRunnable implements Runnable
{
	public void run() 
	{
		if( AndroidInterstitialAdActivity.mInterstitial.isLoaded() )
		{
			AndroidInterstitialAdActivity.mInterstitial.show();
		}
	}
}
