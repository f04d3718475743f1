package com.lorretec;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mwh.th.live.R;

public class TipDialog extends BaseDialog {
    public TipDialog(@NonNull Context context, String str, String str2, String str3, final OnTipListener listener) {
        super(context);
        setContentView(R.layout.dialog_tip);
        setCanceledOnTouchOutside(false);
        TextView tipInfo = (TextView) findViewById(R.id.tipInfo);
        final TextView leftBtn = (TextView) findViewById(R.id.leftBtn);
        final TextView rightBtn = (TextView) findViewById(R.id.rightBtn);
        tipInfo.setText(str);
        leftBtn.setText(str2);
        rightBtn.setText(str3);
        leftBtn.setOnClickListener(new View.OnClickListener() { // from class: com.lorretec.TipDialog.1
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                TipDialog.this.dismiss();
                PermissionTipHandler pt = (PermissionTipHandler)listener;
            }
        });
        rightBtn.setOnClickListener(new View.OnClickListener() { // from class: com.lorretec.TipDialog.2
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                TipDialog.this.dismiss();
                PermissionTipHandler listener1 = (PermissionTipHandler) listener;
                Activity activity = ActivityHelper.getTopActivity();
                PermissionRequest permissionRequest = new PermissionRequest(activity);
                permissionRequest.setPermissions(PermissionConstants.PermissionNames.PERMISSIONS);
                permissionRequest.request(new PermissionResultCallback(listener1));
            }
        });
        setOnCancelListener(new DialogInterface.OnCancelListener() { // from class: com.lorretec.TipDialog.3
            @Override // android.content.DialogInterface.OnCancelListener
            public void onCancel(DialogInterface dialog) {
                TipDialog.this.dismiss();
                PermissionTipHandler listener1 = (PermissionTipHandler) listener;
            }
        });
    }

    public interface OnTipListener {
    }
}
