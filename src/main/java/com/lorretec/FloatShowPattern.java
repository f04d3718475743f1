package com.lorretec;

/** When a floating window shows: only over this activity, or also with the app in the background. */
public enum FloatShowPattern {
    CURRENT_ACTIVITY,
    BACKGROUND
}
