package com.galtatia.AndroidAdmob;

import com.google.android.gms.ads.AdView;
import com.unity3d.player.UnityPlayer;

/**
 * All state is static; Create makes at most one instance, and later calls do nothing.
 */
public class AndroidAdMobActivity
{
	private static AndroidAdMobActivity	instance;
	private	static AdView mAdView = null;
	
	private static int mPos;
	private static int mSize;
	private static String mId;

	static final int bannerViewID = 1713033990;
	
	/**
	 * Set by AndroidAdMobListener. Each flag is 0 or 1, and Unity reads them through the getters
	 * below.
	 */
	static int mRecieve;
	static int mFailed;
	static int mDismiss;
	static int mLeaveApp;
	
	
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
			UnityPlayer.currentActivity.runOnUiThread( new Runnable(){
				public void run() { 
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
				}});
		}
	}
	/**
	 * Clears the receive and failed flags and marks the banner visible before any load result can
	 * arrive.
	 */
	public static void setAdmob( final int pos, final int size, final String id )
	{
		mPos = pos;
		mSize = size;
		mId = id;

		mRecieve = 0;
		mFailed = 0;
		
		mVisible = 1;
		mOldVisible = 1;
		
		UnityPlayer.currentActivity.runOnUiThread( new Runnable(){
			public void run() {
			} });
	}
}
