/*
 * Declares a LiveData holding a FOREGROUND or BACKGROUND State, with an inner LifecycleObserver
 * whose ON_START and ON_STOP handlers pass those states to the companion setStateValue.
 */
package com.selneto.videoslideshow.videomaker.utils

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.OnLifecycleEvent

class AppLifecycleStateLiveData : LiveData<AppLifecycleStateLiveData.State>() {

  companion object {
    @JvmStatic
    fun setStateValue(state: State) {
      throw NullPointerException()
    }
  }

  enum class State {
    FOREGROUND,
    BACKGROUND
  }

  /**
   * As an inner class, each listener is tied to a LiveData instance, though its handlers call only
   * the companion function.
   */
  inner class AppLifecycleListener : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
      setStateValue(State.FOREGROUND)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onMoveToBackground() {
      setStateValue(State.BACKGROUND)
    }
  }
}
