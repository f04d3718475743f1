/*
 * Holds the player view, the group list and the current channel for the floating player; TAG is
 * the tag its window is removed by.
 */
package com.lorretec;

import com.github.tvbox.osc.bean.LiveChannelGroup;
import com.github.tvbox.osc.bean.LiveChannelItem;

import java.util.ArrayList;

import xyz.doikki.videoplayer.player.VideoView;

/** What the floating player plays. */
public final class FloatPlayerData {
    public static final String TAG = "live_float";
    public VideoView videoView;
    public ArrayList<LiveChannelGroup> groups;
    public LiveChannelItem channelItem;
}
