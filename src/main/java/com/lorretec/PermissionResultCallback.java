/*
 * Forwards a granted result to the tip handler's onGranted; a denial does nothing.
 */
package com.lorretec;

public final class PermissionResultCallback {
    private final PermissionTipHandler handler;

    public PermissionResultCallback(PermissionTipHandler handler) {
        this.handler = handler;
    }

    public void onResult(boolean granted) {
        if (granted) {
            handler.onGranted();
        }
    }
}
