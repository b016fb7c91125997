package com.brisatec.medicine.helper;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.brisatec.medicine.CustomView;
import com.brisatec.medicine.MainActivity;
import com.brisatec.medicine.RecyclerListAdapter;

import java.util.ArrayList;

/**
 * Long-press drag up or down moves an entry, a swipe left deletes it and a swipe right toggles it
 * between taken (status 1) and not taken. A selected row is told so, and told again when cleared.
 */
public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {
    private final RecyclerListAdapter mAdapter;
    private final ArrayList<CustomView> mItems;

    public SimpleItemTouchHelperCallback(Context context, RecyclerListAdapter adapter, ArrayList<CustomView> items) {
        mAdapter = adapter;
        mItems = items;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        return mAdapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        if (direction == ItemTouchHelper.LEFT) {
            mAdapter.onItemDismiss(position);
            return;
        }
        CustomView item = mItems.get(position);
        int status = item.getStatus() == 1 ? 0 : 1;
        item.setStatus(status);
        MainActivity.updateDbData("status", status, item.getDbId());
        // Read by onLongItemClick and by the adapter, which animates the row once.
        MainActivity.isRightMove = true;
        MainActivity.selectPosition = position;
        if (status == 1) {
            MainActivity.isCompleteAnimation = true;
        } else {
            MainActivity.isCompleteCancleAnimation = true;
        }
        // Rebinding brings the swiped row back, struck through or not.
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof ItemTouchHelperViewHolder) {
            ((ItemTouchHelperViewHolder) viewHolder).onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof ItemTouchHelperViewHolder) {
            ((ItemTouchHelperViewHolder) viewHolder).onItemClear();
        }
    }
}
