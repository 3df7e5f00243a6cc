/*
 * Robolectric tests that call the message box, banner and interstitial bridges from a worker
 * thread, as the game's scripts do, then drain the main looper so the UI work those bridges post
 * actually runs. Results are read back through the bridges' static getters, the children of the
 * content view, and the messages that the stub UnityPlayer logs under the tag "Unity". setUp
 * builds the game activity without creating it and constructs a UnityPlayer on it, so
 * UnityPlayer.currentActivity points at it, as InterstitialLoadRunnable needs.
 */
package com.galtatia.AndroidAdmob;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.galtatia.MsgBox.AndroidMsgBoxActivity;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerNativeActivity;
import java.lang.reflect.Field;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** The bridges that the game's scripts call from their own thread. */
@RunWith(RobolectricTestRunner.class)
public class BridgesTest {
    private UnityPlayerNativeActivity game;

    @Before
    public void setUp() {
        // The activity is built, not created, so its onCreate never runs; only its window and
        // content view are used.
        game = Robolectric.buildActivity(UnityPlayerNativeActivity.class).get();
        // The constructor sets UnityPlayer.currentActivity to game; the instance itself is not
        // kept.
        new UnityPlayer(game);
    }

    /** Calls the bridges from another thread, as the game's scripts do, then lets the UI thread run. */
    private static void unity(Runnable script) throws InterruptedException {
        Thread thread = new Thread(script);
        thread.start();
        thread.join();
        // join first makes sure the script has posted all its work; idling before it ended could
        // find an empty queue and miss that work.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean unityGot(String message) {
        // Matches the exact text the stub UnitySendMessage logs for object AndroidAdMob with an
        // empty argument, e.g. AndroidAdMob.onReceiveAd().
        return ShadowLog.getLogsForTag("Unity").stream().anyMatch(log -> log.msg.equals("AndroidAdMob." + message + "()"));
    }

    private static void press(int button) {
        // AlertDialog delivers a button click through a posted message, so the idle after it is
        // what runs the listener.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void cancel() {
        // cancel() takes the same path as Back or a touch outside; its listener also arrives by a
        // posted message, hence the idle.
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View banner() {
        ViewGroup content = game.findViewById(android.R.id.content);
        // The banner is taken to be the content view's last child, since the bridge adds it after
        // anything already there.
        return content.getChildAt(content.getChildCount() - 1);
    }

    @Test
    public void messageBoxTellsWhichButtonEndedIt() throws Exception {
        unity(() -> AndroidMsgBoxActivity.MsgBox("Save", "Save the game?", "Yes", "No"));
        assertFalse(AndroidMsgBoxActivity.IsEnd());
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(AndroidMsgBoxActivity.IsEnd());
        // On the two-button box the negative button gives index 1.
        assertEquals(1, AndroidMsgBoxActivity.GetBtnIndex());

        unity(() -> AndroidMsgBoxActivity.MsgBox("Saved", "The game is saved.", "OK"));
        assertFalse(AndroidMsgBoxActivity.IsEnd());
        // A new box clears both flags when MsgBox is called: not ended, index 0, before any press.
        assertEquals(0, AndroidMsgBoxActivity.GetBtnIndex());
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(AndroidMsgBoxActivity.IsEnd());
        assertEquals(0, AndroidMsgBoxActivity.GetBtnIndex());

        unity(() -> AndroidMsgBoxActivity.MsgBox("Save", "Save the game?", "Yes", "No"));
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(AndroidMsgBoxActivity.IsEnd());
        assertEquals(0, AndroidMsgBoxActivity.GetBtnIndex());

        // Back or a touch outside cancels the dialog: it ends it, as the negative button would.
        unity(() -> AndroidMsgBoxActivity.MsgBox("Saved", "The game is saved.", "OK"));
        cancel();
        assertTrue(AndroidMsgBoxActivity.IsEnd());
        unity(() -> AndroidMsgBoxActivity.MsgBox("Save", "Save the game?", "Yes", "No"));
        cancel();
        assertTrue(AndroidMsgBoxActivity.IsEnd());
        // Cancelling the two-button box ends it with index 1, the same as the negative button.
        assertEquals(1, AndroidMsgBoxActivity.GetBtnIndex());
    }

    @Test
    public void bannerIsBuiltAtTheAskedEdgeLoadsAndShowsOrHidesAsUnityAsks() throws Exception {
        Field adView = AndroidAdMobActivity.class.getDeclaredField("mAdView");
        adView.setAccessible(true);
        // mAdView is a private static field; setting it to null by reflection makes setAdmob take
        // its first-banner path even if an earlier test in the same JVM left a banner behind.
        adView.set(null, null); // the game's first banner
        AndroidAdMobActivity.Create();
        unity(() -> {
            AndroidAdMobActivity.setAdmob(1, 0, "banner-unit");
            AndroidAdMobActivity.InVisible(); // before the banner exists; the load keeps it hidden
        });
        assertEquals(AndroidAdMobActivity.bannerViewID, banner().getId());
        // setAdmob(1, 0, …) places the banner at CENTER_HORIZONTAL | BOTTOM; the later (0, 1) call
        // gives TOP.
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner().getLayoutParams()).gravity);
        assertEquals(1, AndroidAdMobActivity.Recieve());
        assertEquals(0, AndroidAdMobActivity.Failed());
        assertTrue(unityGot("onReceiveAd"));
        // InVisible ran before the banner existed, yet the loaded banner ends GONE, so the hidden
        // state is kept and applied after the load.
        assertEquals(View.GONE, banner().getVisibility());
        unity(AndroidAdMobActivity::Visible);
        assertEquals(View.VISIBLE, banner().getVisibility());
        unity(AndroidAdMobActivity::InVisible);
        assertEquals(View.GONE, banner().getVisibility());

        unity(() -> AndroidAdMobActivity.setAdmob(0, 1, "banner-unit"));
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.TOP, ((FrameLayout.LayoutParams) banner().getLayoutParams()).gravity);
        // After the second setAdmob the banner is at the top and visible, so the earlier InVisible
        // no longer holds.
        assertEquals(View.VISIBLE, banner().getVisibility());
    }

    @Test
    public void bannerFailureAndScreenEventsSetTheFlags() {
        // The listener is called directly, with no load, to check how each callback sets the
        // flags.
        AndroidAdMobListener listener = new AndroidAdMobListener();
        listener.onAdLoaded();
        listener.onAdFailedToLoad(3);
        assertEquals(1, AndroidAdMobActivity.Failed());
        // A failure after a success moves Failed to 1 and Recieve back to 0.
        assertEquals(0, AndroidAdMobActivity.Recieve());
        assertTrue(unityGot("onFailedToReceiveAd"));
        listener.onAdOpened();
        assertEquals(0, AndroidAdMobActivity.Dismiss());
        listener.onAdClosed();
        // Dismiss is 0 while the ad screen is open and 1 once it closes.
        assertEquals(1, AndroidAdMobActivity.Dismiss());
        assertTrue(unityGot("onPresentScreen") && unityGot("onDismissScreen"));
    }

    @Test
    public void interstitialLoadsShowsAndReportsEachEventToUnity() throws Exception {
        AndroidInterstitialAdActivity.Create();
        unity(() -> AndroidInterstitialAdActivity.setInterstitial("interstitial-unit"));
        // The stub loads on the next turn of the main loop, so the idle inside unity() is enough
        // to make it ready.
        assertTrue(AndroidInterstitialAdActivity.isInterstitialReady());
        assertTrue(unityGot("onInterstitialReceiveAd"));
        unity(AndroidInterstitialAdActivity::InterstitialShow);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTrue(unityGot("onInterstitialPresentScreen"));
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(unityGot("onInterstitialDismissScreen"));
        // Ready goes false only after the dismissal, because the stub clears its loaded flag in
        // the dialog's dismiss listener.
        assertFalse(AndroidInterstitialAdActivity.isInterstitialReady());
    }
}
