package com.lorretec;

import xyz.doikki.videoplayer.player.VideoViewManager;

/** The live player is registered with dkplayer's manager under TAG. */
public final class VideoPlayerHelper {
    public static final String TAG = "live";

    public static void release() {
        // Releases only the player registered under TAG.
        VideoViewManager.instance().releaseByTag(TAG, false);
    }
}
