/*
 * Builder takes a FloatConfig, inflates its layout or uses its view, lets the config's invoke view
 * wire it, adds it to the window manager as an overlay and records it under its tag.
 * permissionResult is the entry after an overlay permission request: granted creates the window,
 * refused reports failure through the callbacks. removeFloat detaches a window by tag; an unknown
 * tag does nothing.
 */
package com.lorretec;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.lzf.easyfloat.data.FloatConfig;

import java.util.HashMap;
import java.util.Map;

/** Floating windows over other apps, kept by tag. */
public final class FloatWindow {
    /**
     * One view per tag, kept so removeFloat can find the view to detach.
     */
    private static final Map<String, View> FLOATS = new HashMap<>();

    public static void removeFloat(String tag) {
        View view = FLOATS.remove(tag);
        if (view != null) {
            view.getContext().getSystemService(WindowManager.class).removeView(view);
        }
    }

    public static final class Builder implements PermissionRequestFragment.ResultListener {
        public final Context context;
        public final FloatConfig config = new FloatConfig();

        public Builder(Context context) {
            this.context = context;
        }

        public void createFloat() {
            View view = config.getLayoutId() != null ? LayoutInflater.from(context).inflate(config.getLayoutId(), null) : config.getLayoutView();
            // A wrap-content overlay that never takes focus, so key events keep going to the app
            // beneath; TYPE_APPLICATION_OVERLAY needs the draw-over permission.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            // With start-top gravity, x and y are offsets from the top-left corner of the screen.
            params.gravity = Gravity.START | Gravity.TOP;
            params.x = config.getLocationPair().getFirst();
            params.y = config.getLocationPair().getSecond();
            // The invoke view wires the layout before addView, so the window is complete when it
            // first shows.
            config.getInvokeView().invoke(view);
            context.getSystemService(WindowManager.class).addView(view, params);
            FLOATS.put(config.getFloatTag(), view);
            config.getCallbacks().createdResult(true, null, view);
        }

        public void onCreateFailed(String message) {
            config.getCallbacks().createdResult(false, message, null);
        }

        @Override
        public void permissionResult(boolean granted) {
            if (granted) {
                createFloat();
            } else {
                onCreateFailed("No permission exception. You need to turn on overlay permissions.");
            }
        }
    }
}
