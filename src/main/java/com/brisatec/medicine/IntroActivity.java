/*
 * Splash screen shown full screen, in portrait only and without a title bar. After 1300 ms it
 * finishes itself and returns to whatever started it.
 */
package com.brisatec.medicine;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

public class IntroActivity extends Activity {

    RelativeLayout llIntro;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be called before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_intro);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        llIntro = (RelativeLayout)findViewById(R.id.ll_intro);

        Handler handler = new Handler();
        // A Handler created on the main thread posts to its looper, so finish() runs on the UI
        // thread after the 1300 ms delay.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        },1300);
    }
}
