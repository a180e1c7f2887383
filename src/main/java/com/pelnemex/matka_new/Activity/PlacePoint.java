/*
 * Process-wide static holder for one bet map. initialize installs an empty map, the setter stores
 * the given map object itself, and until either runs the getter returns null.
 */
package com.pelnemex.matka_new.Activity;

import java.util.HashMap;

class PlacePoint {
    private static HashMap<Integer, Integer> betJantriArray;
    public static void initialize() {
        betJantriArray= new HashMap<>();
    }

    public static HashMap<Integer, Integer> getBetJantriArray() {
        return betJantriArray;
    }

    public static void setBetJantriArray(HashMap<Integer, Integer> betJantriArray) {
        PlacePoint.betJantriArray = betJantriArray;
    }


}
