/*
 * Single-method listener that hands a HashMap<Integer, Integer> named playNum to whatever
 * implements it.
 */
package com.pelnemex.matka_new.Utility;

import java.util.HashMap;

public interface Callback {

    void callback(HashMap<Integer, Integer> playNum);
}
