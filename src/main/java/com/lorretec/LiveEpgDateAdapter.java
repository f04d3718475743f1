package com.lorretec;

import android.widget.TextView;

import com.github.tvbox.osc.bean.LiveEpgDate;
import com.mwh.th.live.R;

import java.util.ArrayList;

public class LiveEpgDateAdapter extends ChannelGroupAdapter {
    public int selectedIndex = -1;

    public int focusedIndex = -1;
    public LiveEpgDateAdapter() {
        super(R.layout.item_live_channel_group, new ArrayList());
    }

    @Override
    public void convert(ItemViewHolder baseViewHolder, Object obj) {
        LiveEpgDate liveEpgDate = (LiveEpgDate) obj;

        TextView textView = (TextView) baseViewHolder.getView(R.id.tvChannelGroupName);
        textView.setText(liveEpgDate.getDatePresented());
        textView.setBackgroundColor(0);


        // 默认所有项都是白色
        if (liveEpgDate.getIndex() == selectedIndex &&liveEpgDate.getIndex() != focusedIndex) {
            // 被“选中”的日期项（蓝色）没有焦点时变蓝
            int blueColor = context.getResources().getColor(R.color.color_1890FF);
            textView.setTextColor(blueColor);
        } else {
            // 其他项白色
            int whiteColor = context.getResources().getColor(R.color.color_CCFFFFFF); // 白色
            textView.setTextColor(whiteColor);
        }


    }

    public void selectPosition(int newSelectedIndex) {
        if (newSelectedIndex == selectedIndex) return;
        int oldIndex = selectedIndex;
        selectedIndex = newSelectedIndex;
        if (oldIndex != -1) notifyItemChanged(oldIndex);
        if (selectedIndex != -1) notifyItemChanged(selectedIndex);
    }

}
