/*
 * Robolectric tests of how UnityPlayerNativeActivity hosts the game, read through the log lines
 * that the stub UnityPlayer and MobclickAgent write and through the children of the content view.
 * setUp builds the activity without creating it, so it sets game.me and mUnityPlayer by hand, and
 * resume() pairs onResume with a looper idle so that posted banner and interstitial work runs. The
 * tests cover forwarding of input and lifecycle, the first bottom banner with its close button,
 * the return of a closed banner after 300 s, and which resume shows an interstitial.
 */
package com.unity3d.player;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** The game's host, behind its signature check: the activity is built, not created (README). */
@RunWith(RobolectricTestRunner.class)
public class GameHostTest {
    private UnityPlayerNativeActivity game;
    private ViewGroup content;

    @Before
    public void setUp() {
        game = Robolectric.buildActivity(UnityPlayerNativeActivity.class).get();
        game.me = game; // as KTInit sets it
        // The input and lifecycle calls below are forwarded to mUnityPlayer, so it has to be set
        // before any of them.
        game.mUnityPlayer = new UnityPlayer(game);
        content = game.findViewById(android.R.id.content);
    }

    private void resume() {
        game.onResume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> logged(String tag) {
        // Keeps each message's first word, adding " end" when it contains " end ": "session end
        // UnityPlayerNativeActivity after 12 ms" becomes "session end", and "injectEvent KeyEvent
        // {…}" becomes "injectEvent".
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg.split(" ")[0] + (log.msg.contains(" end ") ? " end" : ""))
                .collect(Collectors.toList());
    }

    @Test
    public void inputFocusConfigurationAndLifecycleReachThePlayerAndAnalytics() {
        assertTrue(game.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertTrue(game.onKeyUp(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A)));
        // A character event (ACTION_MULTIPLE with text) also reaches injectEvent, giving the third
        // of the five.
        assertTrue(game.dispatchKeyEvent(new KeyEvent(0, "kodama", 0, 0)));
        assertTrue(game.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)));
        assertTrue(game.onGenericMotionEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_MOVE, 1, 1, 0)));
        game.onWindowFocusChanged(true);
        game.onConfigurationChanged(new Configuration(game.getResources().getConfiguration()));
        resume();
        game.onPause();
        game.onDestroy();
        // Five injectEvent lines, for key down, key up, the character event, touch and generic
        // motion; onDestroy shows up as quit.
        assertEquals(List.of("injectEvent", "injectEvent", "injectEvent", "injectEvent", "injectEvent",
                "windowFocusChanged", "configurationChanged", "resume", "pause", "quit"), logged("Unity"));
        // onResume logs "session" and onPause logs "session end".
        assertEquals(List.of("session", "session end"), logged("MobclickAgent"));
    }

    @Test
    public void firstResumeShowsOneBottomBannerWithACloseButton() {
        resume();
        game.onPause();
        resume();
        // Two resumes around a pause still give one banner and one close button, so they are added
        // on the first resume only.
        assertEquals(2, content.getChildCount());
        View banner = content.getChildAt(0);
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        // One child: the ad that the stub banner added once the looper was idled.
        assertEquals(1, ((ViewGroup) banner).getChildCount());
        View close = content.getChildAt(1);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) close.getLayoutParams();
        assertEquals(List.of(60, 60, Gravity.RIGHT | Gravity.BOTTOM), List.of(params.width, params.height, params.gravity));
        // A real bitmap, not an empty drawable, backs the close button.
        assertNotNull(((BitmapDrawable) close.getBackground()).getBitmap());
        assertEquals(View.VISIBLE, close.getVisibility());
    }

    @Test
    public void closeButtonRemovesTheBannerUntilItReturnsFiveMinutesLater() {
        resume();
        content.getChildAt(1).performClick();
        // Close empties the banner container and hides the button, but keeps both views in
        // content.
        assertEquals(0, ((ViewGroup) content.getChildAt(0)).getChildCount());
        assertEquals(View.INVISIBLE, content.getChildAt(1).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(299));
        assertEquals(2, content.getChildCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // At 299 s content still has its two views; 2 s later, past 300 s, it has four: a new
        // container holding one ad at index 2 and a new visible close button at index 3.
        assertEquals(4, content.getChildCount());
        assertEquals(1, ((ViewGroup) content.getChildAt(2)).getChildCount());
        assertEquals(View.VISIBLE, content.getChildAt(3).getVisibility());
    }

    @Test
    public void interstitialShowsOnTheResumeAfterThePauseThatFollowedTheFirstBanner() {
        game.onPause();
        resume();
        // The first resume only adds the banner; no interstitial shows yet, even though a pause
        // came before it.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        game.onPause();
        resume();
        // The resume after the pause that followed the banner is the first to show an
        // interstitial.
        AlertDialog interstitial = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(interstitial.isShowing());
        interstitial.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        game.onPause();
        resume();
        // Every later pause and resume shows a fresh dialog, not the one already dismissed.
        assertNotSame(interstitial, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
