package com.example.apexfooty;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatDelegate;

import com.example.apexfooty.fragments.SettingsFragment;
import com.example.apexfooty.services.MatchAlertService;
import com.example.apexfooty.utils.Constants;

import java.util.Locale;

/**
 * The application: keeps the instance for code without a Context (DateUtils) and applies the
 * saved language and night mode.
 */
public class AppController extends Application {

    /**
     * Set in onCreate, so it is null for any code that runs before the application is created.
     */
    private static AppController instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The alert channels exist from the start, before any alert can be posted.
        MatchAlertService.createChannels(this);
    }

    public static AppController getInstance() {
        return instance;
    }

    /** Returns a context whose configuration carries the language saved under "language". */
    public static Context wrapLocale(Context base) {
        String lang = base.getSharedPreferences(Constants.PREF_NAME, Context.MODE_PRIVATE)
                .getString(SettingsFragment.PREF_LANGUAGE, "en");
        Locale locale = new Locale(lang);
        // This also changes the process-wide default, so formatting done outside the returned
        // context follows the saved language too.
        Locale.setDefault(locale);
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.setLocale(locale);
        return base.createConfigurationContext(config);
    }

    public static void applyDarkMode(boolean dark) {
        AppCompatDelegate.setDefaultNightMode(dark
                ? AppCompatDelegate.MODE_NIGHT_YES
                : AppCompatDelegate.MODE_NIGHT_NO);
    }
}
