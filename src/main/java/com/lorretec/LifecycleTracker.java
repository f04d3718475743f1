/*
 * Lifecycle callback that records the newest activity in a static weak reference, replacing it on
 * every create and on every resume; the five other callbacks do nothing. Readers must check for
 * null twice: the field is null until the first create or resume, and get() returns null once the
 * activity has been collected.
 */
package com.lorretec;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/** Keeps the activity that was last created or resumed. */
public final class LifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public static WeakReference<Activity> topActivity;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        topActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        topActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) { }

    @Override
    public void onActivityPaused(Activity activity) { }

    @Override
    public void onActivityStopped(Activity activity) { }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }

    @Override
    public void onActivityDestroyed(Activity activity) { }
}
