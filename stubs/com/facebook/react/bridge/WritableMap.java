/*
 * Keeps strings in insertion order; toHashMap hands back an unordered copy.
 */
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for React Native's WritableMap (the map a native method hands to JavaScript), backed by
 * a plain map. Made with Arguments.createMap().
 */
public class WritableMap {

    private final Map<String, Object> values = new LinkedHashMap<>();

    WritableMap() {
    }

    public void putString(String key, String value) {
        values.put(key, value);
    }

    public boolean hasKey(String key) {
        return values.containsKey(key);
    }

    public String getString(String key) {
        return (String) values.get(key);
    }

    public HashMap<String, Object> toHashMap() {
        return new HashMap<>(values);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
