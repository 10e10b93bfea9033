/*
 * Makes maps only, no arrays.
 */
package com.facebook.react.bridge;

/**
 * Stand-in for React Native's Arguments: makes the maps native methods pass to JavaScript.
 */
public class Arguments {

    private Arguments() {
    }

    public static WritableMap createMap() {
        return new WritableMap();
    }
}
