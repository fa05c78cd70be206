/*
 * Turns the player's event stream into calls on AviaTracking. For each event, onEvent builds one
 * TrackingPlayerInfo snapshot from the event's player info and refreshes the "data" source. It
 * then matches the event type, moves the player and chunk state objects, and calls the matching
 * AviaTracking hook. PlayerState follows the player through idle, loading, playing, buffering,
 * seeking and paused. Separate ChunkState objects follow the resource, ad pod, ad, content and
 * content segment, so load, start and end are reported as nested pairs. The pause, buffer and seek
 * markers and the content playback clock carry over between events until DoneEvent and InitEvent
 * clear them.
 */
package com.zalravio.android.avia.player.tracking

import android.content.Context
import com.zalravio.android.avia.common.dao.AviaID3
import com.zalravio.android.avia.common.event.EventListener
import com.zalravio.android.avia.common.logging.AviaLog.Loggers
import com.zalravio.android.avia.common.util.AviaTime
import com.zalravio.android.avia.player.dao.ad.AviaAdPod
import com.zalravio.android.avia.player.dao.ad.AviaAdPodType
import com.zalravio.android.avia.player.dao.error.AviaError
import com.zalravio.android.avia.player.dao.AviaPlayerInfo
import com.zalravio.android.avia.player.event.AdClickEvent
import com.zalravio.android.avia.player.event.AdEndEvent
import com.zalravio.android.avia.player.event.AdLoadEvent
import com.zalravio.android.avia.player.event.AdPodCuePointsReadyEvent
import com.zalravio.android.avia.player.event.AdPodEndEvent
import com.zalravio.android.avia.player.event.AdPodStartEvent
import com.zalravio.android.avia.player.event.AdQuartileFirstEvent
import com.zalravio.android.avia.player.event.AdQuartileSecondEvent
import com.zalravio.android.avia.player.event.AdQuartileThirdEvent
import com.zalravio.android.avia.player.event.AdSkipEvent
import com.zalravio.android.avia.player.event.AdStartEvent
import com.zalravio.android.avia.player.event.AdTapEvent
import com.zalravio.android.avia.player.event.AudioTrackSwitchedEvent
import com.zalravio.android.avia.player.event.AviaEvent
import com.zalravio.android.avia.player.event.BackgroundEvent
import com.zalravio.android.avia.player.event.BitrateSwitchAudioEvent
import com.zalravio.android.avia.player.event.BitrateSwitchVideoEvent
import com.zalravio.android.avia.player.event.CdnDataEvent
import com.zalravio.android.avia.player.event.ContentEndEvent
import com.zalravio.android.avia.player.event.ContentStartEvent
import com.zalravio.android.avia.player.event.DoneEvent
import com.zalravio.android.avia.player.event.DurationReadyEvent
import com.zalravio.android.avia.player.event.ErrorCriticalEvent
import com.zalravio.android.avia.player.event.ForegroundEvent
import com.zalravio.android.avia.player.event.Id3DataEvent
import com.zalravio.android.avia.player.event.InitEvent
import com.zalravio.android.avia.player.event.IsPlayingEvent
import com.zalravio.android.avia.player.event.LiveEdgeChangeEvent
import com.zalravio.android.avia.player.event.LiveToVodEvent
import com.zalravio.android.avia.player.event.LoadStartEvent
import com.zalravio.android.avia.player.event.PauseEvent
import com.zalravio.android.avia.player.event.PlaybackStateChangedEvent
import com.zalravio.android.avia.player.event.ProgressEvent
import com.zalravio.android.avia.player.event.ResumeEvent
import com.zalravio.android.avia.player.event.SeekStartEvent
import com.zalravio.android.avia.player.event.StateChangeEvent
import com.zalravio.android.avia.player.event.TickerEvent
import com.zalravio.android.avia.player.player.core.AviaPlayer
import com.zalravio.android.avia.player.tracking.state.ChunkState
import com.zalravio.android.avia.player.tracking.state.PlayerState
import com.zalravio.android.avia.tracking.AviaTracking
import com.zalravio.android.avia.tracking.config.TealiumConfig
import com.zalravio.android.avia.tracking.event.TrackingAdInfo
import com.zalravio.android.avia.tracking.event.TrackingAdPodInfo
import com.zalravio.android.avia.tracking.event.TrackingContentInfo
import com.zalravio.android.avia.tracking.event.TrackingErrorInfo
import com.zalravio.android.avia.tracking.event.TrackingEventHandler
import com.zalravio.android.avia.tracking.event.TrackingPlayerInfo
import com.zalravio.android.avia.tracking.event.VideoViewInfo
import com.zalravio.avia.tracking.data.MapDataSource

/**
 * Listens to player events and forwards them to aviaTracking. The state objects below decide which
 * lifecycle hooks are due, so one instance must see every event of a playback session, in order.
 * isInternalCall only decides whether the init block logs the warning about the public
 * constructor.
 */
class AviaTrackerManager(
    private val appContext: Context,
    val aviaTracking: AviaTracking,
    private val isInternalCall: Boolean
) : EventListener<AviaEvent<*>> {

    /**
     * Public entry point that always passes isInternalCall = false, so every instance built this
     * way logs a warning when created.
     */
    @Deprecated(
        message = "Instead of using `AviaTrackerManager`, " +
            "pass `AviaTracking` to the AviaPlayer() constructor instead.",
    )
    constructor(
        appContext: Context,
        aviaTracking: AviaTracking
    ): this(appContext, aviaTracking, false)

    init {
        // The warning is skipped when the player itself creates the manager with isInternalCall =
        // true.
        if (!isInternalCall)
            Loggers.w("A client app is still using the old `AviaTrackerManager()`")
        // This ensures that our data source
        // can receive new data from the player.
        // Without this line the data will be pinned to the data passed-in on
        // AviaTracking creation
        aviaTracking.addDataSource("data", MapDataSource(mapOf()))
    }

    /**
     * Built on first access, which happens in the first onEvent that carries player info. When
     * aviaTracking.config is not a TealiumConfig, the safe cast gives null, so the map still has
     * the "tealiumVersion" key but its value is null.
     */
    private val extraDataValues : Map<String, Any?> by lazy {
        val tealiumConfig = aviaTracking.config as? TealiumConfig

        mapOf( "tealiumVersion" to tealiumConfig?.version )
    }

    // region states
    private val playerState = PlayerState()
    /**
     * Each ChunkState takes a label string and follows one nested unit of playback. The resource
     * wraps ad pods and content, an ad pod wraps ads, and content wraps content segments.
     */
    private val resourceState = ChunkState("Resource")
    /**
     * Loaded by AdLoadEvent or AdPodStartEvent and started by AdStartEvent or IsPlayingEvent. It
     * is reset by AdPodEndEvent and DoneEvent, each time after adState, so onAdEnd comes before
     * onAdPodEnd.
     */
    private val adPodState = ChunkState("AdPod")
    /**
     * Its started flag decides whether ProgressEvent reports ad progress or content progress. A
     * LoadStartEvent during an ad only reports ad buffering once this is started.
     */
    private val adState = ChunkState("Ad")
    /**
     * One content state spans all segments. It is reset only by a post-roll AdPodStartEvent or by
     * DoneEvent, not by ContentEndEvent.
     */
    private val contentState = ChunkState("Content")
    /**
     * Ends on every ContentEndEvent, which lets content be split into several segments around
     * mid-roll pods. The content playback clock starts and stops together with this state.
     */
    private val contentSegmentState = ChunkState("ContentSegment")
    // endregion

    // region playback tracking
    private var playStart: Long? = null
    /**
     * Sum of the closed content playback intervals, in AviaTime.now() units. It is zeroed only on
     * an accepted InitEvent, so the clock keeps counting across DoneEvent until the next init.
     */
    private var _contentPlaybackElapsed: Long = 0
    /**
     * Set when a pause is reported and cleared when the resume is reported. Only its null-ness is
     * read, to decide whether leaving SEEKING or BUFFERING must also report a resume.
     */
    private var pauseStartTime: Long? = null
    /**
     * Set only when a buffering start was actually sent to aviaTracking. A later buffering end is
     * sent from the SEEKING path only while this is non-null.
     */
    private var bufferStartTime: Long? = null
    /**
     * Marks a seek that has been reported as started. If the player buffers after seeking, the
     * BUFFERING branch uses this to send the seek end that SEEKING would otherwise have sent.
     */
    private var seekStartTime: Long? = null
    /**
     * The frame rate last sent through onFrameRateChanged. DoneEvent resets it to null, so the
     * first ProgressEvent of the next session reports its rate again.
     */
    private var lastFrameRate: Float? = null
    // endregion

    val contentPlaybackElapsed: Long
        get() = if (playStart != null) {
            // Adds the running interval to the closed total. For example, with 700 already
            // counted, playStart at 1800 and now at 2000, the value is 700 + 200 = 900.
            _contentPlaybackElapsed + (AviaTime.now() - playStart!!)
        } else {
            _contentPlaybackElapsed
        }

    /**
     * Opens a playback interval. A second call while one is already open keeps the earlier start
     * and only logs a warning with a stack trace, so time is never counted twice.
     */
    private fun contentPlaying() {
        if (playStart != null) {
            Loggers.w("contentPlaying called when playStart is not null (playerState=${playerState.state})", Exception())
        } else {
            playStart = AviaTime.now()
        }
    }

    /**
     * Closes the open interval, if there is one. Calling it with no open interval does nothing, so
     * the callers can invoke it on any stop.
     */
    private fun contentStopped() {
        if (playStart != null) {
            // The also block runs before the assignment, so playStart still holds the start time
            // there. For example, with a start of 1000, now at 1500 and 700 already counted, the
            // total becomes 1200, and after that playStart is null.
            playStart = null.also {
                _contentPlaybackElapsed += (AviaTime.now() - playStart!!)
            }
        }
    }

    /**
     * Every hook call in this method receives the same snapshot. That snapshot's
     * contentPlaybackElapsed is read before the clock is moved, so a clock change made while
     * handling this event shows up only in the next snapshot.
     */
    override fun onEvent(event: AviaEvent<*>) {
        // do the player info gen up here so we don't do it on every actual event
        val trackingPlayerInfo = event.playerInfo?.let {
            getTrackingPlayerInfo(it)
        } ?: TrackingPlayerInfo()

        // The data source is refreshed only when the event carries player info. Any exception from
        // building it is logged and the event is still dispatched with the earlier data.
        event.playerInfo?.run {
            try {
                val data = DataSourceGenerator.generate(appContext, this, event.error, extraDataValues)
                aviaTracking.updateDataSource("data", data)
            } catch (t: Exception) {
                Loggers.e(t)
            }
        }

        // Dispatch is by runtime event class. Each class named here has a matching entry in
        // topics(), and a class that is not named falls through to the error log at the end.
        when (event) {
            is AdClickEvent -> aviaTracking.onAdClick(trackingPlayerInfo)

            is AdEndEvent -> {
                adState.reset {
                    aviaTracking.onAdEnd(trackingPlayerInfo)
                }
            }

            is AdLoadEvent -> {
                // The pod is loaded only when it is idle, so the second and later ads of one pod
                // do not report the pod load again. The ad itself is loaded on every AdLoadEvent.
                if (adPodState.idle) adPodState.load {
                    aviaTracking.onAdPodLoad(trackingPlayerInfo)
                }
                adState.load {
                    aviaTracking.onAdLoad(trackingPlayerInfo)
                }
            }

            is AdPodCuePointsReadyEvent -> {
                // Not tied to any state, so this is reported each time the cue points arrive.
                aviaTracking.onAdManifest(trackingPlayerInfo)
            }

            is AdPodEndEvent -> {
                // The ad is closed before its pod, which keeps onAdEnd ahead of onAdPodEnd, just
                // as DoneEvent does.
                adState.reset {
                    aviaTracking.onAdEnd(trackingPlayerInfo)
                }
                adPodState.reset {
                    aviaTracking.onAdPodEnd(trackingPlayerInfo)
                }
            }

            is AdPodStartEvent -> {
                // A post-roll pod ends the content before the pod loads, so onContentEnd is sent
                // ahead of onAdPodLoad. A snapshot without pod info or pod type only logs a
                // warning, and the pod is still loaded.
                trackingPlayerInfo.adPodInfo?.type?.let {
                    if (it.postRoll) contentState.reset {
                        aviaTracking.onContentEnd(trackingPlayerInfo)
                    }
                } ?: run {
                    Loggers.w("AD_POD_START received without adPodPosition")
                }
                adPodState.load {
                    aviaTracking.onAdPodLoad(trackingPlayerInfo)
                }
            }

            is AdQuartileFirstEvent -> {
                aviaTracking.onAdQuartile(trackingPlayerInfo, TrackingEventHandler.AdQuartile.FIRST)
            }

            is AdQuartileSecondEvent -> {
                aviaTracking.onAdQuartile(trackingPlayerInfo, TrackingEventHandler.AdQuartile.SECOND)
            }

            is AdQuartileThirdEvent -> {
                aviaTracking.onAdQuartile(trackingPlayerInfo, TrackingEventHandler.AdQuartile.THIRD)
            }

            is AdSkipEvent -> aviaTracking.onAdSkip(trackingPlayerInfo)

            is AdStartEvent -> if (playerState.playing) {
                // Handled only while PlayerState is playing. Otherwise the start waits for the
                // IsPlayingEvent path out of LOADING or BUFFERING, which starts a loaded pod and
                // ad.
                adPodState.start {
                    aviaTracking.onAdPodStart(trackingPlayerInfo)
                }
                adState.start {
                    aviaTracking.onAdStart(trackingPlayerInfo)
                }
            }

            is AdTapEvent -> {
                aviaTracking.onAdTap(trackingPlayerInfo)
            }

            is BackgroundEvent -> {
                aviaTracking.onAppBackgrounded(trackingPlayerInfo)
            }

            is BitrateSwitchAudioEvent -> {
                aviaTracking.onAudioBitRateChanged(trackingPlayerInfo)
            }

            is BitrateSwitchVideoEvent -> {
                aviaTracking.onVideoBitRateChanged(trackingPlayerInfo)
            }

            is StateChangeEvent -> {
                // A state change with null data is dropped without a log. Otherwise its name and
                // active flag are passed through.
                event.data?.let {
                    aviaTracking.onStateChanged(trackingPlayerInfo, it.name, it.active)
                }
            }

            is CdnDataEvent -> {
                aviaTracking.onCdnChanged(trackingPlayerInfo)
            }

            is ContentEndEvent -> {
                // Closes only the segment and stops the playback clock inside that reset.
                // contentState stays started, so a later ContentStartEvent opens a new segment
                // under the same content.
                contentSegmentState.reset {
                    contentStopped()
                    aviaTracking.onContentSegmentEnd(trackingPlayerInfo)
                }
            }

            is ContentStartEvent -> {
                // The content and the segment are each loaded only when idle. After a mid-roll,
                // for example, content is already started, so only a new segment load is sent.
                if (contentState.idle) {
                    contentState.load {
                        aviaTracking.onContentLoad(trackingPlayerInfo)
                    }
                }
                if (contentSegmentState.idle) {
                    contentSegmentState.load {
                        aviaTracking.onContentSegmentLoad(trackingPlayerInfo)
                    }
                }
                // Starts are sent here only when playback is already running. Otherwise the
                // IsPlayingEvent path out of LOADING or BUFFERING starts whichever of the two is
                // loaded.
                if (playerState.playing) {
                    contentState.start {
                        aviaTracking.onContentStart(trackingPlayerInfo)
                    }
                    contentSegmentState.start {
                        aviaTracking.onContentSegmentStart(trackingPlayerInfo)
                        // The clock starts inside the segment start, so it runs only once a
                        // segment has actually begun.
                        contentPlaying()
                    }
                }
            }

            is DoneEvent -> {
                // Tears the session down from the innermost unit outward: ad, pod, segment,
                // content, resource. The clock is stopped inside the segment reset, before
                // onContentSegmentEnd.
                playerState.reset()
                adState.reset { aviaTracking.onAdEnd(trackingPlayerInfo) }
                adPodState.reset {
                    aviaTracking.onAdPodEnd(trackingPlayerInfo)
                }
                contentSegmentState.reset {
                    contentStopped()
                    aviaTracking.onContentSegmentEnd(trackingPlayerInfo)
                }
                contentState.reset { aviaTracking.onContentEnd(trackingPlayerInfo) }
                resourceState.reset { aviaTracking.onResourceEnd(trackingPlayerInfo) }

                // Clearing the markers keeps the next session from sending a resume, buffering end
                // or seek end that belongs to this one.
                pauseStartTime = null
                bufferStartTime = null
                seekStartTime = null
                lastFrameRate = null
            }

            is DurationReadyEvent -> {
                aviaTracking.onContentDurationReady(trackingPlayerInfo)
            }

            is ErrorCriticalEvent -> {
                // Always marked critical. The error is first reported against the resource, then
                // against either the content or the ad, depending on whether the snapshot says
                // playback is inside an ad pod.
                val error = errorInfo(event.error, true)
                Loggers.e("Critical error: ${error.code} ${error.name}")
                aviaTracking.onResourceError(trackingPlayerInfo, error)
                if (!trackingPlayerInfo.inAdPod) {
                    aviaTracking.onContentError( trackingPlayerInfo, error)
                } else {
                    aviaTracking.onAdError(trackingPlayerInfo, error)
                }
            }

            is ForegroundEvent -> {
                aviaTracking.onAppForegrounded(trackingPlayerInfo)
            }

            is Id3DataEvent -> {
                (event.data as? AviaID3)?.let {
                    // Data that is missing or is not an AviaID3 only logs a warning.
                    aviaTracking.onId3Data(trackingPlayerInfo, it)
                } ?: Loggers.w("Id3DataEvent received without data")
            }

            is InitEvent -> {
                // Accepted only while the player is idle. The playback clock total is zeroed and
                // the resource load is sent from within the player load, so a repeated init
                // reports nothing and logs an error.
                if (playerState.idle) {
                    // unsure why this is needed here, but it is
                    _contentPlaybackElapsed = 0
                    playerState.load {
                        resourceState.load {
                            aviaTracking.onResourceLoad(trackingPlayerInfo)
                        }
                    }
                } else {
                    Loggers.e("InitEvent received while player is not idle")
                }
            }

            is LiveEdgeChangeEvent -> {
                event.data?.let {
                    aviaTracking.onLiveEdgeChanged(trackingPlayerInfo, it)
                } ?: Loggers.w("LiveEdgeChangeEvent received without data")
            }

            is LiveToVodEvent -> {
                aviaTracking.onLiveToVod(trackingPlayerInfo)
            }

            is LoadStartEvent -> {
                // Buffering is entered only from playing or seeking. A buffering start is
                // reported, and the marker set, only when the ad or the content it belongs to has
                // started. Buffering during a pod whose ad has not started therefore stays silent.
                if (playerState.playing || playerState.seeking) {
                    playerState.buffer {
                        if (trackingPlayerInfo.inAdPod && adState.started) {
                            bufferStartTime = AviaTime.now()
                            aviaTracking.onAdBufferingStart(trackingPlayerInfo)
                        } else if (!trackingPlayerInfo.inAdPod && contentState.started) {
                            bufferStartTime = AviaTime.now()
                            aviaTracking.onContentBufferingStart(trackingPlayerInfo)
                        }
                    }
                }
            }

            is PauseEvent -> {
                // Ignored unless playing, so a pause while buffering or seeking is never reported.
                // The marker is set before the state changes.
                if (playerState.playing) {
                    pauseStartTime = AviaTime.now()
                    playerState.pause {
                        if (trackingPlayerInfo.inAdPod) {
                            aviaTracking.onAdPause(trackingPlayerInfo)
                        } else {
                            aviaTracking.onContentPause(trackingPlayerInfo)
                        }
                    }
                }
            }

            is IsPlayingEvent -> {
                // Null or any value other than true counts as not playing.
                val isPlaying = event.data == true
                if (isPlaying) {
                    when (playerState.state) {
                        // First frames after a load start the resource, then either the pod and ad
                        // or the content and segment. Only units already loaded are started. The
                        // playback clock for content is handled after this when block.
                        PlayerState.State.LOADING -> {
                            playerState.play {
                                if (resourceState.loaded) {
                                    resourceState.start {
                                        aviaTracking.onResourceStart(trackingPlayerInfo)
                                    }
                                }

                                // a loaded ad does not imply inAdPod, so check it explicitly
                                if (trackingPlayerInfo.inAdPod) {
                                    if (adPodState.loaded) {
                                        adPodState.start {
                                            aviaTracking.onAdPodStart(trackingPlayerInfo)
                                        }
                                    }
                                    if (adState.loaded) {
                                        adState.start {
                                            aviaTracking.onAdStart(trackingPlayerInfo)
                                        }
                                    }
                                } else {
                                    if (contentState.loaded) {
                                        contentState.start {
                                            aviaTracking.onContentStart(trackingPlayerInfo)
                                        }
                                    }
                                    if (contentSegmentState.loaded) {
                                        contentSegmentState.start {
                                            aviaTracking.onContentSegmentStart(trackingPlayerInfo)
                                        }
                                    }
                                }
                            }
                        }

                        // Sends the seek end inside the play transition. Buffering that began
                        // during the seek and a pause taken before it are closed in the checks
                        // after the transition, each sent only when its marker is set.
                        PlayerState.State.SEEKING -> {
                            playerState.play {
                                if (trackingPlayerInfo.inAdPod) {
                                    aviaTracking.onAdSeekEnd(trackingPlayerInfo)
                                } else {
                                    aviaTracking.onContentSeekEnd(trackingPlayerInfo)
                                }
                                seekStartTime = null
                            }
                            bufferStartTime?.let {
                                if (trackingPlayerInfo.inAdPod) {
                                    aviaTracking.onAdBufferingEnd(trackingPlayerInfo)
                                } else {
                                    aviaTracking.onContentBufferingEnd(trackingPlayerInfo)
                                }
                                bufferStartTime = null
                            }
                            pauseStartTime?.let {
                                if (trackingPlayerInfo.inAdPod) {
                                    aviaTracking.onAdResume(trackingPlayerInfo)
                                } else {
                                    aviaTracking.onContentResume(trackingPlayerInfo)
                                }
                                pauseStartTime = null
                            }
                        }

                        // A unit loaded while buffering gets its start instead of a buffering end.
                        // For example, an ad loaded during buffering reports onAdStart, while an
                        // ad already started reports onAdBufferingEnd. The same choice applies to
                        // the content segment.
                        PlayerState.State.BUFFERING -> {
                            playerState.play {
                                if (trackingPlayerInfo.inAdPod) {
                                    if (adPodState.loaded) {
                                        adPodState.start {
                                            aviaTracking.onAdPodStart(trackingPlayerInfo)
                                        }
                                    }
                                    if (adState.loaded) {
                                        adState.start {
                                            aviaTracking.onAdStart(trackingPlayerInfo)
                                        }
                                    } else if (adState.started) {
                                        aviaTracking.onAdBufferingEnd(trackingPlayerInfo)
                                    }
                                } else {
                                    if (contentState.loaded) {
                                        contentState.start {
                                            aviaTracking.onContentStart(trackingPlayerInfo)
                                        }
                                    }
                                    if (contentSegmentState.loaded) {
                                        contentSegmentState.start {
                                            aviaTracking.onContentSegmentStart(trackingPlayerInfo)
                                        }
                                    } else if (contentSegmentState.started) {
                                        aviaTracking.onContentBufferingEnd(trackingPlayerInfo)
                                    }
                                }

                                // Cleared in every case, because the start or buffering-end chosen
                                // above closes the buffering.
                                bufferStartTime = null

                                // A seek that went on into buffering is ended here, because the
                                // SEEKING branch was skipped.
                                seekStartTime?.let {
                                    if (trackingPlayerInfo.inAdPod) {
                                        aviaTracking.onAdSeekEnd(trackingPlayerInfo)
                                    } else {
                                        aviaTracking.onContentSeekEnd(trackingPlayerInfo)
                                    }
                                    seekStartTime = null
                                }

                                pauseStartTime?.let {
                                    if (trackingPlayerInfo.inAdPod) {
                                        aviaTracking.onAdResume(trackingPlayerInfo)
                                    } else {
                                        aviaTracking.onContentResume(trackingPlayerInfo)
                                    }
                                    pauseStartTime = null
                                }
                            }
                        }

                        // Leaving a pause reports the resume for the ad or the content and clears
                        // the pause marker.
                        PlayerState.State.PAUSED -> {
                            playerState.play {
                                if (trackingPlayerInfo.inAdPod) {
                                    aviaTracking.onAdResume(trackingPlayerInfo)
                                } else {
                                    aviaTracking.onContentResume(trackingPlayerInfo)
                                }
                                pauseStartTime = null
                            }
                        }

                        else -> {
                            // Reached when playback is reported from IDLE, in which case nothing
                            // is sent.
                            Loggers.w("IS_PLAYING event received in unexpected state: ${playerState.state}")
                        }
                    }
                } else {
                    // A "not playing" report while idle moves the player to loading and loads the
                    // resource if needed. This covers playback being set up without an InitEvent.
                    when (playerState.state) {
                        PlayerState.State.IDLE -> {
                            playerState.load {
                                if (resourceState.idle) {
                                    resourceState.load {
                                        aviaTracking.onResourceLoad(trackingPlayerInfo)
                                    }
                                }
                            }
                        }

                        // A stop from these states changes no state here. Pause, buffering and
                        // seek are driven by their own events.
                        PlayerState.State.PLAYING,
                        PlayerState.State.BUFFERING,
                        PlayerState.State.SEEKING,
                        PlayerState.State.PAUSED -> {
                            // unexpected but nothing to do?
                        }

                        else -> {
                            Loggers.w("Unexpected player state: ${playerState.state} (isPlaying == false)")
                        }
                    }
                }

                // Only content drives the clock, and ads never touch it. For example, isPlaying
                // true while the content has started opens an interval, and any other report
                // outside an ad pod closes the open interval.
                if (!trackingPlayerInfo.inAdPod) {
                    if (isPlaying && contentState.started) {
                        contentPlaying()
                    } else {
                        contentStopped()
                    }
                }
            }

            is PlaybackStateChangedEvent -> {
                // These codes change only PlayerState. No hook is sent, and the chunk states and
                // markers stay as they are. Codes 1 and 4 reset the player, code 2 moves it from
                // IDLE to loading, and any other code is ignored.
                when (event.data) {
                    // idle
                    1 ->
                        playerState.reset()

                    // buffering
                    2 -> if (playerState.state == PlayerState.State.IDLE) {
                        playerState.load()
                    }

                    // ended
                    4 ->
                        playerState.reset()
                }
            }

            is ProgressEvent -> {
                // While an ad has started, progress counts as ad progress. Otherwise it is content
                // progress, even inside a pod, which is only logged.
                if (adState.started) {
                    aviaTracking.onAdProgress(trackingPlayerInfo)
                } else {
                    if (trackingPlayerInfo.inAdPod) {
                        Loggers.i("ProgressEvent received with adPodInfo but adState is not started")
                    }
                    // content progress events should get supressed by adState while ads
                    // are playing.
                    aviaTracking.onContentProgress(trackingPlayerInfo)
                }
                // Reported only when the rate differs from the last one sent, so a steady rate
                // produces no repeated calls.
                trackingPlayerInfo.frameRate?.let {
                    if (lastFrameRate != it) {
                        aviaTracking.onFrameRateChanged(trackingPlayerInfo)
                        lastFrameRate = it
                    }
                }
            }

            is ResumeEvent -> {
                // intentionally not tracked
            }

            is SeekStartEvent -> {
                // Seeks are reported only from playing, paused or buffering. A seek from loading
                // or idle leaves the state as it is.
                if (playerState.playing || playerState.paused || playerState.buffering) {
                    // use our own seek state to stop playback tracking while seeking
                    seekStartTime = AviaTime.now()
                    playerState.seek {
                        if (trackingPlayerInfo.inAdPod) {
                            aviaTracking.onAdSeekStart(trackingPlayerInfo)
                        } else {
                            aviaTracking.onContentSeekStart(trackingPlayerInfo)
                        }
                    }
                }
            }

            is TickerEvent -> {
                aviaTracking.onTicker(trackingPlayerInfo)
            }

            is AudioTrackSwitchedEvent -> {
                aviaTracking.onAudioTrackChanged(trackingPlayerInfo)
            }

            else -> {
                // Reached by any event class that has no branch above, including classes that
                // topics() lists but this dispatch does not name.
                Loggers.e("this ain't good! ${event.topic}")
            }
        }
    }

    /**
     * One entry per event class handled in onEvent, named by simple class name. Keep this list in
     * step with the branches when an event is added or removed.
     */
    override fun topics(): List<String> = listOf(
        "AdClickEvent",
        "AdEndEvent",
        "AdLoadEvent",
        "AdPodCuePointsReadyEvent",
        "AdPodEndEvent",
        "AdPodStartEvent",
        "AdQuartileFirstEvent",
        "AdQuartileSecondEvent",
        "AdQuartileThirdEvent",
        "AdSkipEvent",
        "AdStartEvent",
        "AdTapEvent",
        "AudioTrackSwitchedEvent",
        "BackgroundEvent",
        "BitrateSwitchAudioEvent",
        "BitrateSwitchVideoEvent",
        "CdnDataEvent",
        "ContentEndEvent",
        "ContentStartEvent",
        "DoneEvent",
        "DurationReadyEvent",
        "ErrorCriticalEvent",
        "ForegroundEvent",
        "Id3DataEvent",
        "InitEvent",
        "IsPlayingEvent",
        "LiveEdgeChangeEvent",
        "LiveToVodEvent",
        "LoadStartEvent",
        "PauseEvent",
        "PlaybackStateChangedEvent",
        "ProgressEvent",
        "ResumeEvent",
        "SeekStartEvent",
        "StateChangeEvent",
        "TickerEvent"
    )

    /**
     * As an expression, this when must cover every AviaAdPodType value, so a new pod type fails to
     * compile until it is mapped here.
     */
    private fun getTrackingAdPodType(adPod: AviaAdPod): TrackingAdPodInfo.Type = when (adPod.type) {
        AviaAdPodType.PRE -> TrackingAdPodInfo.Type.PRE_ROLL
        AviaAdPodType.MID -> TrackingAdPodInfo.Type.MID_ROLL
        AviaAdPodType.POST -> TrackingAdPodInfo.Type.POST_ROLL
    }

    /**
     * A negative content position is sent as null. For example, -1 becomes null, while 0 is kept.
     */
    private fun getTrackingContentInfo(playerInfo: AviaPlayerInfo): TrackingContentInfo =
        TrackingContentInfo(
            position =
                if (playerInfo.contentPosition < 0) null else playerInfo.contentPosition,
            duration = playerInfo.contentDuration,
            title = playerInfo.resourceConfiguration?.title,
            resourceUrl = playerInfo.resourceConfiguration?.uri,
            bufferLength = playerInfo.bufferSize,
            bufferedPosition = playerInfo.bufferedPosition
        )

    /**
     * Null when the player has no current pod, which makes inAdPod checks in onEvent depend on
     * this snapshot.
     */
    private fun getTrackingAdPodInfo(playerInfo: AviaPlayerInfo): TrackingAdPodInfo? =
        playerInfo.adPod?.let { pod ->
            TrackingAdPodInfo(pod.index, pod.adCount, getTrackingAdPodType(pod))
        }

    /**
     * Null when there is no current ad. A negative ad position becomes null in the same way as the
     * content position, and the index is narrowed to Int.
     */
    private fun getTrackingAdInfo(playerInfo: AviaPlayerInfo): TrackingAdInfo? {
        val ad = playerInfo.ad ?: return null
        return TrackingAdInfo(
            index = ad.index.toInt(),
            position = if (playerInfo.adPosition >= 0) playerInfo.adPosition else null,
            duration = ad.duration,
            id = ad.adId,
            title = ad.title,
            resourceUrl = ad.uri,
            clickThroughUri = ad.clickThroughUri,
            adServer = ad.adSystem,
        )
    }

    /**
     * A missing frame size is sent as 0 by 0. contentPlaybackElapsed includes the interval still
     * running.
     */
    private fun getTrackingPlayerInfo(
        playerInfo: AviaPlayerInfo
    ): TrackingPlayerInfo =
        TrackingPlayerInfo(
            contentInfo = getTrackingContentInfo(playerInfo),
            adPodInfo = getTrackingAdPodInfo(playerInfo),
            adInfo = getTrackingAdInfo(playerInfo),
            videoViewInfo = VideoViewInfo(
                playerInfo.frameSize?.width?.toInt() ?: 0,
                playerInfo.frameSize?.height?.toInt() ?: 0,
            ),
            isHdr = playerInfo.isHdr,
            adPodCount = playerInfo.adPods?.size,
            audioBitrate = playerInfo.audioFormat?.bitrate,
            videoBitrate = playerInfo.videoFormat?.bitrate,
            frameRate = playerInfo.frameRate.toFloat(),
            cdn = playerInfo.cdn,
            drmType = playerInfo.resourceConfiguration?.drmType,
            contentType = playerInfo.resourceConfiguration?.contentType,
            name = AviaPlayer.getPlayerName(),
            version = AviaPlayer.getPlayerVersion(),
            isSsai = playerInfo.isSsai,
            isChildProtection = playerInfo.resourceConfiguration?.isChildProtection ?: false,
            playerSessionId = playerInfo.resourceConfiguration?.playerSessionId,
            contentPlaybackElapsed = contentPlaybackElapsed
        )

    /**
     * A missing error is always fatal, whatever critical says. A present error is fatal only when
     * critical is true. It gets a new Exception as exception when it carries none.
     */
    private fun errorInfo(
        error: AviaError?,
        critical: Boolean = false
    ): TrackingErrorInfo {
        if (error == null) {
            // a missing error is reported as a fatal general error
            val generalError = AviaError.GeneralError("")
            // Uses the code and name of a newly built GeneralError. Description and exception are
            // left to the TrackingErrorInfo defaults.
            return TrackingErrorInfo(
                code = generalError.code,
                name = generalError.name,
                critical = true
            )
        }
        // Inside run, code, name, description and exception come from the error, and critical is
        // passed in. An error without an exception gets a fresh Exception, whose stack trace
        // points here rather than at the failure.
        return error.run {
            TrackingErrorInfo(
                code = code,
                name = name,
                description = description,
                exception = exception ?: Exception(),
                critical = critical
            )
        }
    }
}
