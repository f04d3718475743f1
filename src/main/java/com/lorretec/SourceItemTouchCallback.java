/*
 * ItemTouchHelper callback that allows only vertical drags and no swipes. Each drag step swaps the
 * two entries in the backing list and tells the adapter that the row moved.
 */
package com.lorretec;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/** Dragging a source up or down moves it in the list. */
public final class SourceItemTouchCallback extends ItemTouchHelper.Callback {
    private final List data;
    private final RecyclerView.Adapter adapter;

    public SourceItemTouchCallback(List data, RecyclerView.Adapter adapter) {
        this.data = data;
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        // Both calls use the same pair of positions: dragging row 0 onto row 1 swaps data[0] and
        // data[1], then reports a move from 0 to 1.
        Collections.swap(data, from.getAdapterPosition(), to.getAdapterPosition());
        adapter.notifyItemMoved(from.getAdapterPosition(), to.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
