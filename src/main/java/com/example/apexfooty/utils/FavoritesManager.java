/*
 * Keeps the user's favourite team, league and player ids as JSON arrays in shared preferences, one
 * key per kind. Each kind has the same trio: a getter that parses the stored JSON with Gson into a
 * new HashSet, a membership check built on that getter, and a toggle that reads the set, flips one
 * id, and writes the whole set back. Nothing is cached, so every call reads preferences afresh.
 */
package com.example.apexfooty.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;

public class FavoritesManager {

    /**
     * Keys inside the file named by Constants.PREF_NAME; each holds a JSON array of ids such as
     * [33,40].
     */
    private static final String PREF_FAV_TEAMS   = "fav_teams";
    private static final String PREF_FAV_LEAGUES = "fav_leagues";
    private static final String PREF_FAV_PLAYERS = "fav_players";

    /**
     * All three kinds share one preference file with the settings keys in Constants.
     */
    private static SharedPreferences prefs(Context ctx) {
        return ctx.getSharedPreferences(Constants.PREF_NAME, Context.MODE_PRIVATE);
    }

    // ── Teams ─────────────────────────────────────────────────

    public static boolean isFavoriteTeam(Context ctx, int teamId) {
        return getTeamIds(ctx).contains(teamId);
    }

    /** Returns true if now a favourite, false if removed */
    public static boolean toggleTeam(Context ctx, int teamId) {
        // Read, change, write: a present id is removed and false is returned, otherwise it is
        // added and true is returned, so two calls restore the original set.
        Set<Integer> ids = getTeamIds(ctx);
        boolean isNowFav;
        if (ids.contains(teamId)) { ids.remove(teamId); isNowFav = false; }
        else                      { ids.add(teamId);    isNowFav = true;  }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following getTeamIds already sees the change.
        saveTeamIds(ctx, ids);
        return isNowFav;
    }

    public static Set<Integer> getTeamIds(Context ctx) {
        // A missing key defaults to an empty JSON array, giving an empty set.
        String json = prefs(ctx).getString(PREF_FAV_TEAMS, "[]");
        Type t = new TypeToken<Set<Integer>>(){}.getType();
        Set<Integer> ids = new Gson().fromJson(json, t);
        // The parsed set is copied into a HashSet that callers and the toggle may change, and a
        // null parse result becomes an empty set.
        return ids != null ? new HashSet<>(ids) : new HashSet<>();
    }

    private static void saveTeamIds(Context ctx, Set<Integer> ids) {
        // Gson writes the set as a JSON array in its iteration order, which for a HashSet follows
        // no fixed order.
        prefs(ctx).edit().putString(PREF_FAV_TEAMS, new Gson().toJson(ids)).apply();
    }

    // ── Leagues ───────────────────────────────────────────────

    public static boolean isFavoriteLeague(Context ctx, int leagueId) {
        return getLeagueIds(ctx).contains(leagueId);
    }

    /**
     * Same read, change, write pattern as toggleTeam, under the league key.
     */
    public static boolean toggleLeague(Context ctx, int leagueId) {
        Set<Integer> ids = getLeagueIds(ctx);
        boolean isNowFav;
        if (ids.contains(leagueId)) { ids.remove(leagueId); isNowFav = false; }
        else                        { ids.add(leagueId);    isNowFav = true;  }
        saveLeagueIds(ctx, ids);
        return isNowFav;
    }

    /**
     * Same parsing and copying as getTeamIds, under the league key.
     */
    public static Set<Integer> getLeagueIds(Context ctx) {
        String json = prefs(ctx).getString(PREF_FAV_LEAGUES, "[]");
        Type t = new TypeToken<Set<Integer>>(){}.getType();
        Set<Integer> ids = new Gson().fromJson(json, t);
        return ids != null ? new HashSet<>(ids) : new HashSet<>();
    }

    private static void saveLeagueIds(Context ctx, Set<Integer> ids) {
        prefs(ctx).edit().putString(PREF_FAV_LEAGUES, new Gson().toJson(ids)).apply();
    }

    // ── Players ───────────────────────────────────────────────

    public static boolean isFavoritePlayer(Context ctx, int playerId) {
        return getPlayerIds(ctx).contains(playerId);
    }

    /**
     * Same read, change, write pattern as toggleTeam, under the player key.
     */
    public static boolean togglePlayer(Context ctx, int playerId) {
        Set<Integer> ids = getPlayerIds(ctx);
        boolean isNowFav;
        if (ids.contains(playerId)) { ids.remove(playerId); isNowFav = false; }
        else                        { ids.add(playerId);    isNowFav = true;  }
        savePlayerIds(ctx, ids);
        return isNowFav;
    }

    /**
     * Same parsing and copying as getTeamIds, under the player key.
     */
    public static Set<Integer> getPlayerIds(Context ctx) {
        String json = prefs(ctx).getString(PREF_FAV_PLAYERS, "[]");
        Type t = new TypeToken<Set<Integer>>(){}.getType();
        Set<Integer> ids = new Gson().fromJson(json, t);
        return ids != null ? new HashSet<>(ids) : new HashSet<>();
    }

    private static void savePlayerIds(Context ctx, Set<Integer> ids) {
        prefs(ctx).edit().putString(PREF_FAV_PLAYERS, new Gson().toJson(ids)).apply();
    }
}
