package com.zalravio.android.avia.tracking

import com.zalravio.android.avia.tracking.config.Snapshot

//Emits the action for this tracker and snapshot onto the tracker's flow, if that flow exists.
private class ForEachActiveEmit(
    private val tracking: AviaTracking,
    private val name: String,
    private val action: Tracker.(Snapshot) -> Unit,
    private val tracker: Tracker,
    private val snapshot: Snapshot,
) {
    suspend fun run() {
        tracking.trackerFlows[name]?.emit {
            // Uses the tracker and snapshot held at construction, not ones looked up when the
            // action runs.
            tracker.action(snapshot)
        }
    }
}
