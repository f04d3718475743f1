package com.lorretec;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.bean.LiveChannelGroup;
import com.github.tvbox.osc.bean.LiveChannelItem;
import com.github.tvbox.osc.ui.activity.LivePlayActivity;
import com.mwh.th.live.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlin.Pair;
import xyz.doikki.videoplayer.player.VideoView;

public class LiveChannelClickHandler implements ChannelGroupAdapter.OnItemChildClickListener {
    public final LivePlayActivity activity;

    public LiveChannelClickHandler(LivePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(ChannelGroupAdapter adapter, View view, int position) {
        ActivityHelper.onViewClick(view);

        activity.setSettingItem(position, false);

        // Show Setting
        if (position == 5) {
            activity.showSettings();
        }

        // Floating Mode
        if (position == 6 && activity.floatEnabled) {
            FloatPlayerData floatPlayerData = new FloatPlayerData();
            VideoView videoView = activity.videoView;
            LiveChannelItem liveChannelItem = activity.channelItem;
            ArrayList<LiveChannelGroup> groups = (ArrayList<LiveChannelGroup>) activity.groups;
            int floatIndex = LivePlayActivity.FLOAT_INDEX;
            // 用唯一标志来创建和销毁
            String floatTag = FloatPlayerData.TAG;
            FloatWindow.removeFloat(floatTag);
            floatPlayerData.videoView = videoView;
            floatPlayerData.groups = groups;
            floatPlayerData.channelItem = liveChannelItem;
            Activity curActivity = ActivityHelper.getTopActivity();
            Context context = App.instance.getApplicationContext();
            FloatWindow.Builder builder;
            if (context instanceof Activity) {
                builder = new FloatWindow.Builder(context);
            } else {
                // fall back to the tracked top activity, if there is one
                WeakReference<Activity> topActivityRef = LifecycleTracker.topActivity;
                Activity topActivity = topActivityRef != null ? topActivityRef.get() : null;
                builder = new FloatWindow.Builder(topActivity != null ? topActivity : context);
            }
            builder.config.setForceLandscape((curActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT));
            builder.config.setFloatTag(floatTag);
            builder.config.setShowPattern(FloatShowPattern.BACKGROUND);
            builder.config.setLocationPair(new Pair<>(0, 0));
            builder.config.setCallbacks(new FloatCallbacks(floatPlayerData, videoView, floatIndex, curActivity));

            FloatInvokeView invokeView = new FloatInvokeView(floatPlayerData, videoView, curActivity, liveChannelItem);
            builder.config.setLayoutId(R.layout.float_app_scale);
            builder.config.setInvokeView(invokeView);
            if (builder.config.getLayoutId() == null && builder.config.getLayoutView() == null) {
                builder.onCreateFailed("No layout exception. You need to set up the layout file.");
            } else if (builder.config.getShowPattern() == FloatShowPattern.CURRENT_ACTIVITY) {
                builder.createFloat();
            } else if (FloatPermissionChecker.hasPermission(builder.context)) {
                builder.createFloat();
            } else if (builder.context instanceof Activity) {
                // ask for the overlay permission through a headless fragment
                Activity permissionActivity = (Activity) builder.context;
                PermissionRequestFragment.resultListener = builder;
                permissionActivity.getFragmentManager().beginTransaction()
                        .add(new PermissionRequestFragment(), permissionActivity.getLocalClassName())
                        .commitAllowingStateLoss();
            } else {
                builder.onCreateFailed("Context exception. Request Permission need to pass in a activity context.");
            }
        }

        if (position == (activity.floatEnabled ? 7 : 6)) {
            VideoPlayerHelper.release();
        }
        if (view instanceof LinearLayout) {
            TextView textView = (TextView) ((LinearLayout) view).getChildAt(0);
            String text = textView.getText().toString();

            if (StringDecoder.decode("", "").equals(text)) {
                new AboutDialog(activity).show();
            }
        }
    }
}
