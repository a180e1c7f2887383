/*
 * Holds the contact details Gson parses from the admin-info data object: a WhatsApp value and an
 * email address, both as strings.
 */
package com.pelnemex.matka_new.MVC.GetAdminInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAdminInfoData {

    @SerializedName("whatsapp")
    @Expose
    private String whatsapp;
    @SerializedName("email")
    @Expose
    private String email;

    public String getWhatsapp() {
        return whatsapp;
    }

    public String getEmail() {
        return email;
    }
}
