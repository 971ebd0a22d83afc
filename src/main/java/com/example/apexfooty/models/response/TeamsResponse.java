/*
 * Maps a teams list for Gson: each wrapper pairs one team's data with its venue, both nested
 * classes filled by JSON key.
 */
package com.example.apexfooty.models.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TeamsResponse {


    @SerializedName("response")
    public List<TeamWrapper> response;

    public static class TeamWrapper {
        @SerializedName("team")
        public TeamData team;

        @SerializedName("venue")
        public VenueData venue;
    }

    public static class TeamData {
        @SerializedName("id")
        public int id;

        @SerializedName("name")
        public String name;

        @SerializedName("code")
        public String code;

        @SerializedName("country")
        public String country;

        /**
         * Primitive int, so an absent or null founded year reads as 0.
         */
        @SerializedName("founded")
        public int founded;

        /**
         * Primitive boolean, so a missing key reads as false.
         */
        @SerializedName("national")
        public boolean national;

        @SerializedName("logo")
        public String logo;
    }

    public static class VenueData {
        /**
         * id and capacity are primitive int, unlike Fixture.Venue.id, so a venue without them
         * reads 0 instead of null.
         */
        @SerializedName("id")
        public int id;

        @SerializedName("name")
        public String name;

        @SerializedName("address")
        public String address;

        @SerializedName("city")
        public String city;

        @SerializedName("capacity")
        public int capacity;

        @SerializedName("surface")
        public String surface;

        @SerializedName("image")
        public String image;
    }

}
