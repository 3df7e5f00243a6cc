/*
 * Follows the launch chain under Robolectric: logo shows an image chosen by orientation and hands
 * over to start after 3000 ms, start opens the proxy when its splash ad ends, and the proxy
 * forwards its extras to the game. Time moves only when the main looper is idled, so each timed
 * step is checked both before and after its deadline.
 */
package com.midatec;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import com.galtatia.kodama.pj.R;
import com.unity3d.player.UnityPlayerNativeActivity;
import com.unity3d.player.UnityPlayerProxyActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Logo, then start's splash ad, then the proxy that opens the game. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private static int image(logo activity) {
        // Assumes the layout is the first child of content and the image is the layout's first
        // child; reads the resource ID its background was created from.
        ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return shadowOf(layout.getChildAt(0).getBackground()).getCreatedFromResId();
    }

    @Test
    public void logoShowsItsImageIgnoresKeysAndOpensStartAfterThreeSeconds() {
        logo activity = Robolectric.setupActivity(logo.class);
        assertEquals(R.drawable.pj0, image(activity));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // A Back press, down and up, must neither finish logo nor move it on early.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // 2900 ms and then 100 more bracket the 3000 ms delay: nothing has started just before it,
        // and start has opened exactly at it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(start.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // The +land qualifier switches to landscape resources, under which logo shows pj1 instead
        // of pj0.
        RuntimeEnvironment.setQualifiers("+land");
        assertEquals(R.drawable.pj1, image(Robolectric.setupActivity(logo.class)));
    }

    @Test
    public void startOpensTheProxyWhenItsSplashAdIsDismissed() {
        start activity = Robolectric.setupActivity(start.class);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // 6000 ms is taken as long enough for the splash time that start passes to its ad.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));
        assertEquals(UnityPlayerProxyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void proxyOpensTheGameWithItsExtrasAndFinishes() {
        UnityPlayerProxyActivity activity = Robolectric.buildActivity(UnityPlayerProxyActivity.class,
                new Intent().putExtra("level", 3)).setup().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UnityPlayerNativeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("level", 0));
        assertTrue(activity.isFinishing());
    }
}
