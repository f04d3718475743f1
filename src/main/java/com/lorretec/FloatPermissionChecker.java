/*
 * True when the app may draw overlay windows over other apps.
 */
package com.lorretec;

import android.content.Context;
import android.provider.Settings;

public final class FloatPermissionChecker {
    public static boolean hasPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }
}
