/*
 * One menu entry: its position, its label and a selected flag that only setItemSelected changes
 * after creation.
 */
package com.github.tvbox.osc.bean;

public class LiveSettingItem {
    public int itemIndex;
    public String itemName;
    private boolean itemSelected;

    public int getItemIndex() {
        return itemIndex;
    }

    public String getItemName() {
        return itemName;
    }

    public boolean isItemSelected() {
        return itemSelected;
    }

    public void setItemSelected(boolean itemSelected) {
        this.itemSelected = itemSelected;
    }
}
