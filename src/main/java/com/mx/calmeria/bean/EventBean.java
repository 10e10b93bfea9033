/*
 * Immutable message: a type code chosen by the sender and a payload that may be null, which the
 * receiver reads back unchanged.
 */
package com.mx.calmeria.bean;

/**
 * EventBus message: a type code and an optional payload.
 */
public class EventBean {
    private final int eventType;
    private final Object obj;

    public EventBean(int eventType, Object obj) {
        this.eventType = eventType;
        this.obj = obj;
    }

    public int getEventType() {
        return eventType;
    }

    public Object getObj() {
        return obj;
    }
}
