/*
 * Holds one bet id string; toString renders it as "ClassPojo [betid = ...]" and prints null when
 * the id is unset.
 */
package com.pelnemex.matka_new.POJO;

public class PojoPlaceBetData {
    private String betid;

    public String getBetid ()
    {
        return betid;
    }

    public void setBetid (String betid)
    {
        this.betid = betid;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [betid = "+betid+"]";
    }
}
