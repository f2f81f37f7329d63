/*
 * Stand-in for the internals of androidx's ItemTouchHelper that DeferredRemoveRunnable reads: the
 * attached list, the running recover animations and the callback.
 */
package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DragDropTouchHelper {
    public RecyclerView recyclerView;
    public final List<DragHolder> recoverAnimations = new ArrayList<>();
    public ItemTouchHelper.Callback callback;

    public static class DragHolder {
        public boolean overridden;
        public boolean ended;
        public RecyclerView.ViewHolder viewHolder;
    }
}
