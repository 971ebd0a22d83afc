/*
 * Maps a leagues list for Gson: each wrapper pairs league data and its country with the seasons
 * listed for that league. There is no results or paging field, so Gson skips any such JSON keys.
 */
package com.example.apexfooty.models.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LeaguesResponse {

    @SerializedName("response")
    public List<LeagueWrapper> response;

    public static class LeagueWrapper {
        @SerializedName("league")
        public LeagueData league;

        @SerializedName("country")
        public Country country;

        @SerializedName("seasons")
        public List<Season> seasons;
    }

    public static class LeagueData {
        @SerializedName("id")
        public int id;

        @SerializedName("name")
        public String name;

        @SerializedName("type")
        public String type;

        @SerializedName("logo")
        public String logo;
    }

    public static class Country {
        @SerializedName("name")
        public String name;

        @SerializedName("code")
        public String code;

        @SerializedName("flag")
        public String flag;
    }

    public static class Season {
        @SerializedName("year")
        public int year;

        /**
         * start and end stay strings; no date parsing happens here.
         */
        @SerializedName("start")
        public String start;

        @SerializedName("end")
        public String end;

        /**
         * Primitive boolean, so a season lacking this key reads as not current.
         */
        @SerializedName("current")
        public boolean current;
    }
}
