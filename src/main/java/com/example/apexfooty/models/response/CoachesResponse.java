package com.example.apexfooty.models.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response items stay untyped. Gson turns each object into a map and keeps numbers as written.
 */
public class CoachesResponse {

    @SerializedName("results")
    public int results;

    @SerializedName("response")
    public List<Object> response;

}
