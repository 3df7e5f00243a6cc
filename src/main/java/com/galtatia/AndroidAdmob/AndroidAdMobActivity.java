/*
 * Holds a single AdMob banner for a Unity game as static state. setAdmob stores placement, size
 * and ad unit id, then builds the AdView on the UI thread, lays it over the activity content and
 * requests an ad. AndroidAdMobListener writes the load, failure, dismiss and leave flags into the
 * package-private fields, and Unity polls them through Recieve, Failed and Dismiss. Visible and
 * InVisible record the wanted state in mVisible and change the view only once it exists, so calls
 * made before setAdmob only set the flag.
 */
package com.galtatia.AndroidAdmob;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.unity3d.player.UnityPlayer;

public class AndroidAdMobActivity
{
	private static AndroidAdMobActivity	instance;
	private	static AdView mAdView = null;
	
	private static int mPos;
	private static int mSize;
	private static String mId;

	static final int bannerViewID = 1713033990;
	
	/**
	 * Written by AndroidAdMobListener from the ad callbacks; 1 means the event happened, 0 means
	 * it has not or was reset.
	 */
	static int mRecieve;
	static int mFailed;
	static int mDismiss;
	static int mLeaveApp;
	
	
	/**
	 * Wanted visibility, 1 shown and 0 hidden; the listener reads it after each load so a banner
	 * hidden before its ad arrived is hidden again.
	 */
	static int mVisible;
	private static int mOldVisible;
	
	public static void Create()
	{
		if( instance==null ) instance = new AndroidAdMobActivity();
	}

	public static int Recieve()
	{
		return mRecieve;
	}
	public static int Failed()
	{
		return mFailed;
	}
	public static int Dismiss()
	{
		return mDismiss;
	}

	public static void Visible()
	{
		mVisible = 1;
		if( mAdView != null )
		{
			// Android views may only be changed on the UI thread, so the change is posted there.
			UnityPlayer.currentActivity.runOnUiThread( new Runnable(){
				public void run() { 
					mAdView.setVisibility( View.VISIBLE );
				}});
			}
		}
	public static void InVisible()
	{
		mVisible = 0;
		if( mAdView != null )
		{
			UnityPlayer.currentActivity.runOnUiThread( new Runnable(){
				public void run() { 
					mAdView.setVisibility( View.GONE );
				}});
		}
	}
	public static void setAdmob( final int pos, final int size, final String id )
	{
		mPos = pos;
		mSize = size;
		mId = id;

		// Cleared for the new banner so Unity does not read a load or failure left over from an
		// earlier one.
		mRecieve = 0;
		mFailed = 0;
		
		mVisible = 1;
		mOldVisible = 1;
		
		UnityPlayer.currentActivity.runOnUiThread( new Runnable(){
			public void run() {
				mAdView = new AdView( UnityPlayer.currentActivity );
				mAdView.setId( bannerViewID );
				// Size code 0 picks the fixed-size banner; any other value picks the smart banner
				// that spans the screen width.
				mAdView.setAdSize( mSize == 0 ? AdSize.BANNER : AdSize.SMART_BANNER );
				mAdView.setAdUnitId( mId );
				mAdView.setAdListener( new AndroidAdMobListener() );

				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT );
				// Position code 0 puts the banner at top centre; any other value puts it at bottom
				// centre.
				params.gravity = Gravity.CENTER_HORIZONTAL | ( mPos == 0 ? Gravity.TOP : Gravity.BOTTOM );
				UnityPlayer.currentActivity.addContentView( mAdView, params );

				mAdView.loadAd( new AdRequest.Builder().build() );
			} });
	}
}
