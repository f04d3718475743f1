package com.lorretec;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.blankj.utilcode.util.SpanUtils;
import com.github.tvbox.osc.bean.LiveSourceBean;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.mwh.th.live.R;
import com.orhanobut.hawk.Hawk;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.ThreadMode;

public final class LiveSourceSelectDialog extends BaseDialog {
    public final Activity activity;
    public final Lazy qrContent;
    public TvRecyclerView channelList;

    public final Lazy adapterLazy;

    public TextView submitButton;

    public TextView permissionButton;

    public EditText sourceNameInput;

    public EditText sourceUrlInput;

    public ImageView qrCodeView;

    public LiveSourceSelectDialog(Activity activity) {
        super(activity);

        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode("", ""));
        this.activity = activity;
        this.qrContent = LazyKt.lazy(QrContentInitializer.INSTANCE);
        this.adapterLazy = LazyKt.lazy(AdapterInitializer.INSTANCE);

        setContentView(R.layout.live_source_dialog_select);

        View contentView = findViewById(R.id.content_view);
        if (ActivityStatusBar.isTablet(getContext())) {
            contentView.getLayoutParams().width = AutoSizeUtils.mm2px(getContext(), 720.0f);
        } else {
            contentView.getLayoutParams().width = AutoSizeUtils.mm2px(getContext(), 760.0f);
        }


        this.channelList = findViewById(R.id.list);
        this.submitButton = findViewById(R.id.inputSubmit);


        this.sourceNameInput = findViewById(R.id.input_sourceName);
        this.sourceUrlInput = findViewById(R.id.input_source_url);
        this.submitButton = findViewById(R.id.inputSubmit);
        this.permissionButton = findViewById(R.id.permission_Submit);


        String[] permissions = PermissionConstants.PermissionNames.PERMISSIONS;
        if (PermissionRequest.hasPermissions(getContext(), Arrays.copyOf(permissions, permissions.length))) {
            ActivityHelper.hideView(permissionButton);
        } else {
            TextView permissionButtonTextView = this.permissionButton;
            boolean z3 = true;
            if (!(permissionButtonTextView != null && permissionButtonTextView.getVisibility() == 0)) {
                z3 = false;
            }
            if (!z3) {
                TextView textView = this.permissionButton;
                if (textView != null) {
                    textView.setVisibility(View.VISIBLE);
                }
            }
            TextView textView2 = this.permissionButton;
            if (textView2 != null) {
                textView2.setOnClickListener(new PermissionClickListener(this));

            }
        }


        findViewById(R.id.jump_web).setOnClickListener(new JumpWebClickListener(this));



        this.qrCodeView = findViewById(R.id.qrCode);

        ProgressBar play_loading = findViewById(R.id.play_loading);

        TvRecyclerView tvRecyclerView = this.channelList;

        if (tvRecyclerView != null) {
            tvRecyclerView.setAdapter(getAdapter());
        }

        TextView textView = this.submitButton;
        if (textView != null) {
            textView.setOnClickListener(new SubmitClickListener(this));
        }

        getAdapter().setOnItemChildClickListener(new LiveSourceChildClickListener(this));
        ImageView imageView = this.qrCodeView;

        if (imageView != null) {
            String contentToEncode = (String) qrContent.getValue();
            Intrinsics.checkNotNullExpressionValue(contentToEncode, StringDecoder.decode("", ""));
            int widthPx = AutoSizeUtils.mm2px(getContext(), 200.0f);
            int heightPx = AutoSizeUtils.mm2px(getContext(), 200.0f);

            Bitmap encodedBitmap = null;
            QrCodeEncoder writer = new QrCodeEncoder();
            HashMap<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, StringDecoder.decode("", ""));
            hints.put(EncodeHintType.MARGIN, "0");
            try {
                BitMatrix bitMatrix = writer.encode(contentToEncode, BarcodeFormat.QR_CODE, widthPx, heightPx, hints);
                int[] pixels = new int[widthPx * heightPx];
                for (int y = 0; y < heightPx; y++) {
                    for (int x = 0; x < widthPx; x++) {
                        if (bitMatrix.get(x, y)) {
                            pixels[(y * widthPx) + x] = 0; // Black
                        } else {
                            pixels[(y * widthPx) + x] = -1; // White
                        }
                    }
                }
                encodedBitmap = Bitmap.createBitmap(pixels, 0, widthPx, widthPx, heightPx, Bitmap.Config.RGB_565);
            } catch (WriterException e) {
                e.printStackTrace();
            }
            imageView.setImageBitmap(encodedBitmap);
        }


        ArrayList arrayList = Hawk.get(StringDecoder.decode("", ""), new ArrayList());
        Intrinsics.checkNotNullExpressionValue(arrayList, StringDecoder.decode("", ""));
        LiveSourceBean item = Hawk.get(StringDecoder.decode("", ""), new LiveSourceBean());

        IntHolder selectedIndex = new IntHolder();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            LiveSourceBean item2 = (LiveSourceBean) it.next();
            if (!Intrinsics.areEqual(item2.getUniKey(), item.getUniKey())) {
                item2.setSelected(false);
            } else {
                item2.setSelected(true);
                selectedIndex.element = arrayList.indexOf(item2);
            }
        }
        getAdapter().setNewData(arrayList);
        if (selectedIndex.element != -1) {
            ViewGroup viewGroup = this.channelList;
            if (viewGroup != null) {
                viewGroup.post(new ScrollToSelectedTask(this, selectedIndex));
            }
        }

        List<LiveSourceBean> data = getAdapter().data;
        Intrinsics.checkNotNullExpressionValue(data, StringDecoder.decode("", ""));
        ApiHistoryAdapter apiHistoryAdapter = getAdapter();

        SourceItemTouchCallback sourceItemTouchCallback = new SourceItemTouchCallback(data, apiHistoryAdapter);
        new ItemTouchHelper(sourceItemTouchCallback)
                .attachToRecyclerView(this.channelList);
    }

    public final String parseSourceUrl(String str) {
        String it = Uri.parse(str).getQueryParameter(StringDecoder.decode("", ""));
        if (LiveSourceManager.get().isBase64Url(it)) {
            byte[] decode = Base64.decode(it, Base64.URL_SAFE | Base64.NO_WRAP);
            Intrinsics.checkNotNullExpressionValue(decode, StringDecoder.decode("", ""));
            it = new String(decode, Charsets.UTF_8);
        }
        if (TextUtils.isEmpty(it)) {
            return str;
        }
        return it == null ? "" : it;
    }

    public final ApiHistoryAdapter getAdapter() {
        return (ApiHistoryAdapter) this.adapterLazy.getValue();
    }

    @Override
    public void dismiss() {
        // Detach this dialog from event delivery before closing.
        EventDispatcher dispatcher = EventDispatcher.getDefault();
        synchronized (dispatcher) {
            List subscribedTypes = dispatcher.typesBySubscriber.get(this);
            if (subscribedTypes != null) {
                for (Class eventType : (List<Class>) subscribedTypes) {
                    List subscriptions = dispatcher.subscriptionsByEventType.get(eventType);
                    if (subscriptions != null) {
                        int size = subscriptions.size();
                        for (int i = 0; i < size; i++) {
                            HandlerSubscription subscription = (HandlerSubscription) subscriptions.get(i);
                            if (subscription.subscriber == this) {
                                subscription.active = false;
                                subscriptions.remove(i);
                                i--;
                                size--;
                            }
                        }
                    }
                }
                dispatcher.typesBySubscriber.remove(this);
            } else {
                dispatcher.logger.log(Level.WARNING,
                        "Subscriber to unregister was not registered before: " + String.valueOf(getClass()));
            }
        }
        Hawk.put(StringDecoder.decode("", ""), getAdapter().data);
        super.dismiss();
    }

    @SubscribeEvent(threadMode = ThreadMode.MAIN)
    public final void handleRemotePush(EventMessage event) {

        Intrinsics.checkNotNullParameter(event, StringDecoder.decode("", ""));
        if (event.type == 15) {
            Object obj = event.obj;
            Intrinsics.checkNotNull(obj, StringDecoder.decode("", ""));
            LiveSourceBean sourceBean = (LiveSourceBean) obj;
            String trim = StringsKt.trim(sourceBean.getSourceUrl()).toString();
            if (!StringsKt.contains(trim, StringDecoder.decode("", ""), false) && !StringsKt.contains(trim, StringDecoder.decode("", ""), false) && !StringsKt.contains(trim, StringDecoder.decode("", ""), false)) {
                Toast.makeText(getContext(), StringDecoder.decode("", ""), Toast.LENGTH_LONG).show();
                return;
            }
            if (StringsKt.contains(trim, StringDecoder.decode("", ""), false)) {
                trim = LiveSourceManager.clanToAddress(trim);
                Intrinsics.checkNotNullExpressionValue(trim, StringDecoder.decode("", ""));
            }
            sourceBean.setSourceUrl(StringDecoder.decode("", "") + trim);
            String trimmedUrl = StringsKt.trim(sourceBean.getSourceUrl()).toString();
            String trimmedName = StringsKt.trim(sourceBean.getSourceName()).toString();
            ArrayList arrayList = Hawk.get(StringDecoder.decode("", ""), new ArrayList());
            if (!arrayList.contains(sourceBean)) {
                boolean isEmpty = trimmedName.length() == 0;
                LiveSourceBean item = new LiveSourceBean();
                item.setSourceUrl(trimmedUrl);
                item.setOfficial(false);
                item.setSourceName(isEmpty ? StringDecoder.decode("", "") + arrayList.size() : trimmedName);
                ApiHistoryAdapter adapter = getAdapter();
                adapter.data.add(item);
                adapter.notifyItemInserted(adapter.data.size() - 1);
                boolean isFirstItem = (adapter.data == null ? 0 : adapter.data.size()) == 1;
                if (isFirstItem) {
                    adapter.notifyDataSetChanged();
                }
                TvRecyclerView tvRecyclerView = this.channelList;
                if (tvRecyclerView != null) {
                    tvRecyclerView.scrollToPosition(0);
                }
                arrayList.add(item);

                EditText editText = this.sourceUrlInput;
                if (editText != null) {
                    editText.setText("");
                }
                EditText editText2 = this.sourceNameInput;
                if (editText2 != null) {
                    editText2.setText("");
                }
            }
        }
    }




    @Override
    public void show() {
        // Register this dialog's event handlers, looking them up once per class.
        EventDispatcher dispatcher = EventDispatcher.getDefault();
        HandlerMethodFinder finder = dispatcher.methodFinder;
        List<HandlerMethod> methods = HandlerMethodFinder.methodCache.get(LiveSourceSelectDialog.class);
        if (methods == null) {
            HandlerMethodFinder.SearchState state = finder.prepareSearchState();
            state.clazz = LiveSourceSelectDialog.class;
            state.skipSuperClasses = false;
            state.handlerInfo = null;
            while (state.clazz != null) {
                HandlerInfo info = state.handlerInfo;
                HandlerInfo superInfo;
                if (info != null && info.getSuperInfo() != null) {
                    superInfo = state.handlerInfo.getSuperInfo();
                    if (state.clazz != superInfo.getSubscriberClass()) {
                        superInfo = null;
                    }
                } else {
                    superInfo = null;
                }
                state.handlerInfo = superInfo;
                if (superInfo != null) {
                    for (HandlerMethod handlerMethod : superInfo.getHandlerMethods()) {
                        if (state.checkAdd(handlerMethod.method, handlerMethod.eventType)) {
                            state.foundMethods.add(handlerMethod);
                        }
                    }
                } else {
                    finder.findUsingReflection(state);
                }
                state.moveToSuperclass();
            }
            methods = finder.collectAndRelease(state);
            if (methods.isEmpty()) {
                throw new EventRegistrationException("Subscriber " + String.valueOf(LiveSourceSelectDialog.class)
                        + " and its super classes have no public methods with the @Subscribe annotation");
            }
            HandlerMethodFinder.methodCache.put(LiveSourceSelectDialog.class, methods);
        }
        synchronized (dispatcher) {
            for (HandlerMethod handlerMethod : methods) {
                dispatcher.subscribe(this, handlerMethod);
            }
        }
        super.show();
    }


    public static final class ApiHistoryAdapter extends ChannelGroupAdapter<LiveSourceBean> {
        public ApiHistoryAdapter() {
            super(R.layout.item_dialog_api_history, null);
        }

        @Override
        public void convert(ItemViewHolder holder, Object obj) {
            LiveSourceBean item = (LiveSourceBean) obj;
            Intrinsics.checkNotNullParameter(holder, StringDecoder.decode("", ""));
            Intrinsics.checkNotNullParameter(item, StringDecoder.decode("", ""));
            bindSourceName(item, holder);
            boolean canDelete = item.getCanDelete();
            View deleteView = holder.getView(R.id.tvDel);
            deleteView.setVisibility(canDelete ? View.VISIBLE : View.INVISIBLE);
            if (item.isSelected()) {
                CharSequence text = ((TextView) holder.getView(R.id.tvName)).getText();
                TextView tvName = (TextView) holder.getView(R.id.tvName);
                SpanUtils spanUtils = SpanUtils.with(tvName);
                Drawable drawable = ContextCompat.getDrawable(((TextView) holder.getView(R.id.tvName)).getContext(), R.drawable.ic_select_fill);
                Intrinsics.checkNotNull(drawable);
                spanUtils.appendImage(drawable, SpanUtils.ALIGN_BOTTOM);
                spanUtils.append(" ");
                spanUtils.append(text);
                holder.setText(R.id.tvName, spanUtils.create());
            } else {
                bindSourceName(item, holder);
            }
        }

        @Override
        public ItemViewHolder createBaseViewHolder(View view) {
            ItemViewHolder baseViewHolder = super.createBaseViewHolder(view);
            baseViewHolder.addOnClickListener(R.id.tvDel);
            baseViewHolder.addOnClickListener(R.id.tvName);
            baseViewHolder.addOnClickListener(R.id.tvCopy);
            baseViewHolder.setGone(R.id.tvCopy, !ActivityStatusBar.isTablet(this.context));
            Intrinsics.checkNotNullExpressionValue(baseViewHolder, StringDecoder.decode("", ""));
            return baseViewHolder;
        }

        public final void bindSourceName(LiveSourceBean liveSourceBean, ItemViewHolder baseViewHolder) {
            boolean nameEmpty = liveSourceBean.getSourceName() == null || liveSourceBean.getSourceName().length() == 0;
            if (!nameEmpty) {
                baseViewHolder.setText(R.id.tvName, liveSourceBean.getSourceName());
                return;
            }
            boolean urlEmpty = liveSourceBean.getSourceUrl() == null || liveSourceBean.getSourceUrl().length() == 0;
            if (urlEmpty) {
                return;
            }
            baseViewHolder.setText(R.id.tvName, liveSourceBean.getSourceUrl());
        }
    }


}
