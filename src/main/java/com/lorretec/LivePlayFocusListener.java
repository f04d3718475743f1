package com.lorretec;

import android.view.View;

import com.github.tvbox.osc.ui.activity.LivePlayActivity;
import com.mwh.th.live.R;

public final class LivePlayFocusListener implements View.OnFocusChangeListener {
    public final LivePlayActivity activity;

    public LivePlayFocusListener(LivePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        View select_bg = activity.findViewById(R.id.select_bg2);
        if (hasFocus) {
            select_bg.setSelected(true);
            select_bg.setFocusableInTouchMode(true);
            select_bg.setVisibility(View.VISIBLE);
        } else {
            select_bg.clearFocus();
            select_bg.setVisibility(View.GONE);
        }
    }
}
