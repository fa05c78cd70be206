/*
 * Tracks playback through six states, each with its own list of allowed targets. Every public
 * method requests one target, and the move and its callback happen only if the current state lists
 * it. IDLE can only move to LOADING, and any state other than IDLE can reset to IDLE.
 */
package com.zalravio.android.avia.player.tracking.state

import com.zalravio.android.avia.common.logging.AviaLog

class PlayerState(val name: String = "Player") {

    enum class State {
        IDLE {
            override fun validTransitions() = listOf(LOADING)
        },
        LOADING {
            override fun validTransitions() = listOf(PLAYING, IDLE)
        },
        PLAYING {
            override fun validTransitions() = listOf(PAUSED, SEEKING, BUFFERING, IDLE)
        },
        PAUSED {
            // PAUSED has no BUFFERING move, so buffer() while paused is rejected until play() has
            // moved back to PLAYING.
            override fun validTransitions() = listOf(PLAYING, SEEKING, IDLE)
        },
        SEEKING {
            override fun validTransitions() = listOf(PLAYING, IDLE, BUFFERING)
        },
        BUFFERING {
            override fun validTransitions() = listOf(PLAYING, SEEKING, IDLE)
        };

        abstract fun validTransitions(): List<State>
    }

    var state: State = State.IDLE
        private set(value) {
            AviaLog.d("$name state: $state -> $value")
            field = value
        }

    val idle get() = state == State.IDLE
    val loading get() = state == State.LOADING
    val playing get() = state == State.PLAYING
    val paused get() = state == State.PAUSED
    val seeking get() = state == State.SEEKING
    val buffering get() = state == State.BUFFERING

    private fun transitionTo(target: State, cb: () -> Unit) {
        // A rejected target leaves state unchanged and skips cb. Asking for the current state,
        // such as play() while PLAYING, is ignored without a warning.
        if (target !in state.validTransitions()) {
            if (target != state) AviaLog.w("invalid $name state transition: $state -> $target")
            return
        }
        // cb runs after the assignment, so it observes the new state.
        state = target
        cb()
    }

    fun load(cb: () -> Unit = { }) = transitionTo(State.LOADING, cb)
    fun play(cb: () -> Unit = { }) = transitionTo(State.PLAYING, cb)
    fun pause(cb: () -> Unit = { }) = transitionTo(State.PAUSED, cb)
    fun seek(cb: () -> Unit = { }) = transitionTo(State.SEEKING, cb)
    fun buffer(cb: () -> Unit = { }) = transitionTo(State.BUFFERING, cb)
    fun reset(cb: () -> Unit = { }) = transitionTo(State.IDLE, cb)

}
