/*
 * Sets up drag-to-reorder for a RecyclerView through ItemTouchHelper. The item at position 0
 * cannot be dragged, every other item can be dragged in four directions, and swiping is off.
 * onMove moves no adapter data itself, and the whole adapter is refreshed once a dragged item is
 * released.
 */
package cn.evberex.myforecast.location.touch;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class AdapterTouchCallback extends ItemTouchHelper.Callback {

    private RecyclerView.Adapter adapter;

    public AdapterTouchCallback(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        //当某个Item被释放时统一刷新
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int pos = viewHolder.getLayoutPosition();

        //第一项不能拖动
        if (pos == 0) {
            // Zero flags disable both drag and swipe for the first row.
            return 0;
        }

        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        // Swipe flags are 0, so ItemTouchHelper never swipes an item and onSwiped is not reached.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        //当拖动Item移动到新位置时调用
        //第一项不能拖动
        return viewHolder.getLayoutPosition() != 0;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
