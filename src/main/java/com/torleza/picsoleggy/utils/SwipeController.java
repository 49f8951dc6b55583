/*
 * An ItemTouchHelper callback that allows only a swipe to the right on each row and no dragging.
 * After a swipe it rebinds the row so it returns to place, then passes the row's position to the
 * supplied actions object.
 */
package com.torleza.picsoleggy.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/** Swipe a row to the right to reply to it; the row springs back into place. */
public class SwipeController extends ItemTouchHelper.Callback {

    /**
     * The action is called with the adapter position of the swiped row.
     */
    public interface SwipeControllerActions {
        void onRightClicked(int position);
    }

    private final SwipeControllerActions actions;

    public SwipeController(Context context, SwipeControllerActions actions) {
        this.actions = actions;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Zero drag flags and only the RIGHT swipe flag, so rows can be neither dragged nor swiped
        // left.
        return makeMovementFlags(0, ItemTouchHelper.RIGHT);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Returning false means a drag never moves a row.
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        // Rebinding the swiped row makes it redraw in place instead of staying swiped off screen.
        if (viewHolder.getBindingAdapter() != null) viewHolder.getBindingAdapter().notifyItemChanged(position);
        // NO_POSITION (-1) means the holder no longer maps to an adapter item, so the callback is
        // skipped.
        if (position != RecyclerView.NO_POSITION) actions.onRightClicked(position);
    }
}
