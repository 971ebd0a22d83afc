/*
 * Base for the app's activities: it wraps the base context with the locale from
 * AppController.wrapLocale and applies the dark-mode preference before the activity is created.
 * After creation it colours the system bars and picks light or dark bar icons from the same
 * preference, which defaults to dark when unset.
 */
package com.example.apexfooty.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.example.apexfooty.AppController;
import com.example.apexfooty.R;
import com.example.apexfooty.fragments.SettingsFragment;
import com.example.apexfooty.utils.Constants;

/**
 * Base activity that applies the saved locale, night mode and system bar colours.
 */
public class LocaleAwareActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        // The context is replaced before any resources load, so every string and layout this
        // activity reads uses the wrapped locale.
        super.attachBaseContext(AppController.wrapLocale(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The night mode must be set before super.onCreate, so the delegate builds the activity
        // with the chosen theme and does not recreate it afterwards.
        applyDarkModeIfNeeded();
        super.onCreate(savedInstanceState);
        applySystemBars();
    }

    private void applyDarkModeIfNeeded() {
        boolean isDark = getSharedPreferences(Constants.PREF_NAME, MODE_PRIVATE)
                .getBoolean(SettingsFragment.PREF_DARK_MODE, true);
        AppCompatDelegate.setDefaultNightMode(isDark
                ? AppCompatDelegate.MODE_NIGHT_YES
                : AppCompatDelegate.MODE_NIGHT_NO);
    }

    private void applySystemBars() {
        Window window = getWindow();
        // The flag lets the window draw the bar backgrounds itself, which the colour setters below
        // need to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        boolean isDark = getSharedPreferences(Constants.PREF_NAME, MODE_PRIVATE)
                .getBoolean(SettingsFragment.PREF_DARK_MODE, true);

        int statusColor = getColor(R.color.status_bar);
        int navColor    = getColor(R.color.nav_bar);

        window.setStatusBarColor(statusColor);
        window.setNavigationBarColor(navColor);

        View decor = window.getDecorView();
        // Zero clears the light-bar flags, so dark themes get light icons, while light themes get
        // dark icons on both bars.
        if (isDark) {
            decor.setSystemUiVisibility(0);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
    }
}
