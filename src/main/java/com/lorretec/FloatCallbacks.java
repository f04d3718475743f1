/*
 * Reports the outcome of creating a floating window: success sends the activity's task to the
 * back, failure logs the message.
 */
package com.lorretec;

import android.app.Activity;
import android.view.View;

import java.util.logging.Logger;

import xyz.doikki.videoplayer.player.VideoView;

/** Once the floating window shows, the activity goes to the background. */
public final class FloatCallbacks {
    private final Activity activity;

    public FloatCallbacks(FloatPlayerData data, VideoView videoView, int floatIndex, Activity activity) {
        this.activity = activity;
    }

    public void createdResult(boolean created, String message, View view) {
        if (created) {
            // With true, moveTaskToBack works from any activity of the task, not just the root
            // one.
            activity.moveTaskToBack(true);
        } else {
            Logger.getLogger("FloatWindow").warning(message);
        }
    }
}
