/*
 * Gson envelope holding only a list of Standing records; any other top-level keys are skipped.
 */
package com.example.apexfooty.models.response;

import com.example.apexfooty.models.Standing;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StandingsResponse {


    @SerializedName("response")
    public List<Standing> response;

}
