/*
 * Shows and edits the app's user settings, all stored in one private SharedPreferences file named
 * by Constants.PREF_NAME. When the view is created, the fragment binds its views, copies the
 * stored values into switches and labels, and only then attaches listeners. That order matters
 * because loading clears switch listeners, so setting a switch does not fire them. Each switch
 * listener writes its key at once, while row clicks open dialogs that write only on Apply; some
 * steps also start or stop the alert service, recreate the activity, restart the process or delete
 * cache files on a worker thread. Static helpers let other code read three of the toggles with the
 * same keys and defaults.
 */
package com.example.apexfooty.fragments;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.example.apexfooty.AppController;
import com.example.apexfooty.R;
import com.example.apexfooty.utils.Constants;

/**
 * Holds a SharedPreferences handle and view references that are only usable between onViewCreated
 * and the view's destruction. Several callbacks that can run later guard with isAdded or getView
 * checks.
 */
public class SettingsFragment extends Fragment {

    // ── SharedPreferences keys ────────────────────────────────────────────────
    public  static final String PREF_DARK_MODE       = "dark_mode";
    /**
     * These keys are shared with the static helpers and with the reset dialog below. Renaming one
     * leaves any value already stored under the old name unread.
     */
    public  static final String PREF_LIVE_ALERTS     = "live_alerts";
    public  static final String PREF_MATCH_REMINDER  = "match_reminder";
    public  static final String PREF_GOAL_ALERTS     = "goal_alerts";
    public  static final String PREF_ODDS            = "show_odds";
    public  static final String PREF_PREDICTIONS     = "show_predictions";
    public  static final String PREF_LANGUAGE        = "language";

    // ── Timezone data ─────────────────────────────────────────────────────────
    private static final String[] TIMEZONE_LABELS = {
            "Kathmandu (NPT +5:45)",
            "UTC (GMT +0:00)",
            "London (GMT/BST)",
            "Paris (CET +1:00)",
            "Madrid (CET +1:00)",
            "Berlin (CET +1:00)",
            "Rome (CET +1:00)",
            "Moscow (MSK +3:00)",
            "Dubai (GST +4:00)",
            "Karachi (PKT +5:00)",
            "Kolkata (IST +5:30)",
            "Dhaka (BST +6:00)",
            "Bangkok (ICT +7:00)",
            "Singapore (SGT +8:00)",
            "Shanghai (CST +8:00)",
            "Tokyo (JST +9:00)",
            "Sydney (AEST +10:00)",
            "New York (EST -5:00)",
            "Los Angeles (PST -8:00)",
            "São Paulo (BRT -3:00)",
            "Cairo (EET +2:00)",
            "Nairobi (EAT +3:00)"
    };

    /**
     * Matched to TIMEZONE_LABELS by index, with 22 entries each. showTimezoneDialog and
     * getTimezoneLabel read TIMEZONE_LABELS[i] for TIMEZONE_IDS[i], so both arrays must change
     * together at the same position.
     */
    private static final String[] TIMEZONE_IDS = {
            "Asia/Kathmandu", "UTC", "Europe/London", "Europe/Paris",
            "Europe/Madrid", "Europe/Berlin", "Europe/Rome", "Europe/Moscow",
            "Asia/Dubai", "Asia/Karachi", "Asia/Kolkata", "Asia/Dhaka",
            "Asia/Bangkok", "Asia/Singapore", "Asia/Shanghai", "Asia/Tokyo",
            "Australia/Sydney", "America/New_York", "America/Los_Angeles",
            "America/Sao_Paulo", "Africa/Cairo", "Africa/Nairobi"
    };

    // ── Language list ─────────────────────────────────────────────────────────
    // Names shown together with their own scripts
    private static final String[] LANGUAGE_NAMES = {
            "English", "Nepali (नेपाली)", "Hindi (हिन्दी)",
            "Spanish (Español)", "French (Français)", "German (Deutsch)",
            "Italian (Italiano)", "Portuguese (Português)", "Arabic (عربي)",
            "Japanese (日本語)"
    };
    /**
     * Matched to LANGUAGE_NAMES by index, with 10 entries each. The code is what gets stored under
     * PREF_LANGUAGE; the name is only shown to the user.
     */
    private static final String[] LANGUAGE_CODES = {
            "en", "ne", "hi", "es", "fr", "de", "it", "pt", "ar", "ja"
    };

    // ── Views ─────────────────────────────────────────────────────────────────
    private SharedPreferences prefs;
    /**
     * Any of these may be null if the layout lacks its id, because findViewById then returns null.
     * Every use below checks for null first.
     */
    private Switch   switchLiveAlerts, switchMatchReminder, switchGoalAlerts;
    private Switch   switchDarkMode, switchOdds, switchPredictions;
    private View     rowTimezone, rowLanguage, rowClearCache, rowClearFavorites;
    private View     rowResetSettings, rowAbout, rowPrivacy, rowRate, rowShare;
    private TextView tvTimezoneValue, tvLanguageValue, tvCacheSize, tvAppVersion;

    /**
     * Inflates the settings layout without attaching it, because the fragment manager attaches the
     * returned view itself.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // prefs must be set before the next three calls, which all read or write through it.
        prefs = requireContext().getSharedPreferences(Constants.PREF_NAME, Context.MODE_PRIVATE);
        initViews(view);
        loadCurrentValues();
        // Listeners are attached last because loadCurrentValues clears each switch listener
        // through setSwitchSilent. Attaching them earlier would leave the switches with no
        // listeners.
        setupListeners();
    }

    // ── Bind views ────────────────────────────────────────────────────────────
    private void initViews(View v) {
        switchLiveAlerts    = v.findViewById(R.id.switch_live_alerts);
        switchMatchReminder = v.findViewById(R.id.switch_match_reminder);
        switchGoalAlerts    = v.findViewById(R.id.switch_goal_alerts);
        switchDarkMode      = v.findViewById(R.id.switch_dark_mode);
        switchOdds          = v.findViewById(R.id.switch_odds);
        switchPredictions   = v.findViewById(R.id.switch_predictions);

        rowTimezone       = v.findViewById(R.id.row_timezone);
        rowLanguage       = v.findViewById(R.id.row_language);
        rowClearCache     = v.findViewById(R.id.row_clear_cache);
        rowAbout          = v.findViewById(R.id.row_about);
        rowPrivacy        = v.findViewById(R.id.row_privacy);
        rowRate           = v.findViewById(R.id.row_rate);
        rowShare          = v.findViewById(R.id.row_share);
        rowClearFavorites = v.findViewById(R.id.row_clear_favorites);
        rowResetSettings  = v.findViewById(R.id.row_reset_settings);

        tvTimezoneValue = v.findViewById(R.id.tv_timezone_value);
        tvLanguageValue = v.findViewById(R.id.tv_language_value);
        tvCacheSize     = v.findViewById(R.id.tv_cache_size);
        tvAppVersion    = v.findViewById(R.id.tv_app_version);
    }

    // ── Load saved values into UI ─────────────────────────────────────────────
    private void loadCurrentValues() {
        // Toggles — use setSwitchSilent to avoid triggering listeners
        setSwitchSilent(switchLiveAlerts,    prefs.getBoolean(PREF_LIVE_ALERTS,    true));
        // All six toggles default to true when no value is stored. isDarkMode, showOdds,
        // showPredictions and the reset dialog use the same defaults, so a change here must be
        // mirrored there.
        setSwitchSilent(switchMatchReminder, prefs.getBoolean(PREF_MATCH_REMINDER, true));
        setSwitchSilent(switchGoalAlerts,    prefs.getBoolean(PREF_GOAL_ALERTS,    true));
        setSwitchSilent(switchDarkMode,      prefs.getBoolean(PREF_DARK_MODE,      true));
        setSwitchSilent(switchOdds,          prefs.getBoolean(PREF_ODDS,           true));
        setSwitchSilent(switchPredictions,   prefs.getBoolean(PREF_PREDICTIONS,    true));

        // Timezone — live clock updates on every settings open
        if (getView() != null) {
            // The clock view is looked up here rather than kept as a field, and the step is
            // skipped if the layout has none.
            TextView tvTzClock = getView().findViewById(R.id.tv_timezone_clock);
            if (tvTzClock != null) {
                String tzId = prefs.getString(Constants.PREF_TIMEZONE,
                        Constants.DEFAULT_TIMEZONE);
                java.text.SimpleDateFormat sdf =
                        new java.text.SimpleDateFormat("HH:mm",
                                java.util.Locale.getDefault());
                // TimeZone.getTimeZone falls back to GMT for an ID it does not recognise, so an
                // unknown stored ID shows GMT time instead of failing.
                sdf.setTimeZone(java.util.TimeZone.getTimeZone(tzId));
                tvTzClock.setText(sdf.format(new java.util.Date()));
            }
        }

        // Timezone
        String savedTz = prefs.getString(Constants.PREF_TIMEZONE, Constants.DEFAULT_TIMEZONE);
        // getTimezoneLabel shows the raw ID when the stored value is not one of TIMEZONE_IDS.
        if (tvTimezoneValue != null) tvTimezoneValue.setText(getTimezoneLabel(savedTz));

        // Language
        String lang = prefs.getString(PREF_LANGUAGE, "en");
        // getLanguageName shows an unknown stored code as English.
        if (tvLanguageValue != null) tvLanguageValue.setText(getLanguageName(lang));

        // Version
        if (tvAppVersion != null) {
            tvAppVersion.setText("Version 1.0.0");
        }

        // Calculate cache size
        calculateCacheSize();
    }

    /** Sets switch state silently without triggering its listener */
    private void setSwitchSilent(Switch sw, boolean checked) {
        if (sw == null) return;
        // setChecked calls any attached listener, which would write the key again, show a toast,
        // touch the alert service or, for dark mode, recreate the activity; clearing the listener
        // first avoids that. The listener is not put back, so callers must run setupListeners
        // afterwards.
        sw.setOnCheckedChangeListener(null);
        sw.setChecked(checked);
    }

    // ── Set click/change listeners ────────────────────────────────────────────
    private void setupListeners() {

        // Notification toggles
        if (switchLiveAlerts != null)
            switchLiveAlerts.setOnCheckedChangeListener((btn, checked) -> {
                // apply() updates the in-memory preferences at once, so handleAlertService already
                // sees the new value when it reads PREF_LIVE_ALERTS next.
                prefs.edit().putBoolean(PREF_LIVE_ALERTS, checked).apply();
                handleAlertService();
                showToast(checked
                        ? "Live match alerts enabled"
                        : "Live match alerts disabled");
            });

        if (switchMatchReminder != null)
            switchMatchReminder.setOnCheckedChangeListener((btn, checked) -> {
                // Only the preference is written here; no service call is made for reminders.
                prefs.edit().putBoolean(PREF_MATCH_REMINDER, checked).apply();
                showToast(checked
                        ? "Match reminders enabled (15 min before kick-off)"
                        : "Match reminders disabled");
            });

        if (switchGoalAlerts != null)
            switchGoalAlerts.setOnCheckedChangeListener((btn, checked) -> {
                prefs.edit().putBoolean(PREF_GOAL_ALERTS, checked).apply();
                // Goal alerts share the alert service with live alerts, so both flags decide
                // whether it runs.
                handleAlertService();
                showToast(checked ? "Goal notifications enabled"
                        : "Goal notifications disabled");
            });

        // Appearance
        if (switchDarkMode != null)
            switchDarkMode.setOnCheckedChangeListener((btn, checked) -> {
                prefs.edit().putBoolean(PREF_DARK_MODE, checked).apply();
                // The activity is recreated so the new mode takes effect. That rebuilds this
                // fragment's view, and onViewCreated then reloads every value.
                AppController.applyDarkMode(checked);
                if (getActivity() != null) getActivity().recreate();
            });

        if (switchOdds != null)
            switchOdds.setOnCheckedChangeListener((btn, checked) -> {
                prefs.edit().putBoolean(PREF_ODDS, checked).apply();
                showToast(checked ? "Odds shown in match detail"
                        : "Odds hidden");
            });

        if (switchPredictions != null)
            switchPredictions.setOnCheckedChangeListener((btn, checked) -> {
                prefs.edit().putBoolean(PREF_PREDICTIONS, checked).apply();
                showToast(checked ? "Predictions shown in match detail"
                        : "Predictions hidden");
            });

        // Timezone
        if (rowTimezone != null)
            rowTimezone.setOnClickListener(v -> showTimezoneDialog());

        // Language
        if (rowLanguage != null)
            rowLanguage.setOnClickListener(v -> showLanguageDialog());

        // Cache & Storage
        if (rowClearCache != null)
            rowClearCache.setOnClickListener(v -> showClearCacheDialog());

        if (rowClearFavorites != null)
            rowClearFavorites.setOnClickListener(v -> showClearFavoritesDialog());

        if (rowResetSettings != null)
            rowResetSettings.setOnClickListener(v -> showResetDialog());

        // About
        if (rowAbout != null)
            rowAbout.setOnClickListener(v -> showAboutDialog());

        if (rowPrivacy != null)
            rowPrivacy.setOnClickListener(v -> showPrivacyDialog());

        // A market: URI opens the store listing for this package; openUrl shows a toast if no app
        // can handle it.
        if (rowRate != null)
            rowRate.setOnClickListener(v ->
                    openUrl("market://details?id=" + requireContext().getPackageName()));

        if (rowShare != null)
            rowShare.setOnClickListener(v -> shareApp());
    }

    // ── Timezone picker ───────────────────────────────────────────────────────
    private void showTimezoneDialog() {
        String current = prefs.getString(Constants.PREF_TIMEZONE,
                Constants.DEFAULT_TIMEZONE);
        // Preselects the stored timezone. If it is not in TIMEZONE_IDS, index 0 is preselected, so
        // pressing Apply without touching the list stores TIMEZONE_IDS[0].
        int checkedIdx = 0;
        for (int i = 0; i < TIMEZONE_IDS.length; i++) {
            if (TIMEZONE_IDS[i].equals(current)) { checkedIdx = i; break; }
        }

        // Appends the current HH:mm in each zone to its label; for example, a zone at UTC+5:30
        // shows [15:30] when UTC is 10:00. A new formatter is made per zone because each needs its
        // own setTimeZone.
        String[] labelsWithTime = new String[TIMEZONE_IDS.length];
        for (int i = 0; i < TIMEZONE_IDS.length; i++) {
            java.util.TimeZone tz = java.util.TimeZone.getTimeZone(TIMEZONE_IDS[i]);
            java.text.SimpleDateFormat sdf =
                    new java.text.SimpleDateFormat("HH:mm", java.util.Locale.getDefault());
            sdf.setTimeZone(tz);
            String timeNow = sdf.format(new java.util.Date());
            labelsWithTime[i] = TIMEZONE_LABELS[i] + "  [" + timeNow + "]";
        }

        // A one-element array is used because the lambda can only capture effectively final locals
        // but must record the clicked row. Apply reads it and Cancel discards it, so nothing is
        // saved until Apply.
        final int[] selected = {checkedIdx};

        new AlertDialog.Builder(requireContext())
                .setTitle("Select Timezone")
                .setSingleChoiceItems(labelsWithTime, checkedIdx,
                        (dialog, which) -> selected[0] = which)
                .setPositiveButton("Apply", (dialog, which) -> {
                    String newTz = TIMEZONE_IDS[selected[0]];
                    prefs.edit().putString(Constants.PREF_TIMEZONE, newTz).apply();
                    if (tvTimezoneValue != null)
                        tvTimezoneValue.setText(TIMEZONE_LABELS[selected[0]]);
                    // Show current local time in selected timezone
                    if (getView() != null) {
                        // Refreshes the clock the same way loadCurrentValues does, so the screen
                        // matches the new zone without being reopened.
                        TextView tv = getView().findViewById(R.id.tv_timezone_clock);
                        if (tv != null) {
                            java.text.SimpleDateFormat sdf =
                                    new java.text.SimpleDateFormat("HH:mm",
                                            java.util.Locale.getDefault());
                            sdf.setTimeZone(java.util.TimeZone.getTimeZone(newTz));
                            tv.setText(sdf.format(new java.util.Date()));
                        }
                    }
                    showToast("Timezone: " + TIMEZONE_LABELS[selected[0]]);
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    // ── Language picker ───────────────────────────────────────────────────────
    private void showLanguageDialog() {
        String current = prefs.getString(PREF_LANGUAGE, "en");
        // Uses the same preselect rule as the timezone picker: an unknown stored code preselects
        // index 0, which is English.
        int checkedIdx = 0;
        for (int i = 0; i < LANGUAGE_CODES.length; i++) {
            if (LANGUAGE_CODES[i].equals(current)) { checkedIdx = i; break; }
        }

        final int[] selected = {checkedIdx};

        new AlertDialog.Builder(requireContext())
                .setTitle("Select Language")
                .setSingleChoiceItems(LANGUAGE_NAMES, checkedIdx,
                        (dialog, which) -> selected[0] = which)
                .setPositiveButton("Apply", (dialog, which) -> {
                    String newLang      = LANGUAGE_CODES[selected[0]];
                    String newLangName  = LANGUAGE_NAMES[selected[0]];

                    // The code is saved before the restart prompt, so choosing Later still keeps
                    // the new language for the next start.
                    prefs.edit().putString(PREF_LANGUAGE, newLang).apply();
                    if (tvLanguageValue != null)
                        tvLanguageValue.setText(newLangName);

                    // Prompt restart to apply the new language
                    showRestartDialog("Language Changed",
                            "Restart the app to apply " + newLangName + "?");
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    private void showRestartDialog(String title, String message) {
        new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("Restart Now", (d, w) -> restartApp())
                .setNegativeButton("Later", null)
                .show();
    }

    private void restartApp() {
        android.content.Intent intent = new android.content.Intent(
                requireContext(), com.example.apexfooty.MainActivity.class);
        // NEW_TASK together with CLEAR_TASK starts MainActivity at the root of a fresh task and
        // removes the existing activities. The process is then killed, so nothing held in memory
        // carries into the next run.
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK
                | android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
                | android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK);
        requireContext().startActivity(intent);
        if (getActivity() != null) getActivity().finish();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    // ── Privacy Policy ────────────────────────────────────────────────────────
    private void showPrivacyDialog() {
        // Build a scrollable TextView inside the dialog
        android.widget.ScrollView scrollView = new android.widget.ScrollView(requireContext());
        // setPadding and setLineSpacing take pixels, so the spacing varies with screen density.
        scrollView.setPadding(48, 24, 48, 24);
        TextView tv = new TextView(requireContext());
        tv.setText(getPrivacyPolicyText());
        tv.setTextSize(13f);
        tv.setTextColor(requireContext().getColor(R.color.text_primary));
        tv.setLineSpacing(4f, 1f);
        scrollView.addView(tv);

        new AlertDialog.Builder(requireContext())
                .setTitle("Privacy Policy")
                .setView(scrollView)
                .setPositiveButton("I Understand", null)
                .setNeutralButton("Copy Text", (d, w) -> {
                    android.content.ClipboardManager cm =
                            (android.content.ClipboardManager)
                                    requireContext().getSystemService(
                                            Context.CLIPBOARD_SERVICE);
                    // The text is built again from getPrivacyPolicyText, so the copied text is the
                    // same as the displayed one.
                    android.content.ClipData clip = android.content.ClipData.newPlainText(
                            "Privacy Policy", getPrivacyPolicyText());
                    // If the clipboard service is unavailable, nothing is copied and no toast is
                    // shown.
                    if (cm != null) {
                        cm.setPrimaryClip(clip);
                        showToast("Copied to clipboard");
                    }
                })
                .show();
    }

    /**
     * Returns one fixed string, used both for the dialog and for the clipboard copy.
     */
    private String getPrivacyPolicyText() {
        return "APEXFOOTY — PRIVACY POLICY\n"
                + "Last updated: June 2026\n\n"

                + "1. INFORMATION WE COLLECT\n"
                + "ApexFooty does not collect, store, or transmit any personal information "
                + "to our servers. All your preferences (favorite teams, leagues, players, "
                + "settings) are stored locally on your device only.\n\n"

                + "2. FOOTBALL DATA\n"
                + "Match data, scores, standings, and player statistics are fetched from "
                + "API-Football (api-sports.io). We do not store this data beyond temporary "
                + "caching for performance. Please refer to API-Football's privacy policy "
                + "for their data practices.\n\n"

                + "3. LOCAL STORAGE\n"
                + "The following data is stored locally on your device:\n"
                + "• Your favorite teams, leagues, and players (IDs only)\n"
                + "• App preferences (timezone, language, dark mode, etc.)\n"
                + "• Cached images and API responses (cleared on cache clear)\n\n"

                + "4. NOTIFICATIONS\n"
                + "If you enable live match alerts or goal notifications, the app runs a "
                + "background service to check for live match updates. No notification data "
                + "is sent to external servers. You can disable notifications at any time "
                + "in Settings.\n\n"

                + "5. ADVERTISING\n"
                + "ApexFooty may display advertisements through Google AdMob in future "
                + "versions. AdMob may collect device identifiers and usage data in "
                + "accordance with Google's privacy policy. You can opt out of "
                + "personalized ads in your device settings under Google > Ads.\n\n"

                + "6. THIRD-PARTY SERVICES\n"
                + "• API-Football (api-sports.io) — football data\n"
                + "• Google AdMob — advertising (future)\n"
                + "• Google Play Services — app distribution\n\n"

                + "7. CHILDREN'S PRIVACY\n"
                + "ApexFooty is not directed at children under 13. We do not knowingly "
                + "collect any information from children.\n\n"

                + "8. CHANGES TO THIS POLICY\n"
                + "We may update this privacy policy from time to time. Changes will be "
                + "reflected in the 'Last updated' date above. Continued use of the app "
                + "constitutes acceptance of any changes.\n\n"

                + "9. CONTACT\n"
                + "If you have any questions about this privacy policy, please contact us "
                + "through the app's feedback option or via the Google Play Store listing.\n\n"

                + "© 2026 ApexFooty. All rights reserved.";
    }

    // ── Public static helpers ─────────────────────────────────────────────────
    public static boolean showOdds(Context ctx) {
        // Reads the toggle straight from the shared file, so callers need no fragment instance.
        // The default of true matches loadCurrentValues.
        return ctx.getSharedPreferences(Constants.PREF_NAME,
                Context.MODE_PRIVATE)
                .getBoolean(PREF_ODDS, true);
    }

    /**
     * Uses the same file and default as showOdds, for the predictions toggle.
     */
    public static boolean showPredictions(Context ctx) {
        return ctx.getSharedPreferences(Constants.PREF_NAME,
                Context.MODE_PRIVATE)
                .getBoolean(PREF_PREDICTIONS, true);
    }

    /**
     * Same pattern for dark mode. It must keep the true default that showResetDialog writes and
     * passes to applyDarkMode.
     */
    public static boolean isDarkMode(Context ctx) {
        return ctx.getSharedPreferences(Constants.PREF_NAME,
                Context.MODE_PRIVATE)
                .getBoolean(PREF_DARK_MODE, true);
    }

    // ── Notification alerts ───────────────────────────────────────────────────
    private void handleAlertService() {
        // Stop the service when both alert types are off, otherwise start it
        boolean live = prefs.getBoolean(PREF_LIVE_ALERTS, true);
        // Both flags come from prefs, which the calling listener or the reset dialog has already
        // updated.
        boolean goal = prefs.getBoolean(PREF_GOAL_ALERTS, true);
        // When both alert types are off, the service is stopped and nothing else runs; starting
        // needs at least one of them on.
        if (!live && !goal) {
            com.example.apexfooty.services.BootReceiver.stopAlertService(requireContext());
            return;
        }
        // From TIRAMISU on, posting notifications needs a runtime permission. Without it, this
        // method requests the permission and returns, leaving onRequestPermissionsResult to start
        // the service once the user answers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && requireContext().checkSelfPermission(
                Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED) {
            // 101 is the request code that onRequestPermissionsResult matches to recognise this
            // request.
            requestPermissions(
                    new String[]{Manifest.permission.POST_NOTIFICATIONS}, 101);
            return;
        }
        com.example.apexfooty.services.BootReceiver.startAlertService(requireContext());
        // Below S, the alert service is also started directly: with startForegroundService from O
        // on, and with plain startService before that.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            android.content.Intent alertIntent =
                    new android.content.Intent(requireContext(),
                            com.example.apexfooty.services.MatchAlertService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                requireContext().startForegroundService(alertIntent);
            else requireContext().startService(alertIntent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int code,
                                           @NonNull String[] perms,
                                           @NonNull int[] grants) {
        super.onRequestPermissionsResult(code, perms, grants);
        // When granted, the service is started only through BootReceiver. The direct start in
        // handleAlertService is not needed here because this path is reached only from TIRAMISU
        // on, where that branch is skipped.
        if (code == 101 && grants.length > 0 &&
                grants[0] == PackageManager.PERMISSION_GRANTED) {
            com.example.apexfooty.services.BootReceiver
                    .startAlertService(requireContext());
        } else if (code == 101) {
            // Revert toggles silently if permission denied
            setSwitchSilent(switchLiveAlerts, false);
            setSwitchSilent(switchGoalAlerts, false);
            // setSwitchSilent removed both listeners, so they are attached again, and the prefs
            // are then set to false to match the switches. An empty grants array, as when the
            // request is cancelled, also lands in this branch.
            setupListeners();
            prefs.edit()
                    .putBoolean(PREF_LIVE_ALERTS, false)
                    .putBoolean(PREF_GOAL_ALERTS, false).apply();
            showToast("Notification permission required for alerts");
        }
    }

    // ── Cache management ──────────────────────────────────────────────────────
    private void showClearCacheDialog() {
        // Measures the cache on the UI thread to put its size in the message; for example, 1536
        // bytes reads "Clear 1.5 KB of cached images and API data?".
        String size = getCacheSizeString();
        new AlertDialog.Builder(requireContext())
                .setTitle("Clear Cache")
                .setMessage("Clear " + size + " of cached images and API data?")
                .setPositiveButton("Clear", (d, w) -> performClearCache())
                .setNegativeButton("Cancel", null)
                .show();
    }

    /**
     * Clears Glide's memory cache on the calling UI thread, then deletes the disk caches on a new
     * thread and posts a refresh back. Failures are ignored, and the success toast is shown either
     * way.
     */
    private void performClearCache() {
        // Ensure Glide operations run on main thread
        try { Glide.get(requireContext()).clearMemory(); }
        catch (Exception ignored) {}
        showToast("Clearing cache…");

        // The application context is captured, so the worker thread does not depend on the
        // fragment staying attached.
        Context appCtx = requireContext().getApplicationContext();
        new Thread(() -> {
            try {
                // Glide disk cache must be cleared on background thread
                Glide.get(appCtx).clearDiskCache();
                // Clear our API cache folder
                java.io.File apiCache = new java.io.File(
                        appCtx.getCacheDir(), "api_cache");
                // The api_cache folder is inside getCacheDir, and the next call then removes the
                // whole cache directory tree.
                deleteDir(apiCache);
                // Clear other app cache
                deleteDir(appCtx.getCacheDir());
            } catch (Exception e) { /* ignore */ }

            // Post result back to UI thread
            if (isAdded()) {
                // isAdded is checked first because requireActivity throws once the fragment is
                // detached, which can happen while the deletion runs.
                requireActivity().runOnUiThread(() -> {
                    calculateCacheSize();
                    showToast("Cache cleared successfully");
                });
            }
        }).start();
    }

    private void deleteDir(java.io.File dir) {
        // Deletes depth-first, removing children before their parent, because File.delete fails on
        // a non-empty directory. listFiles returns null for an unreadable directory, in which case
        // only dir.delete is tried; failed deletes are not reported.
        if (dir == null || !dir.exists()) return;
        java.io.File[] files = dir.listFiles();
        if (files != null) for (java.io.File f : files) {
            if (f.isDirectory()) deleteDir(f); else f.delete();
        }
        dir.delete();
    }

    /**
     * Sizes the cache on a worker thread and posts the formatted text to tvCacheSize on the UI
     * thread. The result is dropped if the fragment is no longer added.
     */
    private void calculateCacheSize() {
        // Run on background thread — never block UI
        new Thread(() -> {
            String result = formatSize(folderSize(requireContext().getCacheDir()));
            if (isAdded()) {
                requireActivity().runOnUiThread(() -> {
                    if (tvCacheSize != null)
                        tvCacheSize.setText(result);
                });
            }
        }).start();
    }

    private long folderSize(java.io.File dir) {
        // Sums file lengths recursively; for example, a.bin of 1000 bytes plus sub/b.bin of 500
        // bytes gives 1500. A missing directory or a null listing counts as 0.
        if (dir == null || !dir.exists()) return 0;
        long s = 0;
        java.io.File[] files = dir.listFiles();
        if (files == null) return s; // return 0 if null instead of NPE
        for (java.io.File f : files)
            s += f.isDirectory() ? folderSize(f) : f.length();
        return s;
    }

    private String getCacheSizeString() {
        return formatSize(folderSize(requireContext().getCacheDir()));
    }

    private String formatSize(long bytes) {
        // Uses 1024-based units with one decimal: 0 or less gives "0 B", 1023 gives "1023 B", 1536
        // gives "1.5 KB" and 5242880 gives "5.0 MB". Anything from 1 MB up, however large, stays
        // in MB, and the default locale may print a comma as the decimal mark.
        if (bytes <= 0) return "0 B";
        if (bytes < 1024)       return bytes + " B";
        if (bytes < 1024*1024)  return String.format(java.util.Locale.getDefault(), "%.1f KB", bytes/1024.0);
        return String.format(java.util.Locale.getDefault(), "%.1f MB", bytes/(1024.0*1024));
    }

    // ── Clear favorites ───────────────────────────────────────────────────────
    private void showClearFavoritesDialog() {
        new AlertDialog.Builder(requireContext())
                .setTitle("Clear All Favorites")
                .setMessage("This will remove all favorite teams, leagues, and players. "
                        + "This cannot be undone.")
                .setPositiveButton("Clear All", (d, w) -> {
                    // Removes only the three favorite keys from the same preferences file; the
                    // settings keys are left alone.
                    prefs.edit()
                            .remove("fav_teams")
                            .remove("fav_leagues")
                            .remove("fav_players")
                            .apply();
                    showToast("All favorites cleared");
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    // ── Reset settings ────────────────────────────────────────────────────────
    private void showResetDialog() {
        new AlertDialog.Builder(requireContext())
                .setTitle("Reset Settings")
                .setMessage("Reset all settings to defaults?\nYour favorites will not be affected.")
                .setPositiveButton("Reset", (d, w) -> {
                    // Writes every key that loadCurrentValues reads back to its default in one
                    // edit. The favorite keys are left untouched, as the dialog message says.
                    prefs.edit()
                            .putBoolean(PREF_LIVE_ALERTS,    true)
                            .putBoolean(PREF_MATCH_REMINDER, true)
                            .putBoolean(PREF_GOAL_ALERTS,    true)
                            .putBoolean(PREF_DARK_MODE,      true)
                            .putBoolean(PREF_ODDS,           true)
                            .putBoolean(PREF_PREDICTIONS,    true)
                            .putString(Constants.PREF_TIMEZONE, Constants.DEFAULT_TIMEZONE)
                            .putString(PREF_LANGUAGE,        "en")
                            .apply();
                    loadCurrentValues();
                    // loadCurrentValues detaches the switch listeners; attach them again
                    setupListeners();
                    // Live and goal alerts are on again, so the alert service is started as the
                    // switches do.
                    handleAlertService();
                    // The default mode is applied without recreating the activity, unlike the dark
                    // mode switch listener.
                    AppController.applyDarkMode(true);
                    showToast("Settings reset to defaults");
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    // ── About dialog ──────────────────────────────────────────────────────────
    private void showAboutDialog() {
        // Shows a fixed informational text with a single OK button that only closes the dialog.
        new AlertDialog.Builder(requireContext())
                .setTitle("ApexFooty 1.0.0")
                .setMessage(
                        "A premium football app powered by\n"
                                + "API-Football (api-sports.io)\n\n"
                                + "Features:\n"
                                + "• Live scores & match events\n"
                                + "• World Cup 2026 tracker\n"
                                + "• Standings, stats & lineups\n"
                                + "• Top scorers & assists\n"
                                + "• Transfers & trophies\n"
                                + "• Match predictions\n"
                                + "• Favorites with fixtures feed\n"
                                + "• Live match & goal alerts\n\n"
                                + "Data: api-sports.io\n"
                                + "© 2026 ApexFooty")
                .setPositiveButton("OK", null)
                .show();
    }

    // ── Utils ─────────────────────────────────────────────────────────────────
    private void openUrl(String url) {
        try {
            // Any failure to start the view intent, such as no app for the URI, becomes a toast
            // instead of a crash.
            startActivity(new android.content.Intent(
                    android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url)));
        } catch (Exception e) { showToast("Could not open link"); }
    }

    private void shareApp() {
        try {
            // Builds a text/plain ACTION_SEND wrapped in a chooser. The store link in the text is
            // built from this app's package name.
            android.content.Intent share =
                    new android.content.Intent(android.content.Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(android.content.Intent.EXTRA_SUBJECT, "ApexFooty");
            share.putExtra(android.content.Intent.EXTRA_TEXT,
                    "Check out ApexFooty — the best football app!\n"
                            + "Live scores, World Cup 2026, standings and more.\n"
                            + "https://play.google.com/store/apps/details?id="
                            + requireContext().getPackageName());
            startActivity(android.content.Intent.createChooser(share, "Share ApexFooty"));
        } catch (Exception e) { showToast("Could not share"); }
    }

    // ── Helpers ───────────────────────────────────────────────────────────────
    private String getTimezoneLabel(String tzId) {
        // Searches the 22 IDs in order and returns the raw ID when none matches.
        for (int i = 0; i < TIMEZONE_IDS.length; i++)
            if (TIMEZONE_IDS[i].equals(tzId)) return TIMEZONE_LABELS[i];
        return tzId;
    }

    private String getLanguageName(String code) {
        // Falls back to "English" for any unknown code, including null, since equals(null) is
        // false.
        for (int i = 0; i < LANGUAGE_CODES.length; i++)
            if (LANGUAGE_CODES[i].equals(code)) return LANGUAGE_NAMES[i];
        return "English";
    }

    private void showToast(String msg) {
        // Toasts are skipped once the fragment is detached, because getContext would then be null.
        // Worker-thread callbacks and dialog buttons can reach this after detachment.
        if (isAdded())
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
