/*
 * Click handler that starts H5Activity from the select dialog's activity, passing the dialog's
 * current QR content as the page URL extra.
 */
package com.lorretec;

import android.content.Intent;
import android.view.View;

import com.github.tvbox.osc.ui.activity.H5Activity;

/** Opens the push page in H5Activity. */
public final class JumpWebClickListener implements View.OnClickListener {
    private final LiveSourceSelectDialog dialog;

    public JumpWebClickListener(LiveSourceSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(dialog.activity, H5Activity.class);
        intent.putExtra(H5Activity.EXTRA_URL, (String) dialog.qrContent.getValue());
        dialog.activity.startActivity(intent);
    }
}
