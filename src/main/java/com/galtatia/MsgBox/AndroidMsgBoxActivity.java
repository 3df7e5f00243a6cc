package com.galtatia.MsgBox;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.unity3d.player.UnityPlayer;

/**
 * Non-blocking alert dialogs. The caller polls IsEnd until a button is pressed or the dialog is
 * cancelled, then reads GetBtnIndex.
 */
public class AndroidMsgBoxActivity
{

		private static boolean mIsEnd = false;
		private static int mBtnindex = 0;
		private static AlertDialog.Builder alertDialog;

		//--------------------------------------------------------------------------------------------------------------

		public static int GetBtnIndex()
		{
			return mBtnindex;
		}

		public static boolean IsEnd()
		{
			return mIsEnd;
		}


		/**
		 * Single-button form, so after the press, back or an outside touch the index is always 0.
		 */
		public static void MsgBox( String argTitle, String argMessage, String argButton )
		{
			// Reset before showing so a poll never sees the result of the previous dialog.
			mBtnindex = 0;
			mIsEnd = false;

			final Activity activity = UnityPlayer.currentActivity;

			alertDialog = new AlertDialog.Builder( activity );

		    alertDialog.setTitle( argTitle );
		    alertDialog.setMessage( argMessage );
		        
		    alertDialog.setPositiveButton( argButton, new DialogInterface.OnClickListener()
		        	{ public void onClick( DialogInterface dialog, int which ){ mIsEnd = true; } });
		    alertDialog.setOnCancelListener( new DialogInterface.OnCancelListener()
		        	{ public void onCancel( DialogInterface dialog ){ mIsEnd = true; } });

		    // The builder is filled on the calling thread, but show must run on the UI thread.
		    activity.runOnUiThread( new Runnable() { public void run() { alertDialog.show(); } });

		}
	
		/**
		 * Positive button gives index 0 and negative gives 1; either one sets the end flag. Back or an
		 * outside touch cancels the dialog and counts as the negative button.
		 */
		public static void MsgBox( String argTitle, String argMessage, String buttonA, String buttonB )
		{
			mBtnindex = 0;
			mIsEnd = false;

			final Activity activity = UnityPlayer.currentActivity;

			alertDialog = new AlertDialog.Builder( activity );

		    alertDialog.setTitle( argTitle );
		    alertDialog.setMessage( argMessage );
		        
		    alertDialog.setPositiveButton( buttonA, new DialogInterface.OnClickListener()
		        	{
		        		public void onClick( DialogInterface dialog, int which ){ mBtnindex = 0; mIsEnd = true; }
		        	});
		        
		    alertDialog.setNegativeButton( buttonB, new DialogInterface.OnClickListener()
		        	{
		        		public void onClick( DialogInterface dialog, int which ){ mBtnindex = 1; mIsEnd = true; }
		        	});
		    alertDialog.setOnCancelListener( new DialogInterface.OnCancelListener()
		        	{ public void onCancel( DialogInterface dialog ){ mBtnindex = 1; mIsEnd = true; } });

		    activity.runOnUiThread( new Runnable() { public void run() { alertDialog.show(); } });

		}

}
