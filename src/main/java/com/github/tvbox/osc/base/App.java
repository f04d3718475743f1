/*
 * Sets up process-wide state when the app starts: it publishes itself through the static instance
 * and context fields, then initialises Hawk storage, the utility library, the cache database and
 * activity lifecycle tracking.
 */
package com.github.tvbox.osc.base;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.lorretec.DatabaseHolder;
import com.lorretec.LifecycleTracker;
import com.orhanobut.hawk.Hawk;

public class App extends Application {
    public static App instance;
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = this;
        Hawk.init(this).build();
        Utils.init(this);
        DatabaseHolder.init(this);
        registerActivityLifecycleCallbacks(new LifecycleTracker());
    }
}
