/* Part of the rotate-loading spinner stand-in: stops the spinner when its scale-out ends. */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.victor.loading.rotate.RotateLoading

class RotateEndListener(private val loading: RotateLoading) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        loading.isStart = false
        loading.invalidate()
    }
}
