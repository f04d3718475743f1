/*
 * A click listener that finishes the given activity, whichever view was tapped.
 */
package com.lorretec;

import android.app.Activity;
import android.view.View;

public final class BackClickListener implements View.OnClickListener {
    private final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
