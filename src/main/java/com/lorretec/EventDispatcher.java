/*
 * Keeps two maps: event class to subscriptions, and subscriber to the event classes it registered.
 * subscribe fills both under the instance lock; post copies the matching subscriptions under the
 * lock and delivers outside it, so a handler may subscribe during delivery without concurrent
 * modification. Handlers marked MAIN run later on the main looper when posted from another thread;
 * all others run on the posting thread.
 */
package com.lorretec;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.greenrobot.eventbus.ThreadMode;

/** The event bus that subscribers join by hand: events go to the handlers of their exact class. */
public final class EventDispatcher {
    private static final EventDispatcher DEFAULT = new EventDispatcher();
    public final Map<Object, List<Class>> typesBySubscriber = new HashMap<>();
    public final Map<Class, List<HandlerSubscription>> subscriptionsByEventType = new HashMap<>();
    public final Logger logger = Logger.getLogger("EventDispatcher");
    public final HandlerMethodFinder methodFinder = new HandlerMethodFinder();

    public static EventDispatcher getDefault() {
        return DEFAULT;
    }

    public synchronized void subscribe(Object subscriber, HandlerMethod handlerMethod) {
        // Registering the same method twice gives two subscriptions, so the subscriber receives
        // each event twice.
        subscriptionsByEventType.computeIfAbsent(handlerMethod.eventType, k -> new ArrayList<>()).add(new HandlerSubscription(subscriber, handlerMethod));
        typesBySubscriber.computeIfAbsent(subscriber, k -> new ArrayList<>()).add(handlerMethod.eventType);
    }

    public void post(Object event) {
        List<HandlerSubscription> subscriptions;
        synchronized (this) {
            subscriptions = new ArrayList<>(subscriptionsByEventType.getOrDefault(event.getClass(), new ArrayList<>()));
        }
        for (HandlerSubscription subscription : subscriptions) {
            Runnable delivery = () -> invoke(subscription, event);
            if (subscription.handlerMethod.threadMode == ThreadMode.MAIN && Looper.myLooper() != Looper.getMainLooper()) {
                new Handler(Looper.getMainLooper()).post(delivery);
            } else {
                delivery.run();
            }
        }
    }

    private void invoke(HandlerSubscription subscription, Object event) {
        // The active flag is checked at delivery time, so deliveries queued to the main thread are
        // skipped if the subscription became inactive meanwhile.
        if (!subscription.active) {
            return;
        }
        try {
            subscription.handlerMethod.method.invoke(subscription.subscriber, event);
        } catch (ReflectiveOperationException e) {
            // Reflection failures, including an exception thrown by the handler itself, become an
            // unchecked EventRegistrationException carrying the cause text.
            throw new EventRegistrationException("Could not deliver " + event.getClass() + ": " + e.getCause());
        }
    }
}
