/*
 * One EPG date entry: its list position and its display text.
 */
package com.github.tvbox.osc.bean;

public class LiveEpgDate {
    public int index;
    public String datePresented;

    public int getIndex() {
        return index;
    }

    public String getDatePresented() {
        return datePresented;
    }
}
