/*
 * A named group of live channels, with an optional password that locks the group.
 */
package com.github.tvbox.osc.bean;

import java.util.ArrayList;

public class LiveChannelGroup {
    public String name;
    public String password;
    public ArrayList<LiveChannelItem> channels = new ArrayList<>();

    public String getGroupPassword() {
        return password;
    }
}
