/*
 * Runnable that removes a dragged item's entry from the adapter's item list once the list is idle.
 * It does nothing if the RecyclerView is missing or detached, the holder is overridden, or the
 * item has no adapter position. It posts itself again while the item animator runs or any recover
 * animation has not ended, so removal waits for all animations.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.selneto.videoslideshow.videomaker.features.drag_drop.DragItemTouchCallback;

import kotlin.jvm.internal.Intrinsics;

public class DeferredRemoveRunnable implements Runnable {
    public final DragDropTouchHelper helper;
    public final DragDropTouchHelper.DragHolder holder;
    public final int position;

    public DeferredRemoveRunnable(DragDropTouchHelper helper, DragDropTouchHelper.DragHolder holder, int position) {
        this.helper = helper;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void run() {
        RecyclerView recyclerView = this.helper.recyclerView;
        if (recyclerView != null && recyclerView.isAttachedToWindow() && !this.holder.overridden && this.holder.viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            RecyclerView.ItemAnimator itemAnimator = this.helper.recyclerView.getItemAnimator();
            if (itemAnimator != null && itemAnimator.isRunning()) {
                this.helper.recyclerView.post(this);
                return;
            }
            boolean allFinished = true;
            int size = this.helper.recoverAnimations.size();
            int i = 0;
            while (true) {
                if (i >= size) {
                    break;
                }
                if (!this.helper.recoverAnimations.get(i).ended) {
                    allFinished = false;
                    break;
                }
                i++;
            }
            // wait until every running recover animation has ended
            if (!allFinished) {
                this.helper.recyclerView.post(this);
                return;
            }
            RecyclerView.ViewHolder viewHolder = this.holder.viewHolder;
            // The helper's callback must be a DragItemTouchCallback, and its owner's lateinit
            // adapter must be set; otherwise Kotlin's uninitialized-property exception is thrown
            // below.
            DragDropAdapter dragDropAdapter = ((DragItemTouchCallback) this.helper.callback).owner.dragDropAdapter;
            if (dragDropAdapter != null) {
                // The adapter position is read now rather than earlier, so a move that happened
                // while this runnable waited is taken into account.
                dragDropAdapter.getItems().remove(viewHolder.getAdapterPosition());
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("dragDropAdapter");
                throw null;
            }
        }
    }
}
