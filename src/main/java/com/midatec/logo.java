/*
 * Launch splash that centres a logo image chosen by screen orientation. After three seconds it
 * starts the start activity and finishes itself, and key presses are swallowed in the meantime.
 */
package com.midatec;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galtatia.kodama.pj.R;

public class logo extends Activity {
    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LinearLayout logolayout = new LinearLayout(this);
        logolayout.setOrientation(LinearLayout.VERTICAL);
        logolayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        logolayout.setGravity(Gravity.CENTER_HORIZONTAL);

        ImageView imageView = new ImageView(this);
        // Portrait uses drawable pj0; landscape and any other orientation use pj1.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
            imageView.setBackgroundResource(R.drawable.pj0);
        }else{
            imageView.setBackgroundResource(R.drawable.pj1);
        }

        logolayout.addView(imageView);
        FrameLayout.LayoutParams frame_layout_param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        frame_layout_param.gravity = Gravity.CENTER;
        addContentView(logolayout, frame_layout_param);

        // The Handler is bound to the main looper because it is created in onCreate. After 3000 ms
        // it opens start and finishes this activity, so back cannot return to the logo.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(logo.this, start.class);
                startActivity(intent);
                finish();
            }
        }, 3000);


    }

    /**
     * Returning false without calling super skips the default key handling, including back, so the
     * splash cannot be left before the timer fires.
     */
    @Override
    public boolean onKeyDown( int keyCode, KeyEvent event )
    {
        return false;
    }
}
