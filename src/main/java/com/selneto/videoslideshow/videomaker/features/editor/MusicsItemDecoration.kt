/*
 * Adds a gap below every row of the music list except the last, sized by the _5dp dimension.
 */
package com.selneto.videoslideshow.videomaker.features.editor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.SelneTo.VideoSlideShow.VideoMaker.R

class MusicsItemDecoration(private val activity: EditorActivity) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        rect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // Views being removed or not yet bound have no adapter position and get no offset.
        if (position == RecyclerView.NO_POSITION) {
            return
        }

        val margin = activity.getDimensionSize(R.dimen._5dp)
        // With 4 items, positions 0 to 2 get the margin and position 3 gets none, so no gap
        // follows the last row.
        if (position < state.itemCount - 1) {
            rect.bottom = margin
        }
    }
}
