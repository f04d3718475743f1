/*
 * Window helpers for status bar transparency and for telling tablets from phones by screen size
 * class.
 */
package com.lorretec;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.View;

public final class ActivityStatusBar {
    /** Clears the status bar; with layoutBehind the content also runs under it. */
    public static void setTransparent(Activity activity, boolean layoutBehind) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        // The layout flags are OR-ed into the existing visibility, so flags already set stay set.
        if (layoutBehind) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    public static boolean isTablet(Context context) {
        // Masks the size bits of screenLayout; large and xlarge both count as tablet, normal and
        // small do not.
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
