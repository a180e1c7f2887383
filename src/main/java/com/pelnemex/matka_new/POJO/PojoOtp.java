/*
 * OTP answer: a status string and the otp value itself, read through getters only.
 */
package com.pelnemex.matka_new.POJO;

public class PojoOtp {
    private String status;
    private String otp;

    public String getStatus ()
    {
        return status;
    }

    public String getOtp ()
    {
        return otp;
    }
}
