/*
 * A RecyclerView that drops its adapter whenever it is detached from a window, so a reattached
 * view shows nothing until an adapter is set again.
 */
package com.selneto.videoslideshow.videomaker.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class HTKRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int =
    0) : RecyclerView(context, attrs, defStyleAttr) {
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        adapter = null
    }

}
