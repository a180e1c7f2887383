/*
 * Gson-bound response for the markets list: a success flag and a message as raw strings, plus the
 * MarketListData rows. If the JSON has no data key, Gson leaves getData returning null.
 */
package com.pelnemex.matka_new.MVC.getMarkets;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MarketsModel {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<MarketListData> data;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<MarketListData> getData() {
        return data;
    }
}
