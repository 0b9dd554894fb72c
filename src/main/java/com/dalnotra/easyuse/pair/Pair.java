/*
 * Immutable holder for two strings, set once by the constructor.
 */
package com.dalnotra.easyuse.pair;

public class Pair {
    public final String first;
    public final String second;


    public Pair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
