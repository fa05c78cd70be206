package com.zalravio.android.avia.tracking

/**
 * Tracker state indicates the lifecycle of a tracker at any given time.
 */
enum class TrackerState {
    /** A entry state. Tracker hasn't been fully initialized. */
    INITIAL,
    /** Ready for call. Once out of 'prepare' call is tracker fully initialized and ready to send events. */
    READY,
    /** The tracker is paused. */
    PAUSED,
    /** The tracker has been destroyed. */
    DESTROYED
}
