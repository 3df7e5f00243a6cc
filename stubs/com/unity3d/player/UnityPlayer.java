// Stand-in for Unity's engine, which can't be had here: a plain view that writes to the Android log,
// under the tag "Unity", each thing the project hands to the engine.
package com.unity3d.player;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.InputEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    public static Activity currentActivity;

    public UnityPlayer(Activity activity) {
        super(activity);
        currentActivity = activity;
    }

    /**
     * This only logs the call; Unity would deliver it to the named object's method.
     */
    public static void UnitySendMessage(String object, String method, String argument) {
        Log.i("Unity", object + "." + method + "(" + argument + ")");
    }

    /**
     * Gives a new empty Bundle on every call, unlike Unity's player, which keeps its settings.
     */
    public Bundle getSettings() {
        return new Bundle();
    }

    public boolean injectEvent(InputEvent event) {
        Log.i("Unity", "injectEvent " + event);
        return true;
    }

    public void configurationChanged(Configuration configuration) {
        Log.i("Unity", "configurationChanged " + configuration);
    }

    public void windowFocusChanged(boolean hasFocus) {
        Log.i("Unity", "windowFocusChanged " + hasFocus);
    }

    public void pause() {
        Log.i("Unity", "pause");
    }

    public void resume() {
        Log.i("Unity", "resume");
    }

    public void quit() {
        Log.i("Unity", "quit");
    }
}
