/*
 * Only a message constructor, no cause.
 */
package com.facebook.react.bridge;

/**
 * Stand-in for React Native's JSApplicationIllegalArgumentException: a native method's failure
 * caused by what JavaScript asked for; it reaches the caller of the method.
 */
public class JSApplicationIllegalArgumentException extends RuntimeException {

    public JSApplicationIllegalArgumentException(String message) {
        super(message);
    }
}
