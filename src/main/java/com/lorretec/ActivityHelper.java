/*
 * Small static helpers: a click sound for a view, the top activity from LifecycleTracker's
 * reference or null, a null-tolerant emptiness test for collections, and hiding a view that may be
 * null.
 */
package com.lorretec;

import android.app.Activity;
import android.view.SoundEffectConstants;
import android.view.View;

import java.util.Collection;

public final class ActivityHelper {
    public static void onViewClick(View view) {
        view.playSoundEffect(SoundEffectConstants.CLICK);
    }

    public static Activity getTopActivity() {
        return LifecycleTracker.topActivity == null ? null : LifecycleTracker.topActivity.get();
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static void hideView(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}
