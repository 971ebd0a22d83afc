/*
 * Holds app-wide fixed values: preference keys and the default time zone, World Cup league, season
 * and team ids, intent extra keys, match status codes, league ids, the current season and cache
 * lifetimes.
 */
package com.example.apexfooty.utils;

public class Constants {
    // Shared Preferences Keys
    public static final String PREF_NAME = "FootballProPrefs";
    public static final String PREF_FAVORITE_TEAM = "favorite_team";
    public static final String PREF_FAVORITE_LEAGUE = "favorite_league";
    public static final String PREF_NOTIFICATIONS = "notifications";
    public static final String PREF_THEME = "dark_theme";
    public static final String PREF_TIMEZONE = "user_timezone";
    /**
     * DateUtils uses this when no zone has been saved or reading preferences fails.
     */
    public static final String DEFAULT_TIMEZONE = "Asia/Kathmandu";

// ══════════════════════════════════════════════════════
// WORLD CUP 2026 CONSTANTS
// ══════════════════════════════════════════════════════
    public static final int WORLD_CUP_LEAGUE_ID = 1;
    public static final int WORLD_CUP_SEASON = 2026;

    public static final int WORLD_CUP_CLUBS_ID = 15;

    public static final int WORLD_CUP_QUALIFIERS_CAF = 29;
    public static final int WORLD_CUP_QUALIFIERS_AFC = 30;

// World Cup team IDs
    public static final int[] WORLD_CUP_TEAM_IDS = {
            1,
            6,
            95,
            15,
            3720,
            2863,
            3723,
            9,
            768,
            7850,
            5630,
            10,
            7,
            3371,
            3376,
            5,
            3,
            3377,
            2408,
            307,
            36,
            3472,
            8,
            21,
            3380,
            2413,
            27,
            46,
            3375,
            3382,
            73,
            31,
            2411,
            3383,
            26,
            43,
            2419,
            3727,
            3374,
            3379,
            3385,
            3381,
            3378,
            3384
    };

    // Intent Extras
    public static final String EXTRA_FIXTURE_ID = "fixture_id";
    public static final String EXTRA_LEAGUE_ID = "league_id";
    public static final String EXTRA_TEAM_ID = "team_id";
    public static final String EXTRA_PLAYER_ID = "player_id";
    public static final String EXTRA_SEASON = "season";
    
    // Match Status
    public static final String STATUS_NOT_STARTED = "NS";
    public static final String STATUS_HALF_TIME = "HT";
    public static final String STATUS_ET = "ET";
    public static final String STATUS_PENALTIES = "P";
    public static final String STATUS_FINISHED = "FT";
    public static final String STATUS_FINISHED_AET = "AET";
    public static final String STATUS_FINISHED_PEN = "PEN";
    public static final String STATUS_POSTPONED = "PST";
    public static final String STATUS_CANCELLED = "CANC";
    public static final String STATUS_SUSPENDED = "SUSP";
    public static final String STATUS_LIVE_1H = "1H";
    public static final String STATUS_LIVE_2H = "2H";
    
    // League IDs
    public static final int PREMIER_LEAGUE_ID = 39;
    public static final int CHAMPIONS_LEAGUE_ID = 2;
    public static final int EUROPA_LEAGUE_ID = 3;
    public static final int LA_LIGA_ID = 140;
    public static final int BUNDESLIGA_ID = 78;
    public static final int SERIE_A_ID = 135;
    public static final int LIGUE_1_ID = 61;
    /**
     * Holds the same value as CHAMPIONS_LEAGUE_ID, so either name matches the same league.
     */
    public static final int UCL_ID = 2;
    
    // Season
    public static final int CURRENT_SEASON = 2024;
    
    // Refresh intervals (milliseconds)
    public static final long CACHE_DURATION_LIVE = 30 * 1000;      // 30 seconds
    /**
     * The int products stay far below the int limit, 3,600,000 at most, before being widened to
     * long.
     */
    public static final long CACHE_DURATION_FIXTURES = 5 * 60 * 1000;  // 5 minutes
    public static final long CACHE_DURATION_STANDINGS = 60 * 60 * 1000; // 1 hour
}
