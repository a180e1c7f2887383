/*
 * A message and a list of PojoGetBetNumData entries, exposed only through getters.
 */
package com.pelnemex.matka_new.POJO;

import java.util.List;

public class PojoGetBetNum {
    private String message;
    private List<PojoGetBetNumData> data;

    public String getMessage ()
    {
        return message;
    }

    public List<PojoGetBetNumData> getData ()
    {
        return data;
    }
}
