/*
 * Launches LivePlayActivity under Robolectric with native graphics, prints the channel groups and
 * the current channel, and saves a screenshot. If the source system property is set, that URL is
 * loaded before the activity is built. The test then waits on the manager's executor and idles the
 * main looper, so the lists it prints reflect work finished after setup.
 */
package com.github.tvbox.osc.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.github.tvbox.osc.bean.LiveChannelGroup;
import com.github.tvbox.osc.bean.LiveChannelItem;
import com.github.tvbox.osc.bean.LiveSourceBean;
import com.lorretec.LiveSourceManager;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Starts the app as the launcher does: mvn test -Dtest=Start [-Dsource=URL]. Prints the screen, writes target/screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        // stands in for the device's decoder: every stream opens, one minute long
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Without -Dsource the activity starts with whatever LiveSourceManager already holds.
        if (System.getProperty("source") != null) {
            LiveSourceBean bean = new LiveSourceBean();
            bean.setSourceUrl(System.getProperty("source"));
            LiveSourceManager.get().selectLiveUrlAndLoad(bean);
        }
        LivePlayActivity activity = Robolectric.buildActivity(LivePlayActivity.class).setup().get();
        // get() blocks until this empty task has run on the manager's executor; any exception it
        // raised would be rethrown here.
        LiveSourceManager.get().executor.submit(() -> { }).get();
        // Runs the callbacks that were posted to the main looper while setup and loading were
        // under way.
        shadowOf(Looper.getMainLooper()).idle();
        for (LiveChannelGroup group : activity.groups) {
            // A group with a non-null password is marked as locked.
            System.out.println("group " + group.name + (group.password == null ? "" : " (locked)"));
            for (LiveChannelItem item : group.channels) {
                System.out.println("    " + item.name + "  " + item.url);
            }
        }
        System.out.println(activity.channelItem == null ? "playing nothing" : "playing " + activity.channelItem.name + " (state " + activity.videoView.getCurrentPlayState() + ")");
        View screen = activity.getWindow().getDecorView();
        // The size comes from the decor view's laid-out dimensions; createBitmap throws if either
        // one is zero.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist
        // or opening the stream fails.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/screen.png");
    }
}
