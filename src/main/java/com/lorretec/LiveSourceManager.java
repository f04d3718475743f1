/*
 * Singleton that keeps the chosen live source in Hawk and loads its channel list.
 * selectLiveUrlAndLoad saves the bean, then on the single worker thread downloads the text,
 * falling back to the cached copy, parses it into groups, and posts the groups to the main thread
 * for listener. Because the executor has only one thread, loads run one at a time in the order
 * they were requested. The listener must be set before a load finishes, otherwise that result is
 * dropped.
 */
package com.lorretec;

import android.os.Handler;
import android.os.Looper;

import com.github.tvbox.osc.bean.LiveChannelGroup;
import com.github.tvbox.osc.bean.LiveChannelItem;
import com.github.tvbox.osc.bean.LiveSourceBean;
import com.orhanobut.hawk.Hawk;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

/** The current live source: kept across restarts, its channel list fetched off the main thread. */
public final class LiveSourceManager {
    private static final LiveSourceManager INSTANCE = new LiveSourceManager();
    /**
     * Hawk key for the current source bean; getCurrent returns null until a source has been
     * selected.
     */
    private static final String CURRENT_SOURCE = "live_current_source";
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /** Gets each loaded list on the main thread. */
    public Consumer<List<LiveChannelGroup>> listener;

    public static LiveSourceManager get() {
        return INSTANCE;
    }

    /**
     * True only for a non-empty string made solely of letters, digits, '_', '=' and '-'; null or
     * empty input gives false.
     */
    public boolean isBase64Url(String text) {
        return text != null && text.matches("[A-Za-z0-9_=-]+");
    }

    public static String clanToAddress(String url) {
        return url.startsWith("clan://") ? "http://" + url.substring("clan://".length()) : url;
    }

    public LiveSourceBean getCurrent() {
        return Hawk.get(CURRENT_SOURCE);
    }

    /**
     * The bean is saved before the fetch starts, so it stays current even if the download fails.
     */
    public void selectLiveUrlAndLoad(LiveSourceBean bean) {
        Hawk.put(CURRENT_SOURCE, bean);
        String url = bean.getSourceUrl();
        executor.execute(() -> {
            List<LiveChannelGroup> groups = parse(fetch(url));
            // A Handler on the main looper posts the delivery, so listener is read and called on
            // the main thread after parsing has finished.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) {
                    listener.accept(groups);
                }
            });
        });
    }

    /** Fetches the list and caches it under its URL; the cached copy serves when the fetch fails. */
    static String fetch(String url) {
        CacheTable cache = DatabaseHolder.Holder.table;
        try (InputStream in = new URL(clanToAddress(url)).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies the stream in 8 KB chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            String text = out.toString("UTF-8");
            // The cache is updated only after a complete, successful read.
            cache.put(url, text);
            return text;
        } catch (IOException e) {
            // Any IOException, from connecting or from reading, falls back to the last cached
            // text; with no cached copy the result is an empty string, which parse turns into an
            // empty list.
            String cached = cache.get(url);
            return cached == null ? "" : cached;
        }
    }

    /** Lines "Group,#genre#" (a group "Name_password" is locked) then "Channel,url". */
    static List<LiveChannelGroup> parse(String text) {
        List<LiveChannelGroup> groups = new ArrayList<>();
        LiveChannelGroup group = null;
        // Splits on LF or CRLF. Blank lines and lines without a comma get an empty value and are
        // skipped.
        for (String line : text.split("\r?\n")) {
            int comma = line.indexOf(',');
            // Only the first comma splits the line, so a URL that contains commas stays whole in
            // value.
            String name = comma < 0 ? "" : line.substring(0, comma).trim();
            String value = comma < 0 ? "" : line.substring(comma + 1).trim();
            if (value.equals("#genre#")) {
                group = new LiveChannelGroup();
                // Only the last underscore splits the name: "Films_1234" gives name "Films" and
                // password "1234", "A_B_C" gives "A_B" and "C", and a name without '_' gets a null
                // password.
                int mark = name.lastIndexOf('_');
                group.name = mark < 0 ? name : name.substring(0, mark);
                group.password = mark < 0 ? null : name.substring(mark + 1);
                groups.add(group);
            } else if (!value.isEmpty()) {
                // Channels that come before any genre line go into one group with an empty name,
                // which is created once.
                if (group == null) {
                    group = new LiveChannelGroup();
                    group.name = "";
                    groups.add(group);
                }
                LiveChannelItem item = new LiveChannelItem();
                item.name = name;
                item.url = value;
                group.channels.add(item);
            }
        }
        return groups;
    }
}
