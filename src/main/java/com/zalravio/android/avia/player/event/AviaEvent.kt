/*
 * Defines the sealed base for player events, where each subclass names its own topic through a
 * companion TOPIC constant and may pass a typed payload into data. The JvmOverloads constructor
 * defaults data to null, so a subclass with no constructor argument starts without a payload, and
 * Java callers also get a no-argument constructor. Because data is a var, it can be filled in
 * after construction. Likewise, playerInfo, resourceConfiguration, error and preview start as null
 * or false and can be set on an instance afterwards. Being sealed, the class allows direct
 * subclasses only in this package and module, and allTopics collects the TOPIC constants of the
 * listed subclasses into one list.
 */
package com.zalravio.android.avia.player.event

import com.zalravio.android.avia.common.event.Event
import com.zalravio.android.avia.player.dao.AviaBaseResourceConfiguration
import com.zalravio.android.avia.player.dao.AviaPlayerInfo
import com.zalravio.android.avia.player.dao.error.AviaError

/**
 * General class for the Avia Player event.
 * @param T event data type
 */
sealed class AviaEvent<T> @JvmOverloads constructor(var data: T? = null) : Event {

    /**
     * @return playerInfo prior to event being published
     */
    var playerInfo: AviaPlayerInfo? = null

    /**
     * @return resourceConfiguration prior to event being published
     */
    var resourceConfiguration: AviaBaseResourceConfiguration? = null

    /**
     * @return error prior to event being published
     */
    var error: AviaError? = null

    /**
     * True when an event of this type is sent in preview mode.
     */
    var preview = false

    /**
     * Builds a one-line summary from topic and every property. String templates print a null field
     * as the word null and render data through its own toString, so a subclass built without data
     * shows data=null.
     */
    override fun toString(): String {
        return "AviaEvent(topic=$topic, data=$data, playerInfo=$playerInfo, resourceConfiguration=$resourceConfiguration, error=$error, preview=$preview)"
    }

    companion object {
        // Must include all event's constants below
        @JvmField
        val allTopics: List<String> = listOf(
            AdClickEvent.TOPIC,
            AdEndEvent.TOPIC,
            AdErrorEvent.TOPIC,
            AdFetchDataEvent.TOPIC,
            AdFetchErrorEvent.TOPIC,
            AdLoadEvent.TOPIC,
            AdOverlayCollapseEvent.TOPIC,
            AdOverlayDataEvent.TOPIC,
            AdOverlayEndEvent.TOPIC,
            AdOverlayEngagedEvent.TOPIC,
            AdOverlayExpandEvent.TOPIC,
            AdOverlayReadyEvent.TOPIC,
            AdOverlayStartEvent.TOPIC,
            AdOverlayVideoEndEvent.TOPIC,
            AdPodCuePointsReadyEvent.TOPIC,
            AdPodEndEvent.TOPIC,
            AdPodStartEvent.TOPIC,
            AdQuartileFirstEvent.TOPIC,
            AdQuartileSecondEvent.TOPIC,
            AdQuartileThirdEvent.TOPIC,
            AdSkipEvent.TOPIC,
            AdSkippableStateChangeEvent.TOPIC,
            AdStartEvent.TOPIC,
            AdTapEvent.TOPIC,
            AdTrackingEvent.TOPIC,
            AudioTrackSwitchedEvent.TOPIC,
            AutoPlayEvent.TOPIC,
            AutoReloadEvent.TOPIC,
            BackgroundEvent.TOPIC,
            BasePlayerEndEvent.TOPIC,
            BasePlayerStartEvent.TOPIC,
            BitrateSwitchAudioEvent.TOPIC,
            BitrateSwitchVideoEvent.TOPIC,
            BufferEndEvent.TOPIC,
            BufferReadyEvent.TOPIC,
            BufferStartEvent.TOPIC,
            CaptionDataEvent.TOPIC,
            CdnDataEvent.TOPIC,
            ClipEndEvent.TOPIC,
            ClipStartEvent.TOPIC,
            ConnectionDataEvent.TOPIC,
            ContentEndEvent.TOPIC,
            ContentStartEvent.TOPIC,
            CustomEvent.TOPIC,
            DoneEvent.TOPIC,
            DurationReadyEvent.TOPIC,
            ErrorCriticalEvent.TOPIC,
            ErrorNonCriticalEvent.TOPIC,
            ForegroundEvent.TOPIC,
            Id3DataEvent.TOPIC,
            Id3MetadataEvent.TOPIC,
            InitEvent.TOPIC,
            InternalPlayerEndEvent.TOPIC,
            IsPlayingEvent.TOPIC,
            LiveEdgeChangeEvent.TOPIC,
            LiveToVodEvent.TOPIC,
            LoadEndEvent.TOPIC,
            LoadFirstFrameEvent.TOPIC,
            LoadStartEvent.TOPIC,
            ManifestUpdateEvent.TOPIC,
            PauseEvent.TOPIC,
            PlaybackParametersChangedEvent.TOPIC,
            PlaybackStateChangedEvent.TOPIC,
            PlayEvent.TOPIC,
            PositionDiscontinuityEvent.TOPIC,
            ProgressEvent.TOPIC,
            ResetDrmEvent.TOPIC,
            ResetUriEvent.TOPIC,
            ResourceProviderEndEvent.TOPIC,
            ResourceProviderStartEvent.TOPIC,
            ResumeEvent.TOPIC,
            SeekEndEvent.TOPIC,
            SeekStartEvent.TOPIC,
            StateChangeEvent.TOPIC,
            SurfaceSizeChangedEvent.TOPIC,
            ThumbnailDataEvent.TOPIC,
            ThumbnailEndEvent.TOPIC,
            ThumbnailErrorEvent.TOPIC,
            ThumbnailReadyEvent.TOPIC,
            ThumbnailStartEvent.TOPIC,
            TickerEvent.TOPIC,
            TimelineChangedEvent.TOPIC,
            TracksChangedEvent.TOPIC,
            TracksReadyEvent.TOPIC,
            UriLoadEndEvent.TOPIC,
            UriLoadStartEvent.TOPIC,
            VideoSizeDataEvent.TOPIC,
            VolumeEvent.TOPIC
        )
    }

}
