/*
 * Gson envelope for a page of Player records plus paging counts; no results field is read.
 */
package com.example.apexfooty.models.response;

import com.example.apexfooty.models.Player;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlayersResponse {

    @SerializedName("response")
    public List<Player> response;

    @SerializedName("paging")
    public FixturesResponse.Paging paging; // Reusing Paging class

}
