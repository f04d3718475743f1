package com.lorretec;

import android.graphics.Color;
import android.widget.TextView;

import com.github.tvbox.osc.bean.LiveSettingItem;
import com.mwh.th.live.R;

import java.util.ArrayList;

public class LiveSettingAdapter extends ChannelGroupAdapter {

    public int selectedIndex = -1;

    public LiveSettingAdapter() {
        super(R.layout.item_live_setting, new ArrayList<>());
    }

    public void selectItem(int pos, boolean isSetRelation, boolean isDelRelation) {
        if (ActivityHelper.isEmpty(data)) {
            return;
        }
        if (isDelRelation) {
            int index = findSelectedIndex();
            if (index != -1) {
                LiveSettingItem selectedGroupItem = (LiveSettingItem) data.get(index);
                selectedGroupItem.setItemSelected(false);
                notifyItemChanged(index);
            }
        }

        if (pos != -1 && pos != data.size()) {
            LiveSettingItem liveSettingItem = (LiveSettingItem) data.get(pos);
            liveSettingItem.setItemSelected(isSetRelation);
            notifyItemChanged(pos);
        }
    }

    @Override
    public void convert(ItemViewHolder helper, Object item) {
        LiveSettingItem liveSettingItem = (LiveSettingItem) item;
        TextView name = (TextView) helper.getView(R.id.tvSettingItemName);
        name.setText(liveSettingItem.getItemName());
        int pos = liveSettingItem.getItemIndex();
        if (!liveSettingItem.isItemSelected() || pos == selectedIndex) {
            name.setTextColor(Color.WHITE);
        } else {
            name.setTextColor(context.getResources().getColor(R.color.color_1890FF));
        }
    }

    public int findSelectedIndex() {
        for (Object entry : data) {
            LiveSettingItem item = (LiveSettingItem) entry;
            if (item.isItemSelected()) {
                return item.getItemIndex();
            }
        }
        return -1;
    }
}
