/*
 * Robolectric tests that drive LivePlayActivity end to end. A channel list is written to a temp
 * file and loaded through LiveSourceManager, then the tests click through groups, channels, the
 * menu, the password dialog and the live source dialog. They check the URL the player holds and
 * the window overlays. idle makes each step deterministic: it waits for the manager's worker
 * thread to drain, then runs the main looper, so every step sees the parsed list and any posted
 * callbacks. Reflection reads private player and helper fields.
 */
package com.github.tvbox.osc.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.bean.LiveSourceBean;
import com.lorretec.AboutDialog;
import com.lorretec.DatabaseHolder;
import com.lorretec.LiveSourceManager;
import com.lorretec.LiveSourceSelectDialog;
import com.lorretec.PasswordGenerator;
import com.lorretec.PermissionConstants;
import com.mwh.th.live.R;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import xyz.doikki.videoplayer.player.BaseVideoView;

@RunWith(RobolectricTestRunner.class)
public class LivePlayActivityTest {
    /**
     * Two groups: News with two channels, and Films with one channel, locked by its suffix, so
     * parse gives Films the password 1234.
     */
    static final String LIST = "News,#genre#\nOne,http://live/one\nTwo,http://live/two\nFilms_1234,#genre#\nFilm,http://live/film\n";

    /**
     * MediaInfo(60000, 0) gives each source a 60-second duration and no preparation delay, so
     * playback reaches STATE_PLAYING during idle.
     */
    @Before
    public void decoder() {
        // stands in for the device's decoder: every stream opens
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    /**
     * Writes the list to a new temp file and returns its file: URI, which URL.openStream reads
     * like any other address.
     */
    static String source(String list) throws Exception {
        File file = File.createTempFile("live", ".txt");
        Files.write(file.toPath(), list.getBytes());
        return file.toURI().toString();
    }

    /**
     * With a url, that source is selected before the activity starts, so its list is already
     * loading; with null, no new source is chosen, and those tests then treat the latest dialog as
     * the source dialog.
     */
    static LivePlayActivity start(String url) throws Exception {
        if (url != null) {
            LiveSourceBean bean = new LiveSourceBean();
            bean.setSourceUrl(url);
            LiveSourceManager.get().selectLiveUrlAndLoad(bean);
        }
        LivePlayActivity activity = Robolectric.buildActivity(LivePlayActivity.class).setup().get();
        idle();
        return activity;
    }

    static void idle() throws Exception {
        // The empty task finishes only after every earlier load on the single thread has run; the
        // looper then advances 100 ms, so the posted listener call and short delays run.
        LiveSourceManager.get().executor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Idles first so the rows are laid out, otherwise findViewHolderForAdapterPosition returns
     * null, then clicks the child view and idles again so its effects land.
     */
    static void click(RecyclerView list, int position, int id) throws Exception {
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        idle();
    }

    /**
     * Reads a declared field, private ones included, from the given class, which may be a
     * superclass of the target's runtime type.
     */
    static Object field(Object target, Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    /**
     * Fails unless the player is in STATE_PLAYING, then returns the URL it was given, taken from
     * BaseVideoView's private mUrl.
     */
    static String playing(LivePlayActivity activity) throws Exception {
        assertEquals(BaseVideoView.STATE_PLAYING, activity.videoView.getCurrentPlayState());
        return (String) field(activity.videoView, BaseVideoView.class, "mUrl");
    }

    static void menu(LivePlayActivity activity, int position) throws Exception {
        click(activity.findViewById(R.id.settingList), position, R.id.settingItem);
    }

    /**
     * Views added through the activity's window manager, as recorded by Robolectric; the float
     * tests compare its size before and after.
     */
    static List<View> overlays(Activity activity) {
        return ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
    }

    @Test
    public void listLoadsAndChannelsPlay() throws Exception {
        LivePlayActivity activity = start(source(LIST));
        assertEquals(2, activity.groups.size());
        assertEquals("http://live/one", playing(activity));
        // The first channel of the first group starts on its own; clicking row 1 of the channel
        // list switches to the second channel.
        click(activity.findViewById(R.id.channelList), 1, R.id.tvChannelGroupName);
        assertEquals("http://live/two", playing(activity));
    }

    @Test
    public void unreachableSourcePlaysItsCachedList() throws Exception {
        // Only the cache holds this url. The file does not exist, so fetch fails and falls back to
        // the cached single line, which is parsed into one group.
        DatabaseHolder.Holder.table.put("file:/gone.txt", "One,http://live/one");
        LivePlayActivity activity = start("file:/gone.txt");
        assertEquals(1, activity.groups.size());
        assertEquals("http://live/one", playing(activity));
    }

    @Test
    public void menuScalesOpensSourcesAndAbout() throws Exception {
        LivePlayActivity activity = start(source(LIST));
        // Row 1 sets scale type 1 on the player, row 5 opens the source dialog, row 8 opens the
        // about dialog, and row 7 leaves the player idle.
        menu(activity, 1);
        assertEquals(1, field(activity.videoView, BaseVideoView.class, "mCurrentScreenScaleType"));
        menu(activity, 5);
        assertTrue(ShadowDialog.getLatestDialog() instanceof LiveSourceSelectDialog);
        menu(activity, 8);
        assertTrue(ShadowDialog.getLatestDialog() instanceof AboutDialog);
        menu(activity, 7);
        assertEquals(BaseVideoView.STATE_IDLE, activity.videoView.getCurrentPlayState());
    }

    static void enterPassword(LivePlayActivity activity, String password) throws Exception {
        // Row 1 of the group list is the locked Films group; clicking its first channel opens the
        // password dialog, which is then filled in and submitted.
        click(activity.findViewById(R.id.groupList), 1, R.id.tvChannelGroupName);
        click(activity.findViewById(R.id.channelList), 0, R.id.tvChannelGroupName);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input)).setText(password);
        dialog.findViewById(R.id.inputSubmit).performClick();
        idle();
    }

    @Test
    public void lockedGroupOpensWithItsPasswordOnly() throws Exception {
        LivePlayActivity activity = start(source(LIST));
        // A wrong password unlocks nothing and playback stays on the first channel; the suffix
        // from the list, 1234, then opens Films.
        enterPassword(activity, "0000");
        assertTrue(activity.unlockedGroups.isEmpty());
        assertEquals("http://live/one", playing(activity));
        enterPassword(activity, "1234");
        assertEquals("http://live/film", playing(activity));
    }

    @Test
    public void generatedPasswordOpensAndGroupStaysOpen() throws Exception {
        LivePlayActivity activity = start(source(LIST));
        // The generated six-digit code from these two parts is accepted in place of the group's
        // own password.
        String[] parts = LivePlayActivity.getPasswordParts(activity);
        enterPassword(activity, PasswordGenerator.generate(parts[0], parts[1]));
        assertEquals("http://live/film", playing(activity));
        // After the player is released, clicking the channel again must not open a new password
        // dialog: the latest dialog is still the earlier one and the film plays again.
        activity.videoView.release();
        Dialog passwordDialog = ShadowDialog.getLatestDialog();
        click(activity.findViewById(R.id.channelList), 0, R.id.tvChannelGroupName);
        assertSame(passwordDialog, ShadowDialog.getLatestDialog());
        assertEquals("http://live/film", playing(activity));
    }

    /**
     * Fills the latest dialog's name and url inputs and presses submit, which posts the source
     * through the event bus; idle lets the dialog handle it.
     */
    static LiveSourceSelectDialog addSource(String name, String url) throws Exception {
        LiveSourceSelectDialog dialog = (LiveSourceSelectDialog) ShadowDialog.getLatestDialog();
        dialog.sourceNameInput.setText(name);
        dialog.sourceUrlInput.setText(url);
        dialog.submitButton.performClick();
        idle();
        return dialog;
    }

    @Test
    public void sourcesAddByInputsAndByPush() throws Exception {
        start(null);
        // An empty url is ignored by SubmitClickListener.push, so the list stays empty.
        LiveSourceSelectDialog dialog = addSource("", "");
        assertEquals(0, dialog.getAdapter().data.size());
        addSource("Typed", "http://live/a.txt");
        // Records where the pushed source is inserted, so the test can check it lands at index 1,
        // after Typed.
        int[] inserted = {-1};
        dialog.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted[0] = start;
            }
        });
        // Only the port of the push page URL is used; the POST goes to loopback, so the test does
        // not depend on the device's network address.
        int port = URI.create((String) dialog.qrContent.getValue()).getPort();
        HttpURLConnection post = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/").openConnection();
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            out.write("name=Pushed&url=http%3A%2F%2Flive%2Fb.txt".getBytes());
        }
        // Reading the response code sends the request and waits for serve to finish.
        assertEquals(200, post.getResponseCode());
        idle();
        assertEquals("Pushed", dialog.getAdapter().data.get(1).getSourceName());
        assertEquals("http://live/b.txt", dialog.getAdapter().data.get(1).getSourceUrl());
        assertEquals(1, inserted[0]);
        // The ItemTouchHelper is the list's first item decoration; its private mCallback is the
        // drag callback, and moving 0 onto 1 swaps the two sources.
        Object touch = field(dialog.channelList.getItemDecorationAt(0), ItemTouchHelper.class, "mCallback");
        ((ItemTouchHelper.Callback) touch).onMove(dialog.channelList,
                dialog.channelList.findViewHolderForAdapterPosition(0), dialog.channelList.findViewHolderForAdapterPosition(1));
        assertEquals("Pushed", dialog.getAdapter().data.get(0).getSourceName());
    }

    @Test
    public void deleteDropsSourceAndItsCache() throws Exception {
        start(null);
        LiveSourceSelectDialog dialog = addSource("A", "http://live/a.txt");
        // A cached list under the source url, so the test can see the delete clear it.
        DatabaseHolder.Holder.table.put("http://live/a.txt", LIST);
        // Deleting the row removes the source and also removes the cached list stored under its
        // url.
        click(dialog.channelList, 0, R.id.tvDel);
        assertEquals(0, dialog.getAdapter().data.size());
        assertNull(DatabaseHolder.Holder.table.get("http://live/a.txt"));
    }

    @Test
    public void pickRestartsOnThatSource() throws Exception {
        LivePlayActivity activity = start(null);
        String url = source(LIST);
        // Picking the source finishes the activity and starts a new one; the activity built from
        // that intent plays the first channel of the picked list.
        click(addSource("A", url).channelList, 0, R.id.tvName);
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertTrue(activity.isFinishing());
        LivePlayActivity restarted = Robolectric.buildActivity(LivePlayActivity.class, restart).setup().get();
        idle();
        assertEquals("http://live/one", playing(restarted));
    }

    @Test
    public void permissionTipAndPushPage() throws Exception {
        LivePlayActivity activity = start(null);
        LiveSourceSelectDialog dialog = (LiveSourceSelectDialog) ShadowDialog.getLatestDialog();
        // With both storage permissions already granted, pressing the tip's right button ends with
        // the permission button hidden.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstants.PermissionNames.PERMISSIONS);
        dialog.permissionButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rightBtn).performClick();
        assertEquals(View.GONE, dialog.permissionButton.getVisibility());
        // jump_web opens H5Activity with the QR content as its URL extra.
        dialog.findViewById(R.id.jump_web).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), page.getComponent().getClassName());
        assertEquals(dialog.qrContent.getValue(), page.getStringExtra(H5Activity.EXTRA_URL));
    }

    @Test
    public void floatItemMovesThePlayerIntoOneOverlay() throws Exception {
        // Overlay permission is already granted, so the float item can add its window straight
        // away.
        ShadowSettings.setCanDrawOverlays(true);
        LivePlayActivity activity = start(source(LIST));
        int before = overlays(activity).size();
        // Choosing the float item twice still adds only one overlay; the player moves into the
        // float_video view and keeps playing the first channel.
        menu(activity, 6);
        menu(activity, 6);
        assertEquals(before + 1, overlays(activity).size());
        assertEquals(R.id.float_video, ((View) activity.videoView.getParent()).getId());
        assertEquals("http://live/one", playing(activity));
    }

    @Test
    public void floatWithoutPermissionAsksAndDenialAddsNoWindow() throws Exception {
        ShadowSettings.setCanDrawOverlays(false);
        LivePlayActivity activity = start(source(LIST));
        int before = overlays(activity).size();
        // Without overlay permission, the float item adds the asking fragment under the activity's
        // local class name and starts the settings screen for a result.
        menu(activity, 6);
        android.app.Fragment asking = activity.getFragmentManager().findFragmentByTag(activity.getLocalClassName());
        // A cancelled result makes the fragment check the permission again; it is still denied, so
        // no window is added.
        asking.onActivityResult(shadowOf(activity).getNextStartedActivityForResult().requestCode, Activity.RESULT_CANCELED, null);
        assertEquals(before, overlays(activity).size());
    }
}
