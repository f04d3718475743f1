/*
 * A RecyclerView adapter base: subclasses inflate one layout per row and fill it in convert, and
 * child views registered on the holder report clicks to one listener, with the adapter and the row
 * position. The data list is never null, since null input becomes an empty list.
 */
package com.lorretec;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class ChannelGroupAdapter<T> extends RecyclerView.Adapter<ItemViewHolder> {
    private final int layoutId;
    public List<T> data;
    public Context context;
    public OnItemChildClickListener onItemChildClickListener;

    public ChannelGroupAdapter(int layoutId, List<T> data) {
        this.layoutId = layoutId;
        this.data = data == null ? new ArrayList<>() : data;
    }

    public abstract void convert(ItemViewHolder holder, Object item);

    public ItemViewHolder createBaseViewHolder(View view) {
        return new ItemViewHolder(view, this);
    }

    /**
     * Keeps the given list by reference and redraws all rows; later changes to that list show only
     * after another notify.
     */
    public void setNewData(List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Context is captured from the parent when a row is created, so it stays null until the
        // first row exists.
        context = parent.getContext();
        return createBaseViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        convert(holder, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(ChannelGroupAdapter adapter, View view, int position);
    }
}
