/*
 * One market row as Gson reads it from the markets list: an id, a display name and the
 * market_op_cl value. Each is kept as the raw JSON string and read through getters only.
 */
package com.pelnemex.matka_new.MVC.getMarkets;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MarketListData {

    @SerializedName("mid")
    @Expose
    private String mid;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("market_op_cl")
    @Expose
    private String marketOpCl;

    public String getMid() {
        return mid;
    }

    public String getName() {
        return name;
    }

    public String getMarketOpCl() {
        return marketOpCl;
    }
}
