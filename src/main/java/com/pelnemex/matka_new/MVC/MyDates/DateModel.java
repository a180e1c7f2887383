/*
 * Gson-mapped wrapper whose list of Datedata is read from the JSON key "data"; the list stays null
 * when that key is absent.
 */
package com.pelnemex.matka_new.MVC.MyDates;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DateModel {

    @SerializedName("data")
    @Expose
    private List<Datedata> data = null;

    public List<Datedata> getData() {
        return data;
    }

    public void setData(List<Datedata> data) {
        this.data = data;
    }

}
