/*
 * invoke runs on the inflated float layout before it is added to the window, and reparents the
 * single VideoView so the same player keeps playing in either place.
 */
package com.lorretec;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.github.tvbox.osc.bean.LiveChannelItem;
import com.mwh.th.live.R;

import xyz.doikki.videoplayer.player.VideoView;

/** Moves the playing VideoView into the floating window; a tap moves it back, the close button stops it. */
public final class FloatInvokeView {
    private final VideoView videoView;
    private final Activity activity;

    public FloatInvokeView(FloatPlayerData data, VideoView videoView, Activity activity, LiveChannelItem channelItem) {
        this.videoView = videoView;
        this.activity = activity;
    }

    public void invoke(View floatView) {
        moveVideoTo(floatView.findViewById(R.id.float_video));
        floatView.setOnClickListener(v -> {
            FloatWindow.removeFloat(FloatPlayerData.TAG);
            moveVideoTo(activity.findViewById(R.id.live_root));
            // REORDER_TO_FRONT brings the running activity instance forward rather than starting
            // another copy.
            activity.startActivity(new Intent(activity, activity.getClass()).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
        });
        floatView.findViewById(R.id.float_close).setOnClickListener(v -> {
            FloatWindow.removeFloat(FloatPlayerData.TAG);
            VideoPlayerHelper.release();
        });
    }

    /**
     * The view is detached from its current parent first, since a view that has a parent cannot be
     * added elsewhere; index 0 places it beneath the other children.
     */
    private void moveVideoTo(ViewGroup parent) {
        ((ViewGroup) videoView.getParent()).removeView(videoView);
        parent.addView(videoView, 0);
    }
}
