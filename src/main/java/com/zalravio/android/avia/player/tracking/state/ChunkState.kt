/*
 * Tracks a chunk through IDLE, LOADED and STARTED using a fixed table of allowed moves. Each of
 * load, start and reset requests one move, which is applied, and then its callback run, only when
 * the current state allows it.
 */
package com.zalravio.android.avia.player.tracking.state

import com.zalravio.android.avia.common.logging.AviaLog

class ChunkState(val name: String = "Chunk") {

    enum class State {
        IDLE {
            override fun validTransitions() = listOf(LOADED, STARTED)
        },
        LOADED {
            override fun validTransitions() = listOf(STARTED, IDLE)
        },
        STARTED {
            override fun validTransitions() = listOf(IDLE)
        };

        abstract fun validTransitions(): List<State>
    }

    var state: State = State.IDLE
        private set(value) {
            AviaLog.d("$name state: $state -> $value")
            field = value
        }

    val idle get() = state == State.IDLE
    val loaded get() = state == State.LOADED
    val started get() = state == State.STARTED

    private fun transitionTo(target: State, cb: () -> Unit) {
        // No state lists itself as a target, so asking for the current state (reset while IDLE) is
        // dropped without a warning. For example, load() while STARTED logs a warning and skips
        // cb.
        if (target !in state.validTransitions()) {
            if (target != state) AviaLog.w("invalid $name state transition: $state -> $target")
            return
        }
        state = target
        cb()
    }

    fun load(cb: () -> Unit = { }) = transitionTo(State.LOADED, cb)
    fun start(cb: () -> Unit = { }) = transitionTo(State.STARTED, cb)
    fun reset(cb: () -> Unit = { }) = transitionTo(State.IDLE, cb)

}
