/*
 * Formats dates and times in the user's chosen time zone. Every public method builds a fresh
 * SimpleDateFormat and sets its zone from getSavedTimeZone, which reads the saved zone id from
 * shared preferences on each call. It then formats either the current moment or a Unix timestamp
 * given in seconds.
 */
package com.example.apexfooty.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.apexfooty.AppController;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

    /** Returns the user's selected timezone from SharedPreferences,
     *  falling back to Asia/Kathmandu if nothing has been saved yet. */
    private static TimeZone getSavedTimeZone() {
        // Any exception while reaching the app instance or its preferences falls back to the
        // default zone; an unknown saved id is not caught here, because TimeZone.getTimeZone
        // returns GMT for it.
        try {
            SharedPreferences prefs = AppController.getInstance()
                    .getSharedPreferences(Constants.PREF_NAME, Context.MODE_PRIVATE);
            String tzId = prefs.getString(Constants.PREF_TIMEZONE, Constants.DEFAULT_TIMEZONE);
            return TimeZone.getTimeZone(tzId);
        } catch (Exception e) {
            return TimeZone.getTimeZone(Constants.DEFAULT_TIMEZONE);
        }
    }

    public static String getTodayDate() {
        // Locale.US keeps the API date in ASCII digits whatever the app language.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        sdf.setTimeZone(getSavedTimeZone());
        return sdf.format(new Date());
    }

    public static String formatMatchTime(long timestamp) {
        // A fresh formatter per call means no SimpleDateFormat instance is shared between threads;
        // the timestamp is in seconds and is multiplied by 1000 for Date, so 1,700,000,000 becomes
        // 1,700,000,000,000 ms.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
        sdf.setTimeZone(getSavedTimeZone());
        return sdf.format(new Date(timestamp * 1000));
    }

    public static String formatMatchDate(long timestamp) {
        // Uses the device locale, so the month abbreviation follows the system language.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM", Locale.getDefault());
        sdf.setTimeZone(getSavedTimeZone());
        return sdf.format(new Date(timestamp * 1000));
    }

    public static String formatFullDate(long timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault());
        sdf.setTimeZone(getSavedTimeZone());
        return sdf.format(new Date(timestamp * 1000));
    }

    public static String getDateForDaysAhead(int days) {
        // 24L makes the product long, so large day counts do not overflow int; days 1 gives the
        // date 86,400,000 ms from now in the saved zone.
        long millis = System.currentTimeMillis() + (days * 24L * 60 * 60 * 1000);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        sdf.setTimeZone(getSavedTimeZone());
        return sdf.format(new Date(millis));
    }

    /** Returns time formatted with the short timezone name, e.g. "16:05 CET" */
    public static String formatTimeWithZone(long timestamp) {
        // The z pattern prints the zone's short name, which depends on whether daylight time is in
        // effect at that timestamp.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm z", Locale.getDefault());
        sdf.setTimeZone(getSavedTimeZone());
        return sdf.format(new Date(timestamp * 1000));
    }
}
