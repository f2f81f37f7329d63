/*
 * Reorders the activity's adapter list as items are dragged in the given directions; the swipe
 * flags are 0, so swiping is off.
 */
package com.selneto.videoslideshow.videomaker.features.drag_drop

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class DragItemTouchCallback(
    private val activity: DragDropActivity,
    dragDirs: Int
) : ItemTouchHelper.SimpleCallback(dragDirs, 0) {

    @JvmField
    val owner: DragDropActivity = activity

    /** Moves the dragged photo to the position it is dropped on. */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val adapter = activity.dragDropAdapter
        val from = viewHolder.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        // bindingAdapterPosition is -1 while a change is pending, so such moves are refused.
        if (from < 0 || to < 0) return false
        // E.g. [A,B,C,D] from 0 to 2: removeAt gives [B,C,D], and add gives [B,C,A,D].
        adapter.items.add(to, adapter.items.removeAt(from))
        adapter.notifyItemMoved(from, to)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

}
