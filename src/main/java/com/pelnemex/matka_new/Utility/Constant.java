/*
 * Collects the string constants used to build requests: the base address, PHP endpoint names,
 * request parameter keys, and the query fragments that extend the deposit address. It also
 * provides a lookup that lets a system property override a base URL.
 */
package com.pelnemex.matka_new.Utility;

public class Constant {

    public static final String BASE_URL = "https://service.example/";
    /**
     * Ends with "?userid=" so that the user id can be appended directly. For example, paybase +
     * "42" + amt + "100" gives BASE_URL + "api/deposit.php?userid=42&amount=100".
     */
    public static final String paybase = BASE_URL + "api/deposit.php" + "?userid=";
    public static final String API_PATH = "time_api/";

    public static final String reg = "register.php";
    public static final String jodichart = "jodichart.php";
    public static final String result = "getresult.php";
    public static final String markets = "markets.php";
    public static final String bettype = "bettype.php";
    public static final String date = "date";

    public static final String tr = "ser_transaction.php";
    public static final String trns = "transfer_coine.php";
    public static final String get_admin_info = "get_admin_info.php";
    public static final String get_dates = "get_dates.php";
    //VParams
    public static final String mrid = "market_id";
    /**
     * These parameter keys line up with JSON keys elsewhere: "market_id" and "bat_amount" match
     * the names that HistoryData maps.
     */
    public static final String bet_type = "bet_type";
    public static final String btm = "bat_amount";
    public static final String USER_ID = "user_id";
    public static final String AUTH = "auth";
    public static final String un = "username";
    public static final String ps = "password";
    public static final String agID = "refercode";
    public static final String pn = "pin";
    public static final String rf = "referral";
    //string url
    public static final String ptype = "cashfree";
    /**
     * Each fragment begins with "&" so that it can follow paybase and a user id. The value is
     * appended after each one, except em, which already carries its full value.
     */
    public static final String gat = "&getaway=";
    public static final String amt = "&amount=";
    public static final String nm = "&name=";
    public static final String em = "&email=user@mail.example";
    public static final String cnt = "&contact=";

    /**
     * The one setting for the server: the system property "matka.server" replaces the base URL
     * of both API clients (for example "http://127.0.0.1:8080/"); without it, fallback is used.
     */
    public static String server(String fallback) {
        return System.getProperty("matka.server", fallback);
    }
}
