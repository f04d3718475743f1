package com.lorretec;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.ui.activity.LivePlayActivity;
import com.github.tvbox.osc.ui.activity.LivePlayActivity.LivePlayPasswordListener;
import com.mwh.th.live.R;

public class LivePasswordDialog extends BaseDialog {
    public final EditText passwordInput;
    public OnPasswordListener listener = null;

    public LivePasswordDialog(@NonNull Context context) {
        super(context);
        setOwnerActivity((Activity) context);
        setContentView(R.layout.dialog_live_password);
        passwordInput = (EditText) findViewById(R.id.input);
        findViewById(R.id.inputSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String trim = passwordInput.getText().toString().trim();
                if (!trim.isEmpty()) {
                    LivePlayPasswordListener listener = (LivePlayPasswordListener)LivePasswordDialog.this.listener;
                    if (!trim.equals(listener.activity.groups.get(listener.groupIndex).getGroupPassword())) {
                        if(!(PasswordGenerator.generate(LivePlayActivity.getPasswordParts(listener.activity)[0],LivePlayActivity.getPasswordParts(listener.activity)[1]).equals(trim))) {
                            Toast.makeText(App.context, StringDecoder.decode("", ""), Toast.LENGTH_SHORT).show();
                        }
                        else {
                            listener.activity.unlockedGroups.add(listener.groupIndex);
                            listener.activity.playChannel(listener.groupIndex, listener.channelIndex);
                        }
                    }
                    else {
                        listener.activity.unlockedGroups.add(listener.groupIndex);
                        listener.activity.playChannel(listener.groupIndex, listener.channelIndex);
                    }

                    boolean isShowing = listener.activity.controlsView.getVisibility() == View.VISIBLE;
                    if (isShowing) {
                        listener.activity.handler.postDelayed(listener.activity.hideControlsRunnable, 5000);
                    }
                    dismiss();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        LivePlayPasswordListener listener = (LivePlayPasswordListener) this.listener;
        boolean isShowing = listener.activity.controlsView.getVisibility() == View.VISIBLE;
        if (isShowing)
        {
            int sourceIndex = listener.activity.dateAdapter.selectedIndex;
            listener.activity.channelAdapter.selectChannel(listener.activity.getChannelViewAt(sourceIndex));
        }
        dismiss();
    }

    public void setOnListener(OnPasswordListener listener) {
        this.listener = listener;
    }

    public interface OnPasswordListener {
    }
}
