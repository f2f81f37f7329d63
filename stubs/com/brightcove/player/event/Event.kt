/* Stand-in for the Brightcove player's events (not served here): a typed event and its emitter. */
package com.brightcove.player.event

class Event(val type: String) {
    var stopped = false
        private set

    /**
     * No-op here; in Brightcove it skips the event's default listeners.
     */
    fun preventDefault() {}

    fun stopPropagation() {
        stopped = true
    }
}

fun interface EventListener {
    fun processEvent(event: Event)
}

/** Delivers an event to the listeners of its type and to those of "*". */
class EventEmitter {
    private val listeners = mutableListOf<Pair<String, EventListener>>()

    fun on(type: String, listener: EventListener) {
        listeners += type to listener
    }

    fun emit(type: String) {
        val event = Event(type)
        for ((listenType, listener) in listeners.toList()) {
            if (event.stopped) break
            if (listenType == "*" || listenType == type) listener.processEvent(event)
        }
    }
}
