/*
 * Pauses for 300 ms inside a coroutine, then triggers the activity's delayed refresh callback.
 */
package com.selneto.videoslideshow.videomaker.features.editor

import kotlinx.coroutines.delay

class DelayedRefreshTask(private val activity: EditorActivity) {

    /**
     * Waits 300 ms, then calls [EditorActivity.onDelayedRefresh].
     */
    suspend fun refresh() {
        // If the calling coroutine is cancelled during this delay, onDelayedRefresh is never
        // called.
        delay(300)
        activity.onDelayedRefresh()
    }
}
