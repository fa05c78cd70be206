/*
 * Holds an ordered queue of resource configurations and moves through it on player events. A
 * DoneEvent hands the next resource to the Listener, or reports that the playlist is done once the
 * queue is empty. An ErrorCriticalEvent drops every remaining resource and reports done.
 */
package com.zalravio.android.avia.player.player.extension

import com.zalravio.android.avia.common.event.EventListener
import com.zalravio.android.avia.player.dao.AviaBaseResourceConfiguration
import com.zalravio.android.avia.player.event.AviaEvent
import com.zalravio.android.avia.player.event.DoneEvent
import com.zalravio.android.avia.player.event.ErrorCriticalEvent

/**
 * A class for managing and tracking playlist of resources
 */
internal class AviaPlaylist(resourceConfigurations: List<AviaBaseResourceConfiguration>,
                            private val listener: Listener) : EventListener<AviaEvent<*>> {

    /**
     * This is a mutable copy, so removing items never changes the caller's list.
     */
    private val resourceConfigurations = resourceConfigurations.toMutableList()
    val size: Int
        get() = resourceConfigurations.size

    fun removeFirstOrNull() = resourceConfigurations.removeFirstOrNull()

    init {
        if (resourceConfigurations.isEmpty()) {
            throw IllegalArgumentException("Playlist can't be empty")
        }
        val vr360Count = resourceConfigurations.fold(0) { acc, config ->
            acc + if (config.isVr360) 1 else 0
        }
        // The playlist must be all VR or all non-VR. For example, with 3 configs: 0 or 3 VR
        // passes, but 1 VR gives 1 ≠ 3 and throws.
        if (vr360Count > 0 && vr360Count != resourceConfigurations.size) {
            throw IllegalArgumentException("Playlist can't contain mixed VR and non-VR resources")
        }

    }
    internal interface Listener {
        fun playlistDone()
        fun playNextResource(resourceConfiguration: AviaBaseResourceConfiguration)
    }

    override fun onEvent(event: AviaEvent<*>) {
        when (event) {
            is DoneEvent -> {
                // Each DoneEvent takes the head of the queue, so resources play in their given
                // order.
                val config = removeFirstOrNull()
                if (config != null) {
                    listener.playNextResource(config)
                } else {
                    listener.playlistDone()
                }
            }
            is ErrorCriticalEvent -> {
                // The queue is cleared first, so a later DoneEvent finds it empty and only reports
                // done again.
                resourceConfigurations.clear()
                listener.playlistDone()
            }
            else -> {}
        }
    }

    override fun topics(): List<String> {
        return listOf("DoneEvent", "ErrorCriticalEvent")
    }
}
