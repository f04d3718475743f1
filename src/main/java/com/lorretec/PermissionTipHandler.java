/*
 * When permission is granted, hides the select dialog's permission button through ActivityHelper.
 */
package com.lorretec;

public final class PermissionTipHandler implements TipDialog.OnTipListener {
    private final LiveSourceSelectDialog dialog;

    public PermissionTipHandler(LiveSourceSelectDialog dialog) {
        this.dialog = dialog;
    }

    public void onGranted() {
        ActivityHelper.hideView(dialog.permissionButton);
    }
}
