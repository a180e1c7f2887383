/*
 * One entry holding a single val string, read through its getter.
 */
package com.pelnemex.matka_new.POJO;

public class PojoGetBetNumData {
    private String val;

    public String getVal ()
    {
        return val;
    }
}
