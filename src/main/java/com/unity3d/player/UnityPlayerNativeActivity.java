/*
 * Hosts the Unity player in a native activity, forwarding input, focus, configuration and
 * lifecycle events to mUnityPlayer. It layers ads and analytics on the same lifecycle. onCreate
 * first runs KTInit, which sets up analytics and the banner and interstitial managers and exits
 * the process unless the package signature passes a hash check. Each resume may show an
 * interstitial and a bottom banner, and pause and resume are also reported to analytics.
 */
package com.unity3d.player;

import android.app.Activity;
import android.app.NativeActivity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.IOException;
import java.io.InputStream;

import com.pujia.api.PujiaABManager;
import com.pujia.api.PujiaAIManager;
import com.pujia.api.listener.PujiaABListener;
import com.pujia.api.listener.PujiaAIListener;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;

public class UnityPlayerNativeActivity
  extends NativeActivity
{
  protected UnityPlayer mUnityPlayer;

  LinearLayout adlayout;
  Activity me;
  /**
   * 0 before any banner request, 1 after the first one, 2 once paused and eligible to show, 3
   * while an interstitial is showing.
   */
  int interstitialState=0;
  /**
   * Runs before super.onCreate, so no window content or Unity player exists yet; me keeps the
   * activity for ad callbacks whose own this is the listener.
   */
  private void KTInit() {
    me = this;
    AnalyticsConfig.setAppkey("YOUR_UMENG_APP_KEY");
    AnalyticsConfig.setChannel("与木灵玩耍吧");
    AnalyticsConfig.enableEncrypt(true);

    String APPKEY = "YOUR_PUJIA_APP_KEY";
    PujiaAIManager.getInstance().init(this,APPKEY);
    PujiaABManager.getInstance().init(this,APPKEY);
    PackageManager pm ;
    String mee;
    int ss ;

    try {
      pm = getPackageManager();
      PackageInfo pi = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
      // Only the first signing certificate is read; if the package cannot be found, the process
      // exits at once.
      mee = pi.signatures[0].toCharsString();
    } catch (PackageManager.NameNotFoundException e) {
      System.exit(0);
      return;
    }
    // Exit unless the APK signature matches the expected one
    ss = mee.hashCode();
    // A match returns, and onCreate goes on to build the player; otherwise System.exit ends the
    // whole process, not just this activity.
    if(ss == -773051704)return;else {
      System.exit( 0 );
      return;
    }
  }

  /**
   * Cleared as soon as a request is issued and set again only by the close button.
   */
  boolean canRequestBanner = true;
  /** Brings the banner back 5 minutes after the close button; cancelled at destroy. */
  CountDownTimer bannerTimer;
  /**
   * Adds an empty layout at bottom centre over the Unity view and asks the banner manager to fill
   * it. On success it also adds a close button at bottom right.
   */
  private void showBanner()
  {
    if(canRequestBanner){
      adlayout = new LinearLayout(this);
      adlayout.setGravity (Gravity.CENTER_HORIZONTAL);
      FrameLayout.LayoutParams frame_layout_param = new FrameLayout.LayoutParams (
              FrameLayout.LayoutParams.WRAP_CONTENT,
              FrameLayout.LayoutParams.WRAP_CONTENT);
      frame_layout_param.gravity = Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM;
      addContentView(adlayout, frame_layout_param);


      PujiaABManager.getInstance().loadBannerAD(this, adlayout, new PujiaABListener() {
        @Override
        public void onSuccess() {
          final ImageView imageView = new ImageView(me);
          imageView.setClickable(true);

          // The image is read from the assets folder inside the APK through the class loader, and
          // try-with-resources closes the stream after decoding; an IOException is ignored.
          try (InputStream closeImage = this.getClass().getResourceAsStream("/assets/adclose_btn.png")) {
            imageView.setBackgroundDrawable(new BitmapDrawable(closeImage));
          } catch (IOException e) {
          }

          // Fixed 60 by 60 pixel button, raised 40 pixels from the bottom edge.
          FrameLayout.LayoutParams frame_layout_param = new FrameLayout.LayoutParams(60, 60);
          frame_layout_param.bottomMargin = 40;
          frame_layout_param.topMargin = 40;
          frame_layout_param.gravity = Gravity.RIGHT|Gravity.BOTTOM;
          me.addContentView(imageView, frame_layout_param);

          imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              // Closing empties the layout and hides the button rather than removing it. Each
              // close makes a new timer and overwrites bannerTimer, so onDestroy can cancel only
              // the latest one.
              adlayout.removeAllViews();
              imageView.setVisibility(View.INVISIBLE);
              canRequestBanner = true;

              bannerTimer = new CountDownTimer(300000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                  showBanner();
                }
              }.start();
            }
          });

        }

        @Override
        public void onFailure() {
        }
      });
      // Cleared before any callback arrives, so after a failed load no further banner is requested
      // until a close button sets it again.
      canRequestBanner = false;
      // Only the first banner request arms the interstitial path; later requests leave a higher
      // state alone.
      if(interstitialState==0) {
        interstitialState = 1;
      }




    }
  }

  private void showInterstitial(){
    // Example: on the first resume the state is 0, so nothing shows and showBanner sets it to 1. A
    // pause then sets 2, and the next resume shows an interstitial. Success holds the state at 3
    // so resumes do not stack interstitials, and closing returns it to 2.
    if(interstitialState==2) {
      PujiaAIManager.getInstance().show(this, new PujiaAIListener() {
        @Override
        public void onSuccess() {
          interstitialState = 3;
        }

        @Override
        public void onFailure() {
        }

        @Override
        public void onClosed() {
          interstitialState = 2;
        }
      });
    }
  }
  public boolean dispatchKeyEvent(KeyEvent event)
  {
    // Multiple-key events go straight to Unity, and all others use normal dispatch.
    if (event.getAction() == KeyEvent.ACTION_MULTIPLE) {
      return this.mUnityPlayer.injectEvent(event);
    }
    return super.dispatchKeyEvent(event);
  }

  public void onConfigurationChanged(Configuration newConfig)
  {
    super.onConfigurationChanged(newConfig);
    this.mUnityPlayer.configurationChanged(newConfig);
  }

  protected void onCreate(Bundle savedInstanceState)
  {
      KTInit();
    // Window features must be requested before any content is set.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    super.onCreate(savedInstanceState);
    // Passing null stops NativeActivity from taking the window surface, leaving it to the
    // UnityPlayer view set as content below.
    getWindow().takeSurface(null);

    setTheme(android.R.style.Theme_NoTitleBar_Fullscreen);
    getWindow().setFormat(PixelFormat.RGBX_8888);

    this.mUnityPlayer = new UnityPlayer(this);
    // The hide_status_bar player setting, true when absent, decides whether the window is made
    // fullscreen.
    if (this.mUnityPlayer.getSettings().getBoolean("hide_status_bar", true))
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
          WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(this.mUnityPlayer);
    this.mUnityPlayer.requestFocus();
  }

  protected void onDestroy()
  {
    // A banner closed earlier may still have its timer pending; cancelling it stops showBanner
    // from running after the player has quit.
    if (bannerTimer != null)
      bannerTimer.cancel();
    this.mUnityPlayer.quit();

    super.onDestroy();
  }

  /**
   * Generic motion, key and touch events go straight to the Unity player, whose return value
   * reports whether it consumed them.
   */
  public boolean onGenericMotionEvent(MotionEvent event)
  {
    return this.mUnityPlayer.injectEvent(event);
  }

  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    return this.mUnityPlayer.injectEvent(event);
  }

  public boolean onKeyUp(int keyCode, KeyEvent event)
  {
    return this.mUnityPlayer.injectEvent(event);
  }

  protected void onPause()
  {
    // The first pause after the first banner request makes an interstitial eligible from the next
    // resume.
    if(interstitialState==1){
      interstitialState = 2;
    }

    MobclickAgent.onPause(this);
    super.onPause();
    this.mUnityPlayer.pause();
  }

  protected void onResume()
  {
      // showBanner does nothing unless canRequestBanner is set, so resumes do not stack banners.
      showInterstitial();
      // Runs after showInterstitial, so on the first resume the state is still 0 and no
      // interstitial is tried.
      showBanner();
      MobclickAgent.onResume(this);

      super.onResume();
    this.mUnityPlayer.resume();
  }

  public boolean onTouchEvent(MotionEvent event)
  {
    return this.mUnityPlayer.injectEvent(event);
  }

  public void onWindowFocusChanged(boolean hasFocus)
  {
    super.onWindowFocusChanged(hasFocus);
    this.mUnityPlayer.windowFocusChanged(hasFocus);
  }
}
