/*
 * Shows a brief animated splash screen, then opens MainActivity. The saved dark-mode choice is
 * applied to the whole app before the activity is created, and the screen runs fullscreen. The
 * logo grows from half size while the app name and tagline fade in, and a delayed post on a
 * main-thread handler starts the main screen; onDestroy removes that post.
 */
package com.example.apexfooty.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.example.apexfooty.MainActivity;
import com.example.apexfooty.R;
import com.example.apexfooty.fragments.SettingsFragment;
import com.example.apexfooty.utils.Constants;

public class SplashActivity extends LocaleAwareActivity {

    /**
     * Delay in milliseconds before MainActivity starts, longer than the 1600 ms the text fade
     * needs to finish.
     */
    private static final int SPLASH_DURATION = 2500;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Apply saved theme before super.onCreate
        SharedPreferences prefs = getSharedPreferences(Constants.PREF_NAME, MODE_PRIVATE);
        // With no stored value the app starts in dark mode.
        boolean isDark = prefs.getBoolean(SettingsFragment.PREF_DARK_MODE, true);
        AppCompatDelegate.setDefaultNightMode(
                isDark ? AppCompatDelegate.MODE_NIGHT_YES
                       : AppCompatDelegate.MODE_NIGHT_NO);

        // The night mode is set first so this activity is created with the chosen theme and does
        // not have to be recreated.
        super.onCreate(savedInstanceState);
        // Fullscreen is set before the layout is inflated, so the splash draws without the status
        // bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        ImageView logo = findViewById(R.id.iv_splash_logo);
        TextView appName = findViewById(R.id.tv_app_name);
        TextView tagline = findViewById(R.id.tv_tagline);

        // Logo scale animation
        ScaleAnimation scale = new ScaleAnimation(0.5f, 1f, 0.5f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(800);
        // Keeps the logo at full size after the 800 ms animation instead of snapping back to its
        // starting scale.
        scale.setFillAfter(true);
        logo.startAnimation(scale);

        // Text fade-in
        AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(1000);
        // The fade runs from 600 ms to 1600 ms, so the text starts to appear just before the logo
        // reaches full size.
        fadeIn.setStartOffset(600);
        fadeIn.setFillAfter(true);
        appName.startAnimation(fadeIn);
        // One animation object drives both views, so the app name and tagline fade in together.
        tagline.startAnimation(fadeIn);

        // After SPLASH_DURATION the app opens MainActivity and finishes the splash, so Back does
        // not return to it. A splash destroyed before then (Back, rotation) opens nothing.
        handler.postDelayed(() -> {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            finish();
        }, SPLASH_DURATION);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback on this handler, which is the delayed launch
        // posted in onCreate.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
