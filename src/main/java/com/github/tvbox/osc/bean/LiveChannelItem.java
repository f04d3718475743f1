/*
 * One live channel: a display name and the stream URL it plays.
 */
package com.github.tvbox.osc.bean;

public class LiveChannelItem {
    public String name;
    public String url;
}
