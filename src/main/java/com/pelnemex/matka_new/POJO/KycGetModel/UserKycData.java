/*
 * A user's saved KYC details as Gson parses them: full name, bank account number, IFSC, bank name,
 * Paytm number, UPI id and PAN, each under its snake_case JSON key. All seven stay Strings, so a
 * value such as an account number keeps exactly the characters the JSON string held, leading zeros
 * included.
 */
package com.pelnemex.matka_new.POJO.KycGetModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserKycData {

    @SerializedName("full_name")
    @Expose
    private String fullName;
    @SerializedName("bank_ac_number")
    @Expose
    private String bankAcNumber;
    @SerializedName("ifsc")
    @Expose
    private String ifsc;
    @SerializedName("bank_name")
    @Expose
    private String bankName;
    @SerializedName("paytm")
    @Expose
    private String paytm;
    @SerializedName("upi")
    @Expose
    private String upi;
    @SerializedName("pan_no")
    @Expose
    private String panNo;

    public String getFullName() {
        return fullName;
    }

    public String getBankAcNumber() {
        return bankAcNumber;
    }

    public String getIfsc() {
        return ifsc;
    }

    public String getBankName() {
        return bankName;
    }

    public String getPaytm() {
        return paytm;
    }

    public String getUpi() {
        return upi;
    }

    public String getPanNo() {
        return panNo;
    }
}
