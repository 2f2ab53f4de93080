/*
 * Splash screen that waits about two seconds and then opens one of two screens. It opens
 * GuideActivity when PUB.sharedPreferences returns an empty value for is_first_load, or
 * MainActivity with position 0 otherwise. In either case it finishes itself so it is not left on
 * the back stack. The same routing appears twice, once in the delayed runnable and once in the
 * immediate branch.
 */
package com.seldavia.nanniwan;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.seldavia.nanniwan.tool.PUB;

public class WellComeActivity extends AppCompatActivity {
    private final int SPLASH_DISPLAY_LENGHT = 2000; // 延迟两秒
    private Runnable runnable;
    private Handler handler;
    private long firstTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setTheme is called before super.onCreate so the theme applies when the window is
        // created.
        setTheme(R.style.no_wellcome);
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_well_come);
        //定义拟线程
        runnable = new Runnable() {
            public void run() {
                Intent mainIntent;
                // The value returned for is_first_load decides the route: empty leads to the
                // guide, anything else to the main screen.
                String isFirst = PUB.sharedPreferences(WellComeActivity.this, "is_first_load", "#read");
                if (TextUtils.isEmpty(isFirst)) {
                    mainIntent = new Intent(WellComeActivity.this,
                            GuideActivity.class);
                } else {
                    mainIntent = new Intent(WellComeActivity.this,
                            MainActivity.class);
                    mainIntent.putExtra("position",0);
                }
                WellComeActivity.this.startActivity(mainIntent);
                WellComeActivity.this.finish();
            }
        };

        long secondTime;
        firstTime = System.currentTimeMillis();
        secondTime = System.currentTimeMillis();
        handler = new Handler();

        // Both times are read back to back, so delay is 2000 minus the few milliseconds between
        // them, e.g. 2000 when they match. The else branch runs only when that gap reaches 2000
        // ms.
        long delay = SPLASH_DISPLAY_LENGHT + firstTime - secondTime;
        if (delay > 0) {
            handler.postDelayed(runnable, delay);
        } else {
            String isFirst = PUB.sharedPreferences(this, "is_first_load", "#read");
            Intent mainIntent;
            if (TextUtils.isEmpty(isFirst)) {
                mainIntent = new Intent(this,
                        GuideActivity.class);
            } else {
                mainIntent = new Intent(this,
                        MainActivity.class);
                mainIntent.putExtra("position",0);
            }
            this.startActivity(mainIntent);
            WellComeActivity.this.finish();
        }
    }

    /**
     * Left empty without calling super, so back presses are ignored while the splash waits.
     */
    @Override
    public void onBackPressed() {
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
