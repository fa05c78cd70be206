/*
 * Forwards a State value, defined below, to the base as data.
 */
package com.zalravio.android.avia.player.event

class StateChangeEvent(state: StateChangeEvent.State) : AviaEvent<StateChangeEvent.State>(state){

    override val topic: String get() = TOPIC

    /**
     * Data class, so two States with equal name and active values are equal and share a hash code.
     */
    data class State(
        val name: String,
        val active: Boolean
    )

    companion object{
        const val TOPIC = "StateChangeEvent"
    }
}
