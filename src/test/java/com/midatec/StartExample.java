/*
 * Walks the app from its launcher intent under Robolectric, creating each activity in turn,
 * printing its view tree and how long it took to open the next one, and stops at
 * UnityPlayerNativeActivity, which it only builds. It then calls the message box, banner and
 * interstitial bridges in the order a game would, idling the main looper after each call so that
 * posted work runs, and prints the flags they leave. ShadowLog.stream sends the Android log to
 * standard output, so the Unity and MobclickAgent lines appear in order with the printed ones.
 */
package com.midatec;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.galtatia.AndroidAdmob.AndroidAdMobActivity;
import com.galtatia.AndroidAdmob.AndroidInterstitialAdActivity;
import com.galtatia.MsgBox.AndroidMsgBoxActivity;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerNativeActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The start (README): launches the manifest's launcher under Robolectric and follows the app as Android
 * would, printing what each screen shows and opens, and the Android log; then plays the game's scripts,
 * calling the bridges on the game's activity (built, not created). Not a test: run it with
 * mvn -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    /**
     * Renders a view as its class name, then quoted text for a TextView, then its background's
     * resource entry name, then its children in brackets, recursively; e.g. a FrameLayout holding
     * one TextView reading AD prints as FrameLayout [TextView "AD"].
     */
    private static String show(View view) {
        String text = view.getClass().getSimpleName();
        if (view instanceof TextView) text += " \"" + ((TextView) view).getText() + "\"";
        // Only a positive resource ID adds a name; a missing background, or one not loaded from a
        // resource, adds nothing.
        int image = view.getBackground() == null ? 0 : shadowOf(view.getBackground()).getCreatedFromResId();
        if (image > 0) text += " " + view.getResources().getResourceEntryName(image);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            text += (i == 0 ? " [" : ", ") + show(((ViewGroup) view).getChildAt(i));
        // The closing bracket is added only where an opening one was, that is, for a group with at
        // least one child.
        return view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0 ? text + "]" : text;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        // Starts from the launch intent the manifest declares for the package, as the home screen
        // would.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.galtatia.kodama.pj");
        // Each pass creates the activity the previous one started, until the intent names the
        // game, which is only built further down.
        while (!intent.getComponent().getClassName().equals(UnityPlayerNativeActivity.class.getName())) {
            System.out.println("opens " + intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
            System.out.println("  shows " + show(activity.findViewById(android.R.id.content)));
            long shown = SystemClock.uptimeMillis();
            // Advances the clock 100 ms at a time until the activity starts another, so the
            // printed delay is a multiple of 100 ms, e.g. 3000 for a 3000 ms timer.
            while ((intent = shadowOf(activity).getNextStartedActivity()) == null)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            System.out.println("  after " + (SystemClock.uptimeMillis() - shown) + " ms: finishing " + activity.isFinishing());
        }
        System.out.println("opens " + intent.getComponent().getClassName() + " (not created here: its signature check "
                + "finds no signature under Robolectric, and Robolectric can't create a NativeActivity)");

        // Building the game with the last intent keeps its extras; the UnityPlayer sets
        // currentActivity to it for the bridges below.
        new UnityPlayer(Robolectric.buildActivity(UnityPlayerNativeActivity.class, intent).get());
        // Unlike BridgesTest, the bridges are called on the main thread itself; the idle after
        // each call still runs whatever they post.
        AndroidMsgBoxActivity.MsgBox("Save", "Save the game?", "Yes", "No");
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("message box: IsEnd " + AndroidMsgBoxActivity.IsEnd() + ", GetBtnIndex " + AndroidMsgBoxActivity.GetBtnIndex());
        AndroidAdMobActivity.Create();
        AndroidAdMobActivity.setAdmob(1, 0, "banner-unit");
        AndroidAdMobActivity.InVisible();
        AndroidAdMobActivity.Visible();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("banner: Recieve " + AndroidAdMobActivity.Recieve() + ", Failed " + AndroidAdMobActivity.Failed());
        AndroidInterstitialAdActivity.Create();
        AndroidInterstitialAdActivity.setInterstitial("interstitial-unit");
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("interstitial: isInterstitialReady " + AndroidInterstitialAdActivity.isInterstitialReady());
        AndroidInterstitialAdActivity.InterstitialShow();
        // Dismissing the dialog runs the stub's dismiss listener, which reports the close to
        // Unity, as BridgesTest checks.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
