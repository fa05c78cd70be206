package com.zalravio.android.avia.tracking

import android.content.Context

import com.zalravio.android.avia.tracking.config.Snapshot
import com.zalravio.android.avia.tracking.event.TrackingEventHandler

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Tracker is the base class for all the trackers.
 * It holds the link to the application context and the application info.
 * These 2 items can be used by all the trackers in various ways.
 *
 * A tracker *needs* to be a TrackingEventHandler
 */
abstract class Tracker(
    val appContext: Context,
    val appInfo: AppInfo,
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : TrackingEventHandler {

    /** Trackers should set this value. Tells whether the tracker's events should be dispatched on the main thread. */
    var runOnMain: Boolean = false
        /**
         * Only subclasses may change this; it defaults to off-main dispatch.
         */
        protected set

    /** Trackers should maintain their state. */
    var state: TrackerState = TrackerState.INITIAL
        /**
         * Only the tracker itself changes state; emitTrackerResume reads it to check the outcome
         * of resume.
         */
        protected set

    /** Tracker should implement and provide its category: e.g. is it an app tracker or a video tracker. Trackers can only use 1 category. */
    var category: TrackerCategory = TrackerCategory.VIDEO
        protected set

    /** To be implemented by a tracker. Marks the tracker ready and takes its category from the snapshot. */
    open suspend fun prepare(snapshot: Snapshot) {
        state = TrackerState.READY
        // Category stays VIDEO until prepare copies it from the snapshot.
        category = snapshot.category
    }

    /** To be implemented by a tracker. Pauses the tracker. */
    open fun pause(snapshot: Snapshot) {
        state = TrackerState.PAUSED
    }

    /** To be implemented by a tracker. Resumes the tracker based on the passed in snapshot. */
    open fun resume(snapshot: Snapshot) {
        // Overrides must leave state READY or emitTrackerResume fails. This base version sets
        // READY from any state, even DESTROYED.
        state = TrackerState.READY
    }

    /** To be implemented by a tracker. Destroys the tracker. */
    open fun destroy() {
        state = TrackerState.DESTROYED
    }
}
