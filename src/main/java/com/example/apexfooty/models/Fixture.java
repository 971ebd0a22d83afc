/*
 * Maps one fixture record as Gson reads it, each nested static class filled from the JSON key
 * named in its annotation, with no constructors or logic. The top-level object ties together
 * fixture details, league, the two teams, the goal count, a per-stage score breakdown and an event
 * list. Goals and Team are reused wherever the JSON repeats their shape. Boxed fields (Integer,
 * Boolean) stay null when a key is absent or null, while primitive fields fall back to 0 or false.
 */
package com.example.apexfooty.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Fixture {

    @SerializedName("fixture")
    public FixtureInfo fixture;

    @SerializedName("league")
    public League league;

    @SerializedName("teams")
    public Teams teams;

    @SerializedName("goals")
    public Goals goals;

    @SerializedName("score")
    public Score score;

    /**
     * Null when the JSON has no events key, because Gson leaves a missing list null rather than
     * empty, so callers must check before iterating.
     */
    @SerializedName("events")
    public List<Event> events;

    // ── FIXTURE ──────────────────────────────────────────────────
    public static class FixtureInfo {

        @SerializedName("id")
        public int id;

        @SerializedName("date")
        public String date;

        @SerializedName("timestamp")
        public long timestamp;

        @SerializedName("venue")
        public Venue venue;

        @SerializedName("status")
        public Status status;

        @SerializedName("timezone")
        public String timezone;

        @SerializedName("referee")
        public String referee;
    }

    public static class Venue {
        @SerializedName("id")
        public Integer id;

        @SerializedName("name")
        public String name;

        @SerializedName("city")
        public String city;
    }

    public static class Status {
        /**
         * The JSON keys long and short are Java keywords, so the fields take other names and the
         * annotation does the binding.
         */
        @SerializedName("long")
        public String longStatus;

        @SerializedName("short")
        public String shortStatus;

        /**
         * Integer so a null elapsed stays null instead of reading as minute 0.
         */
        @SerializedName("elapsed")
        public Integer elapsed;
    }
    // ─────────────────────────────────────────────────────────────

    public static class League {
        @SerializedName("id")
        public int id;

        @SerializedName("name")
        public String name;

        @SerializedName("country")
        public String country;

        @SerializedName("logo")
        public String logo;

        @SerializedName("flag")
        public String flag;

        @SerializedName("season")
        public int season;

        @SerializedName("round")
        public String round;
    }

    public static class Teams {
        @SerializedName("home")
        public Team home;

        @SerializedName("away")
        public Team away;
    }

    public static class Team {
        @SerializedName("id")
        public int id;

        @SerializedName("name")
        public String name;

        @SerializedName("logo")
        public String logo;

        @SerializedName("winner")
        public Boolean winner;
    }

    public static class Goals {
        /**
         * Integer rather than int so a null score stays null and is not mistaken for 0 goals; the
         * same class serves each Score stage.
         */
        @SerializedName("home")
        public Integer home;

        @SerializedName("away")
        public Integer away;
    }

    public static class Score {
        @SerializedName("halftime")
        public Goals halftime;

        @SerializedName("fulltime")
        public Goals fulltime;

        @SerializedName("extratime")
        public Goals extratime;

        @SerializedName("penalty")
        public Goals penalty;
    }

    // ── EVENTS ───────────────────────────────────────────────────
    public static class Event {
        @SerializedName("time")
        public EventTime time;

        /**
         * Reuses Team, so winner exists here too; it stays null when an event item has no winner
         * key.
         */
        @SerializedName("team")
        public Team team;

        @SerializedName("player")
        public PlayerRef player;

        @SerializedName("assist")
        public PlayerRef assist;

        @SerializedName("type")
        public String type;

        @SerializedName("detail")
        public String detail;

        @SerializedName("comments")
        public String comments;
    }

    public static class EventTime {
        /**
         * Primitive int, unlike extra: an absent or null elapsed reads as 0, while a missing extra
         * stays null.
         */
        @SerializedName("elapsed")
        public int elapsed;

        @SerializedName("extra")
        public Integer extra;
    }

    public static class PlayerRef {
        @SerializedName("id")
        public Integer id;

        @SerializedName("name")
        public String name;
    }
    // ─────────────────────────────────────────────────────────────
}
