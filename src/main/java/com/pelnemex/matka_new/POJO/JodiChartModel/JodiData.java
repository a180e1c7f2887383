/*
 * One jodi chart cell as Gson reads it: the number and a colour value, both kept as their JSON
 * strings.
 */
package com.pelnemex.matka_new.POJO.JodiChartModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JodiData {

    @SerializedName("no")
    @Expose
    private String no;
    @SerializedName("color")
    @Expose
    private String color;

    public String getNo() {
        return no;
    }

    public String getColor() {
        return color;
    }
}
