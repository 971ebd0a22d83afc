/*
 * Gson envelope holding a list of Player records in the order the JSON gives them.
 */
package com.example.apexfooty.models.response;

import com.example.apexfooty.models.Player;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TopScorersResponse {

    @SerializedName("response")
    public List<Player> response;

}
