package com.zalravio.android.avia.tracking

import com.zalravio.android.avia.tracking.config.Snapshot

internal class TrackerPauseAction(
    private val tracking: AviaTracking,
    private val name: String,
    private val tracker: Tracker,
    private val snapshot: Snapshot
) {
    suspend fun run() {
        tracking.trackerFlows[name]?.emit {
            //Uses the tracker instance captured here rather than looking it up when the lambda runs.
            tracker.pause(snapshot)
            // Fails with IllegalStateException when pause left the tracker in any state other than
            // PAUSED.
            check(tracker.state == TrackerState.PAUSED) { "Oops. ${name}Tracker has issues. It didn't pause when it was told to." }
        }
    }
}
