/*
 * Wraps the bet-type response: an integer success flag, a message and the list of entries.
 * MainActivity fills its list only when getSuccess returns 1.
 */
package com.pelnemex.matka_new.MVC.BatTypeModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BatTypeModel {

    @SerializedName("success")
    @Expose
    private int success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<BatTypeData> data;

    public int getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<BatTypeData> getData() {
        return data;
    }
}
