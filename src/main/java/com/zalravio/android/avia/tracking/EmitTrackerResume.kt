/*
 * Hands a resume-and-verify block for one tracker to the flow registered under its name.
 */
package com.zalravio.android.avia.tracking

import com.zalravio.android.avia.tracking.config.Snapshot

internal suspend fun emitTrackerResume(tracking: AviaTracking, name: String, tracker: Tracker, snapshot: Snapshot) {
    // If no flow exists for name, nothing is emitted and the tracker is never resumed.
    tracking.trackerFlows[name]?.emit {
        tracker.resume(snapshot)
        // Throws IllegalStateException if resume leaves any state other than READY.
        check(tracker.state == TrackerState.READY) {
            "Oops. ${name}Tracker has issues. It didn't resume when it was told to."
        }
    }
}
