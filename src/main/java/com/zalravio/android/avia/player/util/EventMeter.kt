/*
 * Counts every player event with a Meter and regularly passes its rate to report until a DoneEvent
 * arrives. Construction can start it at once. start registers this as a listener and launches a
 * loop on Dispatchers.Default that reports and then waits delay milliseconds. As a result, report
 * runs off the main thread, and the first report comes straight away.
 */
package com.zalravio.android.avia.player.util

import com.zalravio.android.avia.common.event.EventListener
import com.zalravio.android.avia.common.logging.AviaLog
import com.zalravio.android.avia.common.tools.Meter
import com.zalravio.android.avia.player.event.AviaEvent
import com.zalravio.android.avia.player.event.DoneEvent
import com.zalravio.android.avia.player.player.core.AviaPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class EventMeter @JvmOverloads @Throws(Exception::class) constructor(
    private val aviaPlayer: AviaPlayer,
    autoStart: Boolean = true,
    private val delay: Long = 1000L
) : EventListener<AviaEvent<*>> {

    private var eventRateJob: Job? = null
    private val eventMeter = Meter()

    init {
        if (autoStart) start()
    }

    @Throws(Exception::class)
    fun start() {
        // Only a still-active job blocks a restart, so start may be called again after stop.
        if (eventRateJob?.isActive == true) throw Exception("EventMeter already started")
        aviaPlayer.addEventListener(this)
        eventRateJob = CoroutineScope(Dispatchers.Default).launch {
            while (true) {
                report(eventMeter.rate)
                delay(delay)
            }
        }
    }

    fun stop() {
        if (eventRateJob?.isActive == true) eventRateJob?.cancel()
    }

    open fun report(rate: Double) {
        AviaLog.i("Event rate: %.2f/s".format(rate))
    }

    override fun onEvent(event: AviaEvent<*>) {
        eventMeter.ping()

        if (event !is DoneEvent) return

        // The done event has already been counted before the loop is cancelled and the listener
        // removed.
        stop()
        aviaPlayer.removeEventListener(this)
    }

    /**
     * Subscribing to all topics makes every event type count toward the rate.
     */
    override fun topics() = AviaEvent.allTopics
}
