/*
 * Gives player code one named helper per event kind; each helper builds a new event object from
 * its arguments and hands it to the single abstract postEvent. A concrete subclass supplies
 * postEvent and the eventBus property, so delivery, threading and ordering all come from that
 * implementation. Nothing in this class stores state of its own or reorders calls. The helpers are
 * final Kotlin functions, so overriding postEvent is the one place to intercept, log or filter
 * every event. Arguments, including nullable ones and raw numbers, pass through unchanged, with no
 * validation here.
 */
package com.zalravio.android.avia.player.player.core

import android.net.Uri

import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.text.CueGroup
import com.zalravio.android.avia.common.dao.AviaID3
import com.zalravio.android.avia.common.event.EventBus
import com.zalravio.android.avia.player.dao.AviaBaseResourceConfiguration
import com.zalravio.android.avia.player.dao.AviaConnectionState
import com.zalravio.android.avia.player.dao.AviaFormat
import com.zalravio.android.avia.player.dao.AviaFrameSize
import com.zalravio.android.avia.player.dao.AviaPlaybackParameters
import com.zalravio.android.avia.player.dao.AviaPlaybackTimeline
import com.zalravio.android.avia.player.dao.AviaPositionDiscontinuity
import com.zalravio.android.avia.player.dao.AviaThumbnail
import com.zalravio.android.avia.player.dao.AviaTrackSelection
import com.zalravio.android.avia.player.dao.ad.AviaAd
import com.zalravio.android.avia.player.dao.ad.AviaAdPod
import com.zalravio.android.avia.player.dao.error.AviaError
import com.zalravio.android.avia.player.event.AdClickEvent
import com.zalravio.android.avia.player.event.AdEndEvent
import com.zalravio.android.avia.player.event.AdErrorEvent
import com.zalravio.android.avia.player.event.AdFetchDataEvent
import com.zalravio.android.avia.player.event.AdFetchErrorEvent
import com.zalravio.android.avia.player.event.AdLoadEvent
import com.zalravio.android.avia.player.event.AdOverlayCollapseEvent
import com.zalravio.android.avia.player.event.AdOverlayDataEvent
import com.zalravio.android.avia.player.event.AdOverlayEndEvent
import com.zalravio.android.avia.player.event.AdOverlayEngagedEvent
import com.zalravio.android.avia.player.event.AdOverlayExpandEvent
import com.zalravio.android.avia.player.event.AdOverlayReadyEvent
import com.zalravio.android.avia.player.event.AdOverlayStartEvent
import com.zalravio.android.avia.player.event.AdOverlayVideoEndEvent
import com.zalravio.android.avia.player.event.AdPodCuePointsReadyEvent
import com.zalravio.android.avia.player.event.AdPodEndEvent
import com.zalravio.android.avia.player.event.AdPodStartEvent
import com.zalravio.android.avia.player.event.AdQuartileFirstEvent
import com.zalravio.android.avia.player.event.AdQuartileSecondEvent
import com.zalravio.android.avia.player.event.AdQuartileThirdEvent
import com.zalravio.android.avia.player.event.AdSkipEvent
import com.zalravio.android.avia.player.event.AdSkippableStateChangeEvent
import com.zalravio.android.avia.player.event.AdStartEvent
import com.zalravio.android.avia.player.event.AdTapEvent
import com.zalravio.android.avia.player.event.AdTrackingEvent
import com.zalravio.android.avia.player.event.AudioTrackSwitchedEvent
import com.zalravio.android.avia.player.event.AutoPlayEvent
import com.zalravio.android.avia.player.event.AutoReloadEvent
import com.zalravio.android.avia.player.event.AviaEvent
import com.zalravio.android.avia.player.event.BackgroundEvent
import com.zalravio.android.avia.player.event.BasePlayerEndEvent
import com.zalravio.android.avia.player.event.BasePlayerStartEvent
import com.zalravio.android.avia.player.event.BitrateSwitchAudioEvent
import com.zalravio.android.avia.player.event.BitrateSwitchVideoEvent
import com.zalravio.android.avia.player.event.BufferEndEvent
import com.zalravio.android.avia.player.event.BufferReadyEvent
import com.zalravio.android.avia.player.event.BufferStartEvent
import com.zalravio.android.avia.player.event.CaptionDataEvent
import com.zalravio.android.avia.player.event.CdnDataEvent
import com.zalravio.android.avia.player.event.ClipEndEvent
import com.zalravio.android.avia.player.event.ClipStartEvent
import com.zalravio.android.avia.player.event.ConnectionDataEvent
import com.zalravio.android.avia.player.event.ContentEndEvent
import com.zalravio.android.avia.player.event.ContentStartEvent
import com.zalravio.android.avia.player.event.CustomEvent
import com.zalravio.android.avia.player.event.DoneEvent
import com.zalravio.android.avia.player.event.DurationReadyEvent
import com.zalravio.android.avia.player.event.ErrorCriticalEvent
import com.zalravio.android.avia.player.event.ErrorNonCriticalEvent
import com.zalravio.android.avia.player.event.ForegroundEvent
import com.zalravio.android.avia.player.event.Id3DataEvent
import com.zalravio.android.avia.player.event.Id3MetadataEvent
import com.zalravio.android.avia.player.event.InitEvent
import com.zalravio.android.avia.player.event.InternalPlayerEndEvent
import com.zalravio.android.avia.player.event.IsPlayingEvent
import com.zalravio.android.avia.player.event.LiveEdgeChangeEvent
import com.zalravio.android.avia.player.event.LiveToVodEvent
import com.zalravio.android.avia.player.event.LoadEndEvent
import com.zalravio.android.avia.player.event.LoadFirstFrameEvent
import com.zalravio.android.avia.player.event.LoadStartEvent
import com.zalravio.android.avia.player.event.ManifestUpdateEvent
import com.zalravio.android.avia.player.event.PauseEvent
import com.zalravio.android.avia.player.event.PlayEvent
import com.zalravio.android.avia.player.event.PlaybackParametersChangedEvent
import com.zalravio.android.avia.player.event.PlaybackStateChangedEvent
import com.zalravio.android.avia.player.event.PositionDiscontinuityEvent
import com.zalravio.android.avia.player.event.ProgressEvent
import com.zalravio.android.avia.player.event.ResetDrmEvent
import com.zalravio.android.avia.player.event.ResetUriEvent
import com.zalravio.android.avia.player.event.ResourceProviderEndEvent
import com.zalravio.android.avia.player.event.ResourceProviderStartEvent
import com.zalravio.android.avia.player.event.ResumeEvent
import com.zalravio.android.avia.player.event.SeekEndEvent
import com.zalravio.android.avia.player.event.SeekStartEvent
import com.zalravio.android.avia.player.event.StateChangeEvent
import com.zalravio.android.avia.player.event.SurfaceSizeChangedEvent
import com.zalravio.android.avia.player.event.ThumbnailDataEvent
import com.zalravio.android.avia.player.event.ThumbnailEndEvent
import com.zalravio.android.avia.player.event.ThumbnailErrorEvent
import com.zalravio.android.avia.player.event.ThumbnailReadyEvent
import com.zalravio.android.avia.player.event.ThumbnailStartEvent
import com.zalravio.android.avia.player.event.TickerEvent
import com.zalravio.android.avia.player.event.TimelineChangedEvent
import com.zalravio.android.avia.player.event.TracksChangedEvent
import com.zalravio.android.avia.player.event.TracksReadyEvent
import com.zalravio.android.avia.player.event.UriLoadEndEvent
import com.zalravio.android.avia.player.event.UriLoadStartEvent
import com.zalravio.android.avia.player.event.VideoSizeDataEvent
import com.zalravio.android.avia.player.event.VolumeEvent
import com.zalravio.android.avia.player.player.extension.dao.AviaVastBaseNode

/**
 * Subclasses must implement both abstract members before any helper can be called. The helpers
 * themselves cannot be overridden because none is marked open.
 */
abstract class EventPoster {

    /**
     * The star projection lets the bus accept events with any payload type, so one bus can carry
     * ad, playback, error and custom events alike. Its value comes from the subclass; this class
     * only declares it.
     */
    abstract val eventBus: EventBus<AviaEvent<*>>

    /**
     * Every helper below ends up here, and each helper returns whatever this method returns.
     * However it handles an event, that handling applies to all helpers uniformly.
     */
    abstract fun postEvent(event: AviaEvent<*>)

    /**
     * The tracking URL string goes into the event as given; an empty or malformed URL is not
     * checked here.
     */
    fun postAdTracking(url: String) = postEvent(AdTrackingEvent(url))

    fun postManifestUpdate() = postEvent(ManifestUpdateEvent())

    fun postStateChange(data: StateChangeEvent.State) = postEvent(StateChangeEvent(data))

    /**
     * Each ad lifecycle helper from here through postAdTap takes the AviaAd concerned and wraps it
     * in its own event type. Nothing here checks that an end follows a start or that quartiles
     * arrive in order, and calling a helper twice posts two events.
     */
    fun postAdClick(ad: AviaAd) = postEvent(AdClickEvent(ad))

    fun postAdEnd(ad: AviaAd) = postEvent(AdEndEvent(ad))

    fun postAdError(ad: AviaAd) = postEvent(AdErrorEvent(ad))

    /**
     * Passes the VAST node object on. postAdFetchError below covers the failing path and carries
     * the caught Exception instead.
     */
    fun postAdFetchData(vastBaseNode: AviaVastBaseNode) = postEvent(AdFetchDataEvent(vastBaseNode))

    fun postAdFetchError(exception: Exception) = postEvent(AdFetchErrorEvent(exception))

    /**
     * The time value is wrapped unchanged, with no unit conversion or clamping. The same holds for
     * every Long time argument in this class.
     */
    fun postAdLoad(time: Long) = postEvent(AdLoadEvent(time))

    /**
     * Among the overlay helpers, only postAdOverlayData and postAdOverlayStart carry a string
     * payload. The others post an event with no arguments, so the event type alone tells listeners
     * what happened.
     */
    fun postAdOverlayData(data: String) = postEvent(AdOverlayDataEvent(data))

    fun postAdOverlayEnd() = postEvent(AdOverlayEndEvent())

    fun postAdOverlayEngaged() = postEvent(AdOverlayEngagedEvent())

    fun postAdOverlayReady() = postEvent(AdOverlayReadyEvent())

    fun postAdOverlayStart(data: String) = postEvent(AdOverlayStartEvent(data))

    fun postAdOverlayExpand() = postEvent(AdOverlayExpandEvent())

    fun postAdOverlayCollapse() = postEvent(AdOverlayCollapseEvent())

    fun postAdOverlayVideoEnd() = postEvent(AdOverlayVideoEndEvent())

    /**
     * The list reference is handed to the event constructor; an empty list still produces an
     * event.
     */
    fun postAdPodCuePointsReady(adPods: List<AviaAdPod>) = postEvent(AdPodCuePointsReadyEvent(adPods))

    fun postAdPodEnd(adPod: AviaAdPod) = postEvent(AdPodEndEvent(adPod))

    fun postAdPodStart(adPod: AviaAdPod) = postEvent(AdPodStartEvent(adPod))

    fun postAdQuartileFirst(ad: AviaAd) = postEvent(AdQuartileFirstEvent(ad))

    fun postAdQuartileSecond(ad: AviaAd) = postEvent(AdQuartileSecondEvent(ad))

    fun postAdQuartileThird(ad: AviaAd) = postEvent(AdQuartileThirdEvent(ad))

    fun postAdSkip(ad: AviaAd) = postEvent(AdSkipEvent(ad))

    /**
     * Carries no payload, so the event itself does not say which skippable state the ad moved to.
     */
    fun postAdSkippableStateChange() = postEvent(AdSkippableStateChangeEvent())

    fun postAdStart(ad: AviaAd) = postEvent(AdStartEvent(ad))

    fun postAdTap(ad: AviaAd) = postEvent(AdTapEvent(ad))

    /**
     * Builds an AudioTrackSwitchedEvent that carries no track details. postTracksChanged is the
     * helper that reports a track type and format.
     */
    fun postAudioSwitched() = postEvent(AudioTrackSwitchedEvent())

    fun postAutoPlay(value: Boolean) = postEvent(AutoPlayEvent(value))

    fun postAutoReload() = postEvent(AutoReloadEvent())

    fun postBackground() = postEvent(BackgroundEvent())

    /**
     * Both base player helpers put the AviaPlayer instance itself into the event.
     */
    fun postBasePlayerEnd(player: AviaPlayer) = postEvent(BasePlayerEndEvent(player))

    fun postBasePlayerStart(player: AviaPlayer) = postEvent(BasePlayerStartEvent(player))

    /**
     * Bitrate values are Longs passed on as received. Audio and video go to separate event types.
     */
    fun postBitrateSwitchAudio(value: Long) = postEvent(BitrateSwitchAudioEvent(value))

    fun postBitrateSwitchVideo(value: Long) = postEvent(BitrateSwitchVideoEvent(value))

    fun postBufferEnd() = postEvent(BufferEndEvent())

    fun postBufferReady() = postEvent(BufferReadyEvent())

    /**
     * Of the three buffer helpers, only the start carries a time; postBufferEnd and
     * postBufferReady post empty events.
     */
    fun postBufferStart(time: Long) = postEvent(BufferStartEvent(time))

    /**
     * The CueGroup may be null and is forwarded as null, so handlers of CaptionDataEvent have to
     * allow for that case.
     */
    fun postCaptionData(cueGroup: CueGroup?) = postEvent(CaptionDataEvent(cueGroup))

    fun postCdnData(data: String) = postEvent(CdnDataEvent(data))

    fun postClipEnd() = postEvent(ClipEndEvent())

    fun postClipStart() = postEvent(ClipStartEvent())

    fun postConnectionData(connectionState: AviaConnectionState) = postEvent(ConnectionDataEvent(connectionState))

    fun postContentEnd() = postEvent(ContentEndEvent())

    fun postContentStart() = postEvent(ContentStartEvent())

    /**
     * Accepts any object, but the non-null parameter type rejects null at compile time, unlike
     * postCaptionData.
     */
    fun postCustomEvent(data: Any) = postEvent(CustomEvent(data))

    fun postDone() = postEvent(DoneEvent())

    fun postDurationReady(time: Long) = postEvent(DurationReadyEvent(time))

    /**
     * Critical and non-critical errors share the AviaError payload type and differ only in the
     * event class chosen, so the caller decides the severity by which helper it calls.
     */
    fun postErrorCritical(error: AviaError) = postEvent(ErrorCriticalEvent(error))

    fun postErrorNonCritical(error: AviaError) = postEvent(ErrorNonCriticalEvent(error))

    fun postForeground() = postEvent(ForegroundEvent())

    /**
     * Forwards an AviaID3 wrapper. postId3Metadata further down instead forwards the raw ExoPlayer
     * Metadata, and the two produce different event types.
     */
    fun postId3Data(data: AviaID3<*>) = postEvent(Id3DataEvent(data))

    fun postInit(configuration: AviaBaseResourceConfiguration) = postEvent(InitEvent(configuration))

    fun postInternalPlayerEnd() = postEvent(InternalPlayerEndEvent())

    fun postIsPlaying(value: Boolean) = postEvent(IsPlayingEvent(value))

    fun postLiveEdgeChange(data: Boolean) = postEvent(LiveEdgeChangeEvent(data))

    fun postLiveToVod(data: String) = postEvent(LiveToVodEvent(data))

    fun postLoadEnd() = postEvent(LoadEndEvent())

    fun postLoadFirstFrame(time: Long) = postEvent(LoadFirstFrameEvent(time))

    fun postLoadStart() = postEvent(LoadStartEvent())

    fun postId3Metadata(metadata: Metadata) = postEvent(Id3MetadataEvent(metadata))

    fun postPause() = postEvent(PauseEvent())

    fun postPlay() = postEvent(PlayEvent())

    /**
     * Unlike most helpers, its name ends in Event, but it follows the same wrap-and-post pattern.
     */
    fun postPlaybackParametersChangedEvent(data: AviaPlaybackParameters) = postEvent(PlaybackParametersChangedEvent(data))

    /**
     * The Int state is forwarded without a range check, so its meaning rests entirely on what the
     * caller passes.
     */
    fun postPlaybackStateChangedEvent(data: Int) = postEvent(PlaybackStateChangedEvent(data))

    fun postProgress() = postEvent(ProgressEvent())

    fun postPositionDiscontinuity(data: AviaPositionDiscontinuity) = postEvent(PositionDiscontinuityEvent(data))

    fun postResetDrm(data: String) = postEvent(ResetDrmEvent(data))

    fun postResetUri(data: String) = postEvent(ResetUriEvent(data))

    fun postResourceProviderEnd() = postEvent(ResourceProviderEndEvent())

    fun postResourceProviderStart() = postEvent(ResourceProviderStartEvent())

    /**
     * The resume helper and both seek helpers each carry a Long time. Nothing here checks that a
     * seek end follows a seek start.
     */
    fun postResume(time: Long) = postEvent(ResumeEvent(time))

    fun postSeekEnd(time: Long) = postEvent(SeekEndEvent(time))

    fun postSeekStart(time: Long) = postEvent(SeekStartEvent(time))

    fun postSurfaceSizeChanged(frame: AviaFrameSize) = postEvent(SurfaceSizeChangedEvent(frame))

    fun postTimelineChanged(timeline: AviaPlaybackTimeline) = postEvent(TimelineChangedEvent(timeline))

    fun postThumbnailData(thumbnail: AviaThumbnail) = postEvent(ThumbnailDataEvent(thumbnail))

    fun postThumbnailEnd() = postEvent(ThumbnailEndEvent())

    fun postThumbnailError() = postEvent(ThumbnailErrorEvent())

    fun postThumbnailReady(time: Long) = postEvent(ThumbnailReadyEvent(time))

    fun postThumbnailStart(data: String) = postEvent(ThumbnailStartEvent(data))

    fun postTicker() = postEvent(TickerEvent())

    /**
     * Pairs the track type enum with a format that may be null; a null format is posted as null.
     */
    fun postTracksChanged(trackType: AviaTrackSelection.TrackSelectionTypeEnum, format: AviaFormat?) = postEvent(TracksChangedEvent(trackType, format))

    /**
     * Maps each track type to its list of formats. An empty map or empty lists are still posted.
     */
    fun postTracksReady(formats: Map<AviaTrackSelection.TrackSelectionTypeEnum, List<AviaFormat>>) = postEvent(TracksReadyEvent(formats))

    /**
     * Both URI load helpers pass the Uri object as given, with no parsing or normalisation here.
     */
    fun postUriLoadEnd(uri: Uri) = postEvent(UriLoadEndEvent(uri))

    fun postUriLoadStart(uri: Uri) = postEvent(UriLoadStartEvent(uri))

    fun postVideoSizeData(frameSize: AviaFrameSize) = postEvent(VideoSizeDataEvent(frameSize))

    /**
     * Volume is taken as a Long and forwarded with no range limit applied.
     */
    fun postVolume(value: Long) = postEvent(VolumeEvent(value))
}
