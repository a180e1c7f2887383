/*
 * Holds a single date value that Gson parses from the "date" key, as a string.
 */
package com.pelnemex.matka_new.MVC.MyDates;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datedata {

    @SerializedName("date")
    @Expose
    private String date;

    public String getDate() {
        return date;
    }
}
