/*
 * Runtime permission request for one activity. request answers at once when every permission is
 * already granted; otherwise it records itself as the single static pending request and asks the
 * system. The activity forwards its result to the static onRequestPermissionsResult, which clears
 * pending and calls back. A second request overwrites pending, so only the latest callback runs.
 */
package com.lorretec;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public final class PermissionRequest {
    private static final int REQUEST_CODE = 1024;
    private static PermissionRequest pending;
    private final Activity activity;
    /**
     * Empty by default, so request without setPermissions succeeds at once because nothing is
     * missing.
     */
    private String[] permissions = new String[0];
    private PermissionResultCallback callback;

    public PermissionRequest(Activity activity) {
        this.activity = activity;
    }

    public void setPermissions(String... permissions) {
        this.permissions = permissions;
    }

    public void request(PermissionResultCallback callback) {
        if (hasPermissions(activity, permissions)) {
            callback.onResult(true);
            return;
        }
        this.callback = callback;
        pending = this;
        activity.requestPermissions(permissions, REQUEST_CODE);
    }

    /** The activity hands on its onRequestPermissionsResult here. */
    public static void onRequestPermissionsResult(Activity activity, int requestCode) {
        PermissionRequest request = pending;
        if (requestCode == REQUEST_CODE && request != null) {
            pending = null;
            // The grant is judged by checking every permission again, so a partial grant reports
            // false.
            request.callback.onResult(hasPermissions(activity, request.permissions));
        }
    }

    /**
     * An empty list returns true, and a single denied permission is enough for false.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
