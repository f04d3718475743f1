/*
 * Plays live channels full screen and drives the on-screen menus around the player. onCreate binds
 * four lists to their adapters, fills the settings and the seven-day date list, registers as the
 * source manager's listener, then either loads the current source or opens the source dialog.
 * Loaded groups arrive in onGroupsLoaded, which shows the first group and plays its first channel;
 * taps on groups and channels go through showGroup and playChannel, which share groups and
 * groupIndex. A group with a password stays locked until its index is in unlockedGroups. The
 * controls hide five seconds after the last showControls call.
 */
package com.github.tvbox.osc.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.github.tvbox.osc.bean.LiveChannelGroup;
import com.github.tvbox.osc.bean.LiveChannelItem;
import com.github.tvbox.osc.bean.LiveEpgDate;
import com.github.tvbox.osc.bean.LiveSettingItem;
import com.github.tvbox.osc.bean.LiveSourceBean;
import com.lorretec.ChannelGroupAdapter;
import com.lorretec.ItemViewHolder;
import com.lorretec.LiveChannelClickHandler;
import com.lorretec.LiveEpgDateAdapter;
import com.lorretec.LivePasswordDialog;
import com.lorretec.LivePlayFocusListener;
import com.lorretec.LiveSettingAdapter;
import com.lorretec.LiveSourceManager;
import com.lorretec.LiveSourceSelectDialog;
import com.lorretec.PermissionRequest;
import com.lorretec.StringDecoder;
import com.lorretec.VideoPlayerHelper;
import com.mwh.th.live.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Consumer;

import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;

/** The launcher: plays the current live source full screen, with its groups, channels, EPG dates and menu. */
public class LivePlayActivity extends FragmentActivity {
    /**
     * Position, among the live_settings names, of the entry that is dropped when floatEnabled is
     * false.
     */
    public static final int FLOAT_INDEX = 6;
    /**
     * Count of leading setting items that map straight to a player screen scale type; see
     * setSettingItem.
     */
    private static final int SCALE_COUNT = 5;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Posted by showControls; onDestroy removes every pending callback so this cannot run after
     * the activity ends.
     */
    public final Runnable hideControlsRunnable = () -> this.controlsView.setVisibility(View.GONE);
    /**
     * Indexes into groups whose password was accepted; playChannel plays channels of these groups
     * without asking again.
     */
    public final Set<Integer> unlockedGroups = new HashSet<>();
    /**
     * Replaced wholesale by onGroupsLoaded; groupIndex and the channel adapter's data index into
     * it.
     */
    public List<LiveChannelGroup> groups = new ArrayList<>();
    /**
     * The channel last started by playChannel; null until one plays.
     */
    public LiveChannelItem channelItem;
    public boolean floatEnabled = true;
    public VideoView videoView;
    public View controlsView;
    /**
     * One adapter class serves both lists, since ChannelAdapter labels groups and channels alike
     * by name.
     */
    public final ChannelAdapter groupAdapter = new ChannelAdapter();
    public final ChannelAdapter channelAdapter = new ChannelAdapter();
    /**
     * Registers the row's name view as a click target, so taps reach the child click listener
     * bound in onCreate.
     */
    public final LiveEpgDateAdapter dateAdapter = new LiveEpgDateAdapter() {
        @Override
        public ItemViewHolder createBaseViewHolder(View view) {
            return super.createBaseViewHolder(view).addOnClickListener(R.id.tvChannelGroupName);
        }
    };
    /**
     * Same as the date adapter, with the setting row as the click target.
     */
    public final LiveSettingAdapter settingAdapter = new LiveSettingAdapter() {
        @Override
        public ItemViewHolder createBaseViewHolder(View view) {
            return super.createBaseViewHolder(view).addOnClickListener(R.id.settingItem);
        }
    };
    /**
     * Kept in a field so onDestroy can compare it by identity with the manager's listener; a fresh
     * method reference would not reliably compare equal.
     */
    private final Consumer<List<LiveChannelGroup>> groupsListener = this::onGroupsLoaded;
    /**
     * Kept so getChannelViewAt can look up row views of the channel list.
     */
    private TvRecyclerView channelList;
    /**
     * Index of the group whose channels are listed; channel taps play from this group.
     */
    private int groupIndex;

    public LivePlayActivity() {
        // Passing the layout here makes FragmentActivity inflate it in super.onCreate, so the
        // findViewById calls that follow find their views.
        super(R.layout.activity_live_play);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoView = findViewById(R.id.videoView);
        // Registers the view with the player manager under VideoPlayerHelper.TAG.
        VideoViewManager.instance().add(videoView, VideoPlayerHelper.TAG);
        controlsView = findViewById(R.id.controlsView);
        videoView.setOnClickListener(v -> showControls());
        bindList(R.id.groupList, groupAdapter, (adapter, view, position) -> showGroup(position));
        channelList = bindList(R.id.channelList, channelAdapter, (adapter, view, position) -> playChannel(groupIndex, position));
        bindList(R.id.dateList, dateAdapter, (adapter, view, position) -> dateAdapter.selectPosition(position));
        // The settings list also watches focus, through a listener given this activity.
        bindList(R.id.settingList, settingAdapter, new LiveChannelClickHandler(this))
                .setOnFocusChangeListener(new LivePlayFocusListener(this));

        List<LiveSettingItem> settings = new ArrayList<>();
        String[] names = getResources().getStringArray(R.array.live_settings);
        // Indexes come from settings.size(), so they stay contiguous: with floatEnabled false and
        // eight names, the seventh is skipped and the eighth gets index 6.
        for (int i = 0; i < names.length; i++) {
            if (floatEnabled || i != FLOAT_INDEX) {
                settings.add(settingItem(settings.size(), names[i]));
            }
        }
        // One more item is appended after the named ones and takes the next index.
        settings.add(settingItem(settings.size(), StringDecoder.decode("", "")));
        settingAdapter.setNewData(settings);
        // Item 0 is below SCALE_COUNT, so this also sets the player to scale type 0.
        setSettingItem(0, true);

        List<LiveEpgDate> dates = new ArrayList<>();
        Calendar day = Calendar.getInstance();
        // Starting six days back makes the seven entries run from six days ago to today; selecting
        // position 6 marks today. Each entry shows month and day only.
        day.add(Calendar.DAY_OF_MONTH, -6);
        for (int i = 0; i < 7; i++, day.add(Calendar.DAY_OF_MONTH, 1)) {
            LiveEpgDate date = new LiveEpgDate();
            date.index = i;
            date.datePresented = new SimpleDateFormat("MM-dd", Locale.getDefault()).format(day.getTime());
            dates.add(date);
        }
        dateAdapter.setNewData(dates);
        dateAdapter.selectPosition(6);

        LiveSourceManager manager = LiveSourceManager.get();
        // The listener is set before the load starts, so results of this load can reach
        // onGroupsLoaded.
        manager.listener = groupsListener;
        LiveSourceBean current = manager.getCurrent();
        // With no current source there is nothing to load; the source dialog lets the user pick
        // one.
        if (current == null) {
            showSettings();
        } else {
            manager.selectLiveUrlAndLoad(current);
        }
        showControls();
    }

    /**
     * Attaches the adapter and its child click listener to the list with that id, and returns the
     * list for further setup.
     */
    private TvRecyclerView bindList(int id, ChannelGroupAdapter adapter, ChannelGroupAdapter.OnItemChildClickListener listener) {
        TvRecyclerView list = findViewById(id);
        list.setAdapter(adapter);
        adapter.setOnItemChildClickListener(listener);
        return list;
    }

    private static LiveSettingItem settingItem(int index, String name) {
        LiveSettingItem item = new LiveSettingItem();
        item.itemIndex = index;
        item.itemName = name;
        return item;
    }

    private void onGroupsLoaded(List<LiveChannelGroup> loaded) {
        groups = loaded;
        groupAdapter.setNewData(loaded);
        // With an empty list only the group list is emptied; nothing is shown or played.
        if (!loaded.isEmpty()) {
            showGroup(0);
            // Autoplay needs a channel, since playChannel indexes the channel list directly; if
            // the first group is locked, the password dialog opens instead of playback.
            if (!loaded.get(0).channels.isEmpty()) {
                playChannel(0, 0);
            }
        }
    }

    /**
     * Lists the channels of that group and remembers the index for channel taps; index must be
     * within groups.
     */
    private void showGroup(int index) {
        groupIndex = index;
        channelAdapter.setNewData(groups.get(index).channels);
    }

    /** Plays a channel; a locked group asks for its password first. */
    public void playChannel(int groupIndex, int channelIndex) {
        LiveChannelGroup group = groups.get(groupIndex);
        // Unlocking is per group index: once unlocked, every channel of the group plays without
        // the dialog. The dialog's listener carries both indexes of the requested channel.
        if (!TextUtils.isEmpty(group.getGroupPassword()) && !unlockedGroups.contains(groupIndex)) {
            LivePasswordDialog dialog = new LivePasswordDialog(this);
            dialog.setOnListener(new LivePlayPasswordListener(this, groupIndex, channelIndex));
            dialog.show();
            return;
        }
        channelItem = group.channels.get(channelIndex);
        // Releasing first stops the previous stream before the new URL is set and started.
        videoView.release();
        videoView.setUrl(channelItem.url);
        videoView.start();
    }

    public View getChannelViewAt(int position) {
        // Null when that row is not laid out, for example when it is scrolled off screen.
        return channelList.getLayoutManager().findViewByPosition(position);
    }

    /** Items below SCALE_COUNT are the player's screen scales. */
    public void setSettingItem(int position, boolean initial) {
        // Positions from SCALE_COUNT up change nothing here; for 0 to 4 the position itself is
        // passed as the scale type, so the menu order must match the player's scale constants.
        if (position < SCALE_COUNT) {
            settingAdapter.selectItem(position, true, true);
            videoView.setScreenScaleType(position);
        }
    }

    public void showSettings() {
        new LiveSourceSelectDialog(this).show();
    }

    private void showControls() {
        controlsView.setVisibility(View.VISIBLE);
        // Removing the pending hide first restarts the timer, so repeated calls keep the controls
        // up until 5000 ms after the last one.
        handler.removeCallbacks(hideControlsRunnable);
        handler.postDelayed(hideControlsRunnable, 5000);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Centre and Enter show the controls and are consumed; other keys keep their default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
            showControls();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionRequest.onRequestPermissionsResult(this, requestCode);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        // Clears the listener only if it is still this activity's, so a newer activity that
        // replaced it keeps its own.
        if (LiveSourceManager.get().listener == groupsListener) {
            LiveSourceManager.get().listener = null;
        }
        videoView.release();
        super.onDestroy();
    }

    /** The two parts of the master password of locked groups: this device and today. */
    public static String[] getPasswordParts(Activity activity) {
        // String.valueOf turns a null ANDROID_ID into the text "null", so the array never holds
        // null; the day part is an eight-digit year, month and day that changes at local midnight.
        String device = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(Calendar.getInstance().getTime());
        return new String[]{String.valueOf(device), day};
    }

    /** Lists groups or channels by name. */
    public static final class ChannelAdapter extends ChannelGroupAdapter {
        public ChannelAdapter() {
            super(R.layout.item_live_channel_group, null);
        }

        @Override
        public void convert(ItemViewHolder holder, Object item) {
            // Items must be groups or channels; anything else fails the cast.
            holder.setText(R.id.tvChannelGroupName, item instanceof LiveChannelGroup ? ((LiveChannelGroup) item).name : ((LiveChannelItem) item).name);
        }

        @Override
        public ItemViewHolder createBaseViewHolder(View view) {
            return super.createBaseViewHolder(view).addOnClickListener(R.id.tvChannelGroupName);
        }

        /**
         * Focuses a row view, such as one from getChannelViewAt; a null view, for a row not laid
         * out, is ignored.
         */
        public void selectChannel(View view) {
            if (view != null) {
                view.requestFocus();
            }
        }
    }

    /**
     * Carries the activity and the requested group and channel indexes to the password dialog.
     */
    public static final class LivePlayPasswordListener implements LivePasswordDialog.OnPasswordListener {
        public final LivePlayActivity activity;
        public final int groupIndex;
        public final int channelIndex;

        public LivePlayPasswordListener(LivePlayActivity activity, int groupIndex, int channelIndex) {
            this.activity = activity;
            this.groupIndex = groupIndex;
            this.channelIndex = channelIndex;
        }
    }
}
