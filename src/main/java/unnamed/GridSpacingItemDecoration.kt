package unnamed

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.SelneTo.VideoSlideShow.VideoMaker.R

/**
 * Spaces a grid's items [spacing] px apart, and from the grid's edges too when [includeEdge] is
 * set. An item's column and row come from the grid's span lookup, so a full-width row (an ad)
 * moves the columns after it along.
 */
class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    /** The grid spacing of the app's dimens (media_grid_spacing), between items only. */
    constructor(context: Context, spanCount: Int) :
        this(spanCount, context.resources.getDimensionPixelSize(R.dimen.media_grid_spacing), false)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // An item being removed has no adapter position, so it gets no offsets.
        if (position == RecyclerView.NO_POSITION) return
        val lookup = (parent.layoutManager as? GridLayoutManager)?.spanSizeLookup
        // Without a GridLayoutManager, the position alone gives column and row, as if every item
        // took one span.
        val column = lookup?.getSpanIndex(position, spanCount) ?: (position % spanCount)
        val row = lookup?.getSpanGroupIndex(position, spanCount) ?: (position / spanCount)
        if (includeEdge) {
            // With edges, each column's left and right add up to spacing, so every gap is equal.
            // For example, spacing 12 over 3 columns gives 12/4, 8/8 and 4/12.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            if (row == 0) outRect.top = spacing
            outRect.bottom = spacing
        } else {
            // Without edges, the outer sides get 0. Spacing 12 over 3 columns gives 0/8, 4/4 and
            // 8/0, so every gap is still 12.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (row > 0) outRect.top = spacing
        }
    }
}
