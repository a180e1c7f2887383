/*
 * Wraps the admin-info response: an integer success flag and a single data object of contact
 * details, not a list.
 */
package com.pelnemex.matka_new.MVC.GetAdminInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAdminInfoModel {

    @SerializedName("success")
    @Expose
    private int success;
    @SerializedName("data")
    @Expose
    private GetAdminInfoData data;

    public int getSuccess() {
        return success;
    }

    public GetAdminInfoData getData() {
        return data;
    }
}
