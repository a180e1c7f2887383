/*
 * User profile answer: status, full name, mobile, username, balance, last login and referral code,
 * all as strings. The field names spell the snake_case keys themselves, so renaming one would stop
 * a name-based binder from filling it.
 */
package com.pelnemex.matka_new.POJO;

public class PojoUserProfile {
    private String status;
    private String full_name;
    private String user_mobile;
    private String user_name;
    private String balance;
    private String last_login;
    private String refercode;

    public String getStatus ()
    {
        return status;
    }

    public String getFull_name ()
    {
        return full_name;
    }

    public String getUser_mobile ()
    {
        return user_mobile;
    }

    public String getUser_name ()
    {
        return user_name;
    }

    public String getBalance ()
    {
        return balance;
    }

    public String getLast_login ()
    {
        return last_login;
    }

    public String getRefercode ()
    {
        return refercode;
    }
}
