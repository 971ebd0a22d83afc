/*
 * Maps one standings record for Gson: a league header holding nested lists of table entries. Each
 * entry carries a team, points and separate all, home and away records with goal tallies. The
 * counters are primitive int, so absent values read as 0.
 */
package com.example.apexfooty.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Standing {

    @SerializedName("league")
    public LeagueInfo league;

    public static class LeagueInfo {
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

        /**
         * Two levels of lists: each inner list is a separate run of entries, so readers must loop
         * over both. The JSON must hold an array of arrays here or parsing fails.
         */
        @SerializedName("standings")
        public List<List<StandingEntry>> standings;
    }

    public static class StandingEntry {
        @SerializedName("rank")
        public int rank;

        @SerializedName("team")
        public TeamInfo team;

        @SerializedName("points")
        public int points;

        @SerializedName("goalsDiff")
        public int goalsDiff;

        @SerializedName("group")
        public String group;

        /**
         * A plain string; nothing here splits it into individual results.
         */
        @SerializedName("form")
        public String form;

        @SerializedName("status")
        public String status;

        @SerializedName("description")
        public String description;

        @SerializedName("all")
        public Record all;

        @SerializedName("home")
        public Record home;

        @SerializedName("away")
        public Record away;

        @SerializedName("update")
        public String update;
    }

    public static class TeamInfo {
        @SerializedName("id")
        public int id;

        @SerializedName("name")
        public String name;

        @SerializedName("logo")
        public String logo;
    }

    public static class Record {
        @SerializedName("played")
        public int played;

        @SerializedName("win")
        public int win;

        @SerializedName("draw")
        public int draw;

        @SerializedName("lose")
        public int lose;

        @SerializedName("goals")
        public Goals goals;
    }

    public static class Goals {
        /**
         * The JSON key for is a Java keyword, so the field is named goalsFor and bound by the
         * annotation.
         */
        @SerializedName("for")
        public int goalsFor;

        @SerializedName("against")
        public int goalsAgainst;
    }
}
