/*
 * Gson-bound response for a history request: a success flag kept as raw text and a list of
 * HistoryData rows. TransationModel reuses it unchanged.
 */
package com.pelnemex.matka_new.MVC.getHistoryModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HistoryModel {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("data")
    @Expose
    private List<HistoryData> data;

    public String getSuccess() {
        return success;
    }

    public List<HistoryData> getData() {
        return data;
    }
}
