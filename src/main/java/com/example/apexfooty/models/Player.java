/*
 * Maps one player record as Gson reads it: a PlayerInfo with identity and physical details, plus a
 * list of PlayerStats that each tie one team and league to counters grouped by category. Each
 * nested class is filled reflectively from the JSON key in its annotation, with no constructors or
 * logic. Most counters are Integer, so absent or null values stay null. The few primitive int and
 * boolean fields read 0 or false in that case.
 */
package com.example.apexfooty.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Player {

    @SerializedName("player")
    public PlayerInfo player;

    /**
     * Each entry carries its own team and league, so one player may have several; null if the key
     * is absent, so check before reading an element.
     */
    @SerializedName("statistics")
    public List<PlayerStats> statistics;

    public static class PlayerInfo {
        @SerializedName("id")
        public int id;

        @SerializedName("name")
        public String name;

        @SerializedName("firstname")
        public String firstname;

        @SerializedName("lastname")
        public String lastname;

        @SerializedName("age")
        public int age;

        @SerializedName("nationality")
        public String nationality;

        /**
         * Kept as strings, so any numeric use needs parsing by the caller.
         */
        @SerializedName("height")
        public String height;

        @SerializedName("weight")
        public String weight;

        @SerializedName("photo")
        public String photo;

        /**
         * Primitive boolean, so a missing or null key reads as false and cannot be told apart from
         * a stated false.
         */
        @SerializedName("injured")
        public boolean injured;

        @SerializedName("birth")
        public Birth birth;
    }

    public static class Birth {
        @SerializedName("date")
        public String date;

        @SerializedName("place")
        public String place;

        @SerializedName("country")
        public String country;
    }

    public static class PlayerStats {
        @SerializedName("team")
        public TeamInfo team;

        @SerializedName("league")
        public LeagueInfo league;

        @SerializedName("games")
        public Games games;

        @SerializedName("goals")
        public GoalsStats goals;

        @SerializedName("passes")
        public Passes passes;

        @SerializedName("shots")
        public Shots shots;

        @SerializedName("tackles")
        public Tackles tackles;

        @SerializedName("dribbles")
        public Dribbles dribbles;

        @SerializedName("cards")
        public Cards cards;

        @SerializedName("penalty")
        public PenaltyStats penalty;
    }

    public static class PenaltyStats {
        /**
         * Binds the JSON key commited to the field committed; changing the annotation string would
         * leave the field null.
         */
        @SerializedName("commited")
        public Integer committed;

        @SerializedName("scored")
        public Integer scored;

        @SerializedName("missed")
        public Integer missed;

        @SerializedName("won")
        public Integer won;

        @SerializedName("saved")
        public Integer saved;
    }

    public static class Cards {
        /**
         * Card counts are primitive int, unlike the other counters, so absent values show as 0
         * rather than null.
         */
        @SerializedName("yellow")
        public int yellow;

        @SerializedName("yellowred")
        public int yellowred;

        @SerializedName("red")
        public int red;
    }

    public static class Dribbles {
        @SerializedName("attempts")
        public Integer attempts;

        @SerializedName("success")
        public Integer success;

        @SerializedName("past")
        public Integer past;
    }

    public static class Tackles {
        @SerializedName("total")
        public Integer total;

        @SerializedName("blocks")
        public Integer blocks;

        @SerializedName("interceptions")
        public Integer interceptions;
    }

    public static class Shots {
        @SerializedName("total")
        public Integer total;

        @SerializedName("on")
        public Integer on;
    }

    public static class Passes {
        @SerializedName("total")
        public Integer total;

        @SerializedName("key")
        public Integer key;

        @SerializedName("accuracy")
        public Integer accuracy;
    }

    public static class GoalsStats {
        @SerializedName("total")
        public Integer total;

        @SerializedName("assists")
        public Integer assists;

        @SerializedName("saves")
        public Integer saves;

        @SerializedName("conceded")
        public Integer conceded;
    }

    public static class Games {
        /**
         * Binds the JSON key appearences to appearances; the annotation, not the field name,
         * decides the match.
         */
        @SerializedName("appearences")
        public Integer appearances;

        @SerializedName("lineups")
        public Integer lineups;

        @SerializedName("minutes")
        public Integer minutes;

        @SerializedName("position")
        public String position;

        @SerializedName("number")
        public Integer number;

        /**
         * A String, so numeric comparison or sorting needs the caller to parse it, and null stays
         * possible.
         */
        @SerializedName("rating")
        public String rating;

        /**
         * Primitive boolean, so a missing key reads as false.
         */
        @SerializedName("captain")
        public boolean captain;
    }

    /**
     * Kept separate from Standing.LeagueInfo and Fixture.League although the shapes overlap, so a
     * change to one does not carry to the others.
     */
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
    }

    public static class TeamInfo {
        @SerializedName("id")
        public int id;

        @SerializedName("name")
        public String name;

        @SerializedName("logo")
        public String logo;
    }
}
