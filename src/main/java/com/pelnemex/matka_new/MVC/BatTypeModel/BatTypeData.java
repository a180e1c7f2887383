/*
 * Holds one bet type as Gson parses it from the data array: an id, a name, an icon and a maximum
 * number, all kept as strings. The JSON key "icon" lands in the field icom and is read through
 * getIcom.
 */
package com.pelnemex.matka_new.MVC.BatTypeModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BatTypeData {

    @SerializedName("bettypeid")
    @Expose
    private String bettypeid;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("icon")
    @Expose
    private String icom;
    @SerializedName("maxnum")
    @Expose
    private String maxnum;

    public String getBettypeid() {
        return bettypeid;
    }

    public String getName() {
        return name;
    }

    public String getIcom() {
        return icom;
    }

    public String getMaxnum() {
        return maxnum;
    }
}
