/*
 * Requires only getName.
 */
package com.facebook.react.bridge;

/**
 * Stand-in for React Native's NativeModule: a Java module reachable from JavaScript by its name.
 */
public interface NativeModule {

    String getName();
}
