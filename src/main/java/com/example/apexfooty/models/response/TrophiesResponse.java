package com.example.apexfooty.models.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Items stay untyped maps, and their numbers keep the form written in the JSON.
 */
public class TrophiesResponse {

    @SerializedName("results")
    public int results;

    @SerializedName("response")
    public List<Object> response;

}
