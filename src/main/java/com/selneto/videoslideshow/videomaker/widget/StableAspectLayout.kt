/*
 * A RelativeLayout whose missing side is derived from the other in onMeasure, based on the
 * aspectType attribute (default 0, which measures normally) and the ordinal of
 * FFmpegCommandGenerator.ratioEditorMode. Type 1 keeps the height and sets the width; type 2 keeps
 * the width and sets the height. In both cases ordinal 1 gives a 9:16 portrait box and ordinal 2 a
 * 16:9 landscape box, with the derived side forced to EXACTLY.
 */
package com.selneto.videoslideshow.videomaker.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.SelneTo.VideoSlideShow.VideoMaker.R
import com.selneto.videoslideshow.videomaker.ffmpeg.FFmpegCommandGenerator

class StableAspectLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int
= 0) : RelativeLayout(context, attrs, defStyleAttr) {
    private var aspectType: Int? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.StableAspectLayout, 0, 0)
        try {
            aspectType = typedArray.getInteger(R.styleable.StableAspectLayout_aspectType, 0)
        } finally {
            typedArray.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var newWidthSpec = widthMeasureSpec
        var newHeightSpec = heightMeasureSpec
        if (aspectType != null && aspectType == 1) {
            val height = View.MeasureSpec.getSize(newHeightSpec)
            newWidthSpec =
                View.MeasureSpec.makeMeasureSpec(
                    when (FFmpegCommandGenerator.ratioEditorMode.ordinal) {
                        // For example, a height of 1600 gives a width of 900 here, or 1600 * 16 /
                        // 9 = 2844 with ordinal 2, since integer division drops the fraction.
                        1 -> (height * 9) / 16
                        2 -> (height * 16) / 9
                        else -> heightMeasureSpec
                    },
                    View.MeasureSpec.EXACTLY
                )
        } else if (aspectType != null && aspectType == 2) {
            val width = View.MeasureSpec.getSize(newWidthSpec)
            newHeightSpec =
                View.MeasureSpec.makeMeasureSpec(
                    when (FFmpegCommandGenerator.ratioEditorMode.ordinal) {
                        1 -> (width * 16) / 9
                        // For example, a width of 1080 gives a height of 1920 with ordinal 1, or
                        // 1080 * 9 / 16 = 607 here.
                        2 -> (width * 9) / 16
                        else -> widthMeasureSpec
                    },
                    View.MeasureSpec.EXACTLY
                )
        }
        super.onMeasure(newWidthSpec, newHeightSpec)
    }
}
