/*
 * Bet placement answer: a success flag and a message as strings, plus one PojoPlaceBetData object,
 * all read through getters.
 */
package com.pelnemex.matka_new.POJO;

public class PojoPlaceBet {
    private String success;
    private String message;
    private PojoPlaceBetData data;

    public String getSuccess ()
    {
        return success;
    }

    public String getMessage ()
    {
        return message;
    }

    public PojoPlaceBetData getData ()
    {
        return data;
    }
}
