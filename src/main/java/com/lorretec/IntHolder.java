/*
 * A mutable int box that holds -1 until a caller sets it.
 */
package com.lorretec;

public final class IntHolder {
    public int element = -1;
}
