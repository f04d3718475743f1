package com.lorretec;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.github.tvbox.osc.bean.LiveSourceBean;
import com.github.tvbox.osc.ui.activity.LivePlayActivity;
import com.mwh.th.live.R;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.TransformingSequence;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public final class LiveSourceChildClickListener implements ChannelGroupAdapter.OnItemChildClickListener {
    public final LiveSourceSelectDialog dialog;

    public LiveSourceChildClickListener(LiveSourceSelectDialog liveSourceSelectDialog) {
        this.dialog = liveSourceSelectDialog;
    }

    @Override
    public final void onItemChildClick(ChannelGroupAdapter channelAdapter, View view, int position) {
        LiveSourceSelectDialog liveSourceSelectDialog = this.dialog;
        Intrinsics.checkNotNullParameter(liveSourceSelectDialog, StringDecoder.decode("", ""));
        int id = view.getId();
        switch (id) {
            case R.id.tvCopy: {
                // Split the source url text into lines, strip the common indent and copy the result
                String sourceText = "" + liveSourceSelectDialog.parseSourceUrl(liveSourceSelectDialog.getAdapter().data.get(position).getSourceUrl())
                        + "";
                String[] delimiters = {"\r\n", "\n", "\r"};
                StringsKt.requireNonNegativeLimit(0);
                List delimiterList = ArraysKt.asList(delimiters);
                DelimitedRangesSequence rangesSequence = new DelimitedRangesSequence(sourceText, 0, 0,
                        new DelimiterRangeFinder(delimiterList, false));
                RangeSubstringMapper substringMapper = new RangeSubstringMapper(sourceText);
                TransformingSequence lineSequence = new TransformingSequence<>(rangesSequence, substringMapper);
                ArrayList lineBuffer = new ArrayList<>();
                Iterator lineIterator = lineSequence.iterator();
                while (true) {
                    if (!lineIterator.hasNext()) {
                        break;
                    }
                    lineBuffer.add(lineIterator.next());
                }
                List lines = CollectionsKt.toList(lineBuffer);
                ArrayList nonBlankLines = new ArrayList<>();
                Iterator linesIterator = lines.iterator();
                while (linesIterator.hasNext()) {
                    Object line = linesIterator.next();
                    if (!StringsKt.isBlank((String) line)) {
                        nonBlankLines.add(line);
                    }
                }
                ArrayList indentWidths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nonBlankLines, 10));
                for (String line : (ArrayList<String>) nonBlankLines) {
                    int lineLength = line.length();
                    int indent = 0;
                    while (true) {
                        if (indent >= lineLength) {
                            indent = -1;
                            break;
                        }
                        if (!CharsKt.isWhitespace(line.charAt(indent))) {
                            break;
                        }
                        indent++;
                    }
                    if (indent == -1) {
                        indent = line.length();
                    }
                    indentWidths.add(Integer.valueOf(indent));
                }
                Iterator widthIterator = indentWidths.iterator();
                Comparable smallest;
                if (!widthIterator.hasNext()) {
                    smallest = null;
                } else {
                    smallest = (Comparable) widthIterator.next();
                    while (widthIterator.hasNext()) {
                        Comparable candidate = (Comparable) widthIterator.next();
                        if (smallest.compareTo(candidate) > 0) {
                            smallest = candidate;
                        }
                    }
                }
                Integer smallestIndent = (Integer) smallest;
                int minIndent;
                if (smallestIndent != null) {
                    minIndent = smallestIndent;
                } else {
                    minIndent = 0;
                }
                int sourceLength = sourceText.length();
                int capacity = lines.size() * 0 + sourceLength;
                Function1 indentFunction = IdentityTransform.INSTANCE;
                int lastIndex = CollectionsKt.getLastIndex(lines);
                ArrayList trimmedLines = new ArrayList<>();
                Iterator trimIterator = lines.iterator();
                int index = 0;
                while (trimIterator.hasNext()) {
                    Object next = trimIterator.next();
                    int nextIndex = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    String line = (String) next;
                    if (index != 0 && index != lastIndex || !StringsKt.isBlank(line)) {
                        if (minIndent < 0) {
                            String message = "Requested character count " + minIndent + " is less than zero.";
                            throw new IllegalArgumentException(message);
                        }
                        int dropCount = line.length();
                        if (minIndent <= dropCount) {
                            dropCount = minIndent;
                        }
                        String rest = line.substring(dropCount);
                        String indented = (String) indentFunction.invoke(rest);
                        if (indented != null) {
                            line = indented;
                        }
                    } else {
                        line = null;
                    }
                    if (line != null) {
                        trimmedLines.add(line);
                    }
                    index = nextIndex;
                }
                StringBuilder builder = new StringBuilder(capacity);
                CollectionsKt.joinTo(trimmedLines, builder, "\n", "", "", -1, "...", null);
                String copiedText = builder.toString();
                Context context = view.getContext();
                Object systemService;
                if (context != null) {
                    systemService = context.getSystemService(StringDecoder.decode("", ""));
                } else {
                    systemService = null;
                }
                Intrinsics.checkNotNull(systemService, StringDecoder.decode("", ""));
                ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText(null, copiedText));
                ToastUtils toastUtils = new ToastUtils();
                toastUtils.setGravity(Gravity.CENTER, 0, 0);
                toastUtils.show(StringDecoder.decode("", ""));
                break;
            }
            case R.id.tvDel: {
                LiveSourceBean liveSourceBean = liveSourceSelectDialog.getAdapter().data.get(position);
                Collection savedSources = Hawk.get(StringDecoder.decode("", ""), new ArrayList());
                Intrinsics.checkNotNullExpressionValue(savedSources, StringDecoder.decode("", ""));
                Function1 sameSource = new SameSourcePredicate(liveSourceBean);
                Intrinsics.checkNotNullParameter(savedSources, StringDecoder.decode("", ""));
                Intrinsics.checkNotNullParameter(sameSource, StringDecoder.decode("", ""));
                Iterator it = savedSources.iterator();
                while (it.hasNext()) {
                    if ((Boolean) sameSource.invoke(it.next())) {
                        it.remove();
                        break;
                    }
                }
                LiveSourceBean liveSourceBean2 = Hawk.get(StringDecoder.decode("", ""), new LiveSourceBean());
                if (Intrinsics.areEqual(liveSourceBean.getUniKey(), liveSourceBean2 != null ? liveSourceBean2.getUniKey() : null)) {
                    Hawk.delete(StringDecoder.decode("", ""));
                }
                Hawk.put(StringDecoder.decode("", ""), savedSources);
                CacheTable cacheTable = DatabaseHolder.Holder.table;
                String sourceKey = liveSourceSelectDialog.parseSourceUrl(liveSourceBean.getSourceUrl());
                if (sourceKey != null) {
                    cacheTable.delete("key=?", new String[]{sourceKey});
                }
                LiveSourceSelectDialog.ApiHistoryAdapter adapter = liveSourceSelectDialog.getAdapter();
                adapter.data.remove(position);
                int start = position;
                adapter.notifyItemRemoved(start);
                List<LiveSourceBean> remaining = adapter.data;
                if ((remaining != null ? remaining.size() : 0) == 0) {
                    adapter.notifyDataSetChanged();
                }
                adapter.notifyItemRangeChanged(start, adapter.data.size() - start);
                break;
            }
            case R.id.tvName: {
                Object selected = liveSourceSelectDialog.getAdapter().data.get(position);
                Intrinsics.checkNotNullExpressionValue(selected, StringDecoder.decode("", ""));
                LiveSourceBean liveSourceBean3 = (LiveSourceBean) selected;
                Hawk.put(StringDecoder.decode("", ""), liveSourceBean3);
                liveSourceSelectDialog.dismiss();
                LiveSourceManager.get().selectLiveUrlAndLoad(liveSourceBean3);
                if (liveSourceSelectDialog.activity instanceof LivePlayActivity) {
                    ActivityHelper.getTopActivity().finish();
                    Intent intent = new Intent(liveSourceSelectDialog.getContext(), LivePlayActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    liveSourceSelectDialog.getContext().startActivity(intent);
                } else {
                    EventDispatcher.getDefault().post(new EventMessage(19, liveSourceBean3));
                }
                break;
            }
            default:
                break;
        }
    }
}
