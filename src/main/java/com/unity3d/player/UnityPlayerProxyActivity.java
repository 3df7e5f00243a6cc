/*
 * Forwards its launch to UnityPlayerNativeActivity with every extra of the intent it received,
 * then finishes.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opens UnityPlayerNativeActivity with the extras it was given, and finishes.
 */
public class UnityPlayerProxyActivity
  extends Activity
{
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    Intent intent = new Intent(this, UnityPlayerNativeActivity.class);
    intent.putExtras(getIntent());
    startActivity(intent);
    // Finishing at once means Back from the game does not come back here.
    finish();
  }
}
