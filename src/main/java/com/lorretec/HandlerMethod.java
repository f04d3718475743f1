/*
 * Describes one handler: the reflected method, the event class it takes and the thread mode it
 * should run in.
 */
package com.lorretec;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.ThreadMode;

public final class HandlerMethod {
    public final Method method;
    public final Class<?> eventType;
    public final ThreadMode threadMode;

    public HandlerMethod(Method method, Class<?> eventType, ThreadMode threadMode) {
        this.method = method;
        this.eventType = eventType;
        this.threadMode = threadMode;
    }
}
