/*
 * Row holder for ChannelGroupAdapter. Each setter looks up a child view by id and returns the
 * holder, so calls can be chained. Clicks on registered child views go to the adapter's
 * child-click listener with the row's current position.
 */
package com.lorretec;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder extends RecyclerView.ViewHolder {
    private final ChannelGroupAdapter adapter;

    public ItemViewHolder(View view, ChannelGroupAdapter adapter) {
        super(view);
        this.adapter = adapter;
    }

    /**
     * Searches the row's view tree on every call and returns null when no child has this id, so
     * the setters below would then throw.
     */
    public View getView(int id) {
        return itemView.findViewById(id);
    }

    /** A click on this child goes to the adapter's child-click listener. */
    public ItemViewHolder addOnClickListener(int id) {
        getView(id).setOnClickListener(v -> {
            // The listener is read when the click happens, so one set after binding still gets
            // clicks; getAdapterPosition likewise gives the row's position at that moment.
            if (adapter.onItemChildClickListener != null) {
                adapter.onItemChildClickListener.onItemChildClick(adapter, v, getAdapterPosition());
            }
        });
        return this;
    }

    public ItemViewHolder setGone(int id, boolean gone) {
        getView(id).setVisibility(gone ? View.GONE : View.VISIBLE);
        return this;
    }

    public ItemViewHolder setText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
        return this;
    }
}
