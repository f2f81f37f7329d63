/*
 * A View that keeps its width spec and derives its height from it, by an aspectType set from XML
 * (default 0) or through setType, which remeasures. Type 1 gives a 9:16 portrait height, type 2 a
 * square, and type 3 a 16:9 landscape height; any other value keeps the parent's height spec.
 */
package com.selneto.videoslideshow.videomaker.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.SelneTo.VideoSlideShow.VideoMaker.R

class StableAspectView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int
= 0) : View(context, attrs, defStyleAttr) {
    private var aspectType: Int

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.StableAspectView, 0, 0)

        aspectType = try {
            typedArray.getInteger(R.styleable.StableAspectView_aspectType, 0)
        } finally {
            typedArray.recycle()
        }
    }

    fun setType(type: Int) {
        aspectType = type
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var newHeightSpec = heightMeasureSpec
        when (aspectType) {
            1 -> newHeightSpec =
                View.MeasureSpec.makeMeasureSpec((View.MeasureSpec.getSize(widthMeasureSpec) * 16) / 9,
                    View.MeasureSpec.EXACTLY)
            // Reuses the width spec whole, so the height gets both the same size and the same
            // measure mode.
            2 -> newHeightSpec = widthMeasureSpec
            3 -> newHeightSpec =
                View.MeasureSpec.makeMeasureSpec((View.MeasureSpec.getSize(widthMeasureSpec) * 9) / 16,
                    View.MeasureSpec.EXACTLY)
        }

        super.onMeasure(widthMeasureSpec, newHeightSpec)
    }
}
