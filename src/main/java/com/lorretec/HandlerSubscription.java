/*
 * Pairs a subscriber object with one of its handler methods; active starts true and, being
 * volatile, a change to it is seen on every thread.
 */
package com.lorretec;

public final class HandlerSubscription {
    public final Object subscriber;
    public final HandlerMethod handlerMethod;
    public volatile boolean active = true;

    public HandlerSubscription(Object subscriber, HandlerMethod handlerMethod) {
        this.subscriber = subscriber;
        this.handlerMethod = handlerMethod;
    }
}
