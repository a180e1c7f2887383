/*
 * Holds one market from the results list, with its id and name as strings; Charts hands a list of
 * these to its adapters.
 */
package com.pelnemex.matka_new.MVC.GetMarketResult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetMarketResultData {

    @SerializedName("marketid")
    @Expose
    private String marketid;
    @SerializedName("name")
    @Expose
    private String name;

    public String getMarketid() {
        return marketid;
    }

    public String getName() {
        return name;
    }
}
