/*
 * Gson-bound jodi chart response: a success flag as a raw string and a list of JodiData cells,
 * filled by reflection and exposed through getters only.
 */
package com.pelnemex.matka_new.POJO.JodiChartModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JodiChartModel {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("data")
    @Expose
    private List<JodiData> data;

    public String getSuccess() {
        return success;
    }

    public List<JodiData> getData() {
        return data;
    }
}
