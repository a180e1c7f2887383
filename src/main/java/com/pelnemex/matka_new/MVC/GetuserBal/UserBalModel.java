/*
 * Holds a balance response as Gson parses it: a status string and the balance, kept as a string
 * rather than a number.
 */
package com.pelnemex.matka_new.MVC.GetuserBal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserBalModel {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("balance")
    @Expose
    private String balance;

    public String getStatus() {
        return status;
    }

    public String getBalance() {
        return balance;
    }
}
