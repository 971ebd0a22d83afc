/*
 * Envelope that Gson reads around a list of typed Fixture records, with a result count and paging;
 * parameters and errors stay untyped Object.
 */
package com.example.apexfooty.models.response;

import com.example.apexfooty.models.Fixture;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FixturesResponse {

    @SerializedName("get")
    public String get;

    @SerializedName("parameters")
    public Object parameters;

    @SerializedName("errors")
    public Object errors;

    @SerializedName("results")
    public int results;

    @SerializedName("paging")
    public Paging paging;

    @SerializedName("response")
    public List<Fixture> response;

    /**
     * Also used by PlayersResponse, so a field change here affects both.
     */
    public static class Paging {
        @SerializedName("current")
        public int current;

        @SerializedName("total")
        public int total;
    }

}
