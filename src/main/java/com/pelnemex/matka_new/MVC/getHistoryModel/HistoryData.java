/*
 * Holds one record that Gson fills from JSON, with each field taken from the key named in its
 * @SerializedName. That key often differs from the field name: tnxId comes from "tnx_id" and
 * batNumber from "bat_number". Every field is a String, so ids, amounts and dates are kept as text
 * and any parsing is left to the caller. A key missing from the JSON leaves its field null. The
 * getters and setters only read and write the fields.
 */
package com.pelnemex.matka_new.MVC.getHistoryModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HistoryData {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("tnx_id")
    @Expose
    private String tnxId;
    @SerializedName("bat_number")
    @Expose
    private String batNumber;
    /**
     * "betdate" and the later "date_time" are separate keys kept as separate strings, and nothing
     * here ties one to the other.
     */
    @SerializedName("betdate")
    @Expose
    private String betdate;
    /**
     * Gson reads a JSON number into a String field as its text, so an amount sent as 250 arrives
     * here as "250" and must be parsed before any arithmetic.
     */
    @SerializedName("bat_amount")
    @Expose
    private String batAmount;
    @SerializedName("market_op_cl")
    @Expose
    private String marketOpCl;
    @SerializedName("market_id")
    @Expose
    private String marketId;
    /**
     * winStatus and win come from two distinct keys, "win_status" and "win", and each is stored
     * without checking it against the other.
     */
    @SerializedName("win_status")
    @Expose
    private String winStatus;
    @SerializedName("win")
    @Expose
    private String win;
    @SerializedName("bettype")
    @Expose
    private String bettype;

    @SerializedName("date_time")
    @Expose
    private String dateTime;

    /**
     * Filled from "bet_type_name", independently of bettype above, so either one may be null while
     * the other is set.
     */
    @SerializedName("bet_type_name")
    @Expose
    private String betTypeName;
    @SerializedName("marketname")
    @Expose
    private String marketname;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTnxId() {
        return tnxId;
    }

    public void setTnxId(String tnxId) {
        this.tnxId = tnxId;
    }

    public String getBatNumber() {
        return batNumber;
    }

    public void setBatNumber(String batNumber) {
        this.batNumber = batNumber;
    }

    public String getBetdate() {
        return betdate;
    }

    public void setBetdate(String betdate) {
        this.betdate = betdate;
    }

    public String getBatAmount() {
        return batAmount;
    }

    public void setBatAmount(String batAmount) {
        this.batAmount = batAmount;
    }

    public String getMarketOpCl() {
        return marketOpCl;
    }

    public void setMarketOpCl(String marketOpCl) {
        this.marketOpCl = marketOpCl;
    }

    public String getMarketId() {
        return marketId;
    }

    public void setMarketId(String marketId) {
        this.marketId = marketId;
    }

    public String getWinStatus() {
        return winStatus;
    }

    public void setWinStatus(String winStatus) {
        this.winStatus = winStatus;
    }

    public String getWin() {
        return win;
    }

    public void setWin(String win) {
        this.win = win;
    }

    public String getBettype() {
        return bettype;
    }

    public void setBettype(String bettype) {
        this.bettype = bettype;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getBetTypeName() {
        return betTypeName;
    }

    public void setBetTypeName(String betTypeName) {
        this.betTypeName = betTypeName;
    }

    public String getMarketname() {
        return marketname;
    }

    public void setMarketname(String marketname) {
        this.marketname = marketname;
    }
}
