/*
 * Runnable that scrolls the dialog's channel list to the index held in the IntHolder; the index is
 * read when the task runs, so later updates take effect.
 */
package com.lorretec;

public final class ScrollToSelectedTask implements Runnable {
    private final LiveSourceSelectDialog dialog;
    private final IntHolder selectedIndex;

    public ScrollToSelectedTask(LiveSourceSelectDialog dialog, IntHolder selectedIndex) {
        this.dialog = dialog;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public void run() {
        dialog.channelList.scrollToPosition(selectedIndex.element);
    }
}
