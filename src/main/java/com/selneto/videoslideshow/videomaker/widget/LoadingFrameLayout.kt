/*
 * A full-size loading overlay: a container holding a RotateLoading spinner is inflated, stretched
 * over this layout and kept hidden until showAnimated is called. showAnimated makes the container
 * visible, brings it to the front and scales the spinner in over 300 ms. hideAnimated scales the
 * spinner out over 300 ms and posts hideTask on a main-thread handler to hide the container after
 * the same delay. The hidePending flag and the shared handler let a show that arrives during that
 * delay cancel the pending hide and scale the spinner back in.
 */
package com.selneto.videoslideshow.videomaker.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import com.SelneTo.VideoSlideShow.VideoMaker.R
import com.victor.loading.rotate.RotateLoading
import unnamed.RotateEndListener

class LoadingFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int
= 0) : FrameLayout(context, attrs, defStyleAttr) {

    @SuppressLint("InflateParams")
    private var container: FrameLayout = LayoutInflater.from(context)
        .inflate(R.layout.framelayout_loading_view, null) as FrameLayout

    init {
        // The container is inflated with no parent, so it has no layout params until addView
        // assigns the defaults; only after this can they be set to MATCH_PARENT.
        addView(container)
        val params = container.layoutParams
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.MATCH_PARENT
        container.layoutParams = params
    }

    private val rotateLoading = container.findViewById<RotateLoading>(R.id.loading_view)

    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * The same Runnable instance is kept so that removeCallbacks, in showAnimated and
     * onDetachedFromWindow, can cancel exactly this posted hide.
     */
    private val hideTask: Runnable = Runnable {
        container.visibility = View.GONE
    }

    /** True from hideAnimated until showAnimated; the overlay is still visible while the hide runs. */
    private var hidePending = false

    init {
        // A clickable container consumes touches, so while the overlay is visible, taps do not
        // reach the views beneath it.
        container.isClickable = true
        container.isFocusable = true

        container.visibility = View.GONE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops a hide that is still pending so it does not run after the view has left the
        // window.
        handler.removeCallbacks(hideTask)
    }

    fun hideAnimated() {
        if (container.visibility == View.VISIBLE) {
            val outAnim = AnimatorSet().apply {
                playTogether(ObjectAnimator.ofFloat(rotateLoading, "scaleX", 1.0f, 0.0f).apply {
                    duration = 300L
                    interpolator = LinearInterpolator()
                }, ObjectAnimator.ofFloat(rotateLoading, "scaleY", 1.0f, 0.0f).apply {
                    duration = 300L
                    interpolator = LinearInterpolator()
                })
                addListener(RotateEndListener(rotateLoading))
            }
            outAnim.start()
            rotateLoading.invalidate()

            // The 300 ms delay matches the scale-out duration, so the container disappears as the
            // spinner reaches zero scale.
            handler.postDelayed(hideTask, 300)
            hidePending = true
        }
    }

    fun showAnimated() {
        // Does nothing if already visible, so repeated calls do not restart the scale-in; a hide
        // still running is called off and the scale-in plays again.
        if (container.visibility != View.VISIBLE || hidePending) {
            // Cancels a hide posted by hideAnimated; otherwise it would hide the overlay that is
            // being shown again.
            handler.removeCallbacks(hideTask)
            hidePending = false
            container.visibility = View.VISIBLE
            // Raises the container above any children added to this layout after it.
            container.bringToFront()

            val inAnim = AnimatorSet().apply {
                playTogether(
                    ObjectAnimator.ofFloat(rotateLoading, "scaleX", 0.0f, 1f).apply {
                        duration = 300L
                        interpolator = LinearInterpolator()
                    },
                    ObjectAnimator.ofFloat(rotateLoading, "scaleY", 0.0f, 1.0f).apply {
                        duration = 300L
                        interpolator = LinearInterpolator()
                    }
                )
            }

            inAnim.start()
            rotateLoading.isStart = true
            rotateLoading.invalidate()
        }
    }

}
