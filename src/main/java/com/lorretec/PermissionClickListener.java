/*
 * Click handler that shows a TipDialog with the permission tip text and the cancel and grant
 * button texts. The dialog's answer is wired to a PermissionTipHandler bound to the same select
 * dialog.
 */
package com.lorretec;

import android.content.Context;
import android.view.View;

import com.mwh.th.live.R;

public final class PermissionClickListener implements View.OnClickListener {
    private final LiveSourceSelectDialog dialog;

    public PermissionClickListener(LiveSourceSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Context context = dialog.activity;
        new TipDialog(context, context.getString(R.string.permission_tip), context.getString(R.string.permission_cancel),
                context.getString(R.string.permission_grant), new PermissionTipHandler(dialog)).show();
    }
}
