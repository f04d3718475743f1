/*
 * An event with an integer type code and an arbitrary payload.
 */
package com.lorretec;

public final class EventMessage {
    public final int type;
    public final Object obj;

    public EventMessage(int type, Object obj) {
        this.type = type;
        this.obj = obj;
    }
}
