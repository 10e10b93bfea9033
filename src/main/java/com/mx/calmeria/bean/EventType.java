/*
 * Integer event codes, each defined as the previous plus one, so they run from 1 to 4.
 */
package com.mx.calmeria.bean;

public class EventType {
    public static final int PROPERTY_EDIT_SAVE = 1;
    public static final int ORDER_EDIT_SAVE = PROPERTY_EDIT_SAVE+1;
    public static final int HUB_SAVE = ORDER_EDIT_SAVE+1;
    public static final int ADD_PROPERTY_SAVE = HUB_SAVE+1;
}
