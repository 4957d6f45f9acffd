package com.rd.factory.module.common.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rd.factory.MainActivity;
import com.rd.factory.R;

/**
 * Full-screen splash image that, once resumed, opens MainActivity after a fixed delay. If the
 * screen is paused first, the pending launch is cancelled.
 */
public class SplashAct extends Activity {
    private ImageView ivSplash;
    /**
     * Kept in a field so that removeCallbacks in onPause gets the same Runnable instance that
     * postDelayed queued.
     */
    private final Runnable openMain = new Runnable() {
        @Override
        public void run() {
            startActivity(new Intent(SplashAct.this, MainActivity.class));
            finish();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ivSplash = new ImageView(this);
        // Set as the background with FIT_XY and match_parent params, so the image stretches to
        // fill the whole screen.
        ivSplash.setBackgroundResource(R.drawable.splash);
        ivSplash.setScaleType(ImageView.ScaleType.FIT_XY);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ivSplash.setLayoutParams(lp);
        setContentView(ivSplash);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Opens MainActivity after 2000 ms, then finishes so back does not return here. The
        // pending launch is cancelled while the splash is not in the foreground.
        ivSplash.postDelayed(openMain, 2000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Without this, the launch would still fire after the user leaves. Each later resume posts
        // a fresh 2000 ms delay.
        ivSplash.removeCallbacks(openMain);
    }
}
