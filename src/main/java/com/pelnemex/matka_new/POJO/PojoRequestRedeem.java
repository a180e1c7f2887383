/*
 * Withdraw-request answer: a status string, such as success or failed, and the message that goes
 * with it.
 */
package com.pelnemex.matka_new.POJO;

public class PojoRequestRedeem {
    private String status;
    private String message;

    public String getStatus ()
    {
        return status;
    }

    public String getMessage ()
    {
        return message;
    }
}
