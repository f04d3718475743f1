// Stand-in for EasyFloat's FloatConfig, which no registry here serves: the settings a floating window is built from.
package com.lzf.easyfloat.data;

import android.view.View;

import com.lorretec.FloatCallbacks;
import com.lorretec.FloatInvokeView;
import com.lorretec.FloatShowPattern;

import kotlin.Pair;

public class FloatConfig {
    private boolean forceLandscape;
    private String floatTag;
    private FloatShowPattern showPattern;
    private Pair<Integer, Integer> locationPair;
    private FloatCallbacks callbacks;
    private Integer layoutId;
    private View layoutView;
    private FloatInvokeView invokeView;

    public void setForceLandscape(boolean forceLandscape) {
        this.forceLandscape = forceLandscape;
    }

    public String getFloatTag() {
        return floatTag;
    }

    public void setFloatTag(String floatTag) {
        this.floatTag = floatTag;
    }

    public FloatShowPattern getShowPattern() {
        return showPattern;
    }

    public void setShowPattern(FloatShowPattern showPattern) {
        this.showPattern = showPattern;
    }

    public Pair<Integer, Integer> getLocationPair() {
        return locationPair;
    }

    public void setLocationPair(Pair<Integer, Integer> locationPair) {
        this.locationPair = locationPair;
    }

    public FloatCallbacks getCallbacks() {
        return callbacks;
    }

    public void setCallbacks(FloatCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public Integer getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(Integer layoutId) {
        this.layoutId = layoutId;
    }

    /**
     * No setter exists here, so this always returns null, whereas EasyFloat's FloatConfig lets the
     * layout view be set.
     */
    public View getLayoutView() {
        return layoutView;
    }

    public FloatInvokeView getInvokeView() {
        return invokeView;
    }

    public void setInvokeView(FloatInvokeView invokeView) {
        this.invokeView = invokeView;
    }
}
