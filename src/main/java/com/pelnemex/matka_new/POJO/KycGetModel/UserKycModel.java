/*
 * Gson-bound KYC response: a success flag as a raw string and a single UserKycData object, not a
 * list, under data.
 */
package com.pelnemex.matka_new.POJO.KycGetModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserKycModel {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("data")
    @Expose
    private UserKycData data;

    public String getSuccess() {
        return success;
    }

    public UserKycData getData() {
        return data;
    }
}
