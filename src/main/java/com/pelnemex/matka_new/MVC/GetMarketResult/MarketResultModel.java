/*
 * Wraps the market-results response. Unlike the bet-type response, success is parsed as a string
 * here, and data is the market list that Charts displays.
 */
package com.pelnemex.matka_new.MVC.GetMarketResult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MarketResultModel {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("data")
    @Expose
    private List<GetMarketResultData> data;

    public String getSuccess() {
        return success;
    }

    public List<GetMarketResultData> getData() {
        return data;
    }
}
