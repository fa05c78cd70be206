/*
 * Forwards player lifecycle callbacks to the Comscore SDK through one StreamingAnalytics instance.
 * prepare registers a publisher client from snapshot settings and starts Analytics. onResourceLoad
 * seeds a shared label map from the snapshot's contentInfo and marks the UX active. Content and ad
 * start callbacks add more labels, pick a numeric media type and set metadata before notifying
 * play. Pause, seek and end callbacks map to the matching notify calls. onResourceEnd ends the
 * stream, marks the UX inactive and clears the labels.
 */
package com.zalravio.android.avia.tracking.comscore

import android.content.Context
import com.comscore.Analytics
import com.comscore.PublisherConfiguration
import com.comscore.streaming.AdvertisementMetadata
import com.comscore.streaming.ContentMetadata
import com.comscore.streaming.StreamingAnalytics
import com.zalravio.android.avia.common.logging.AviaLog
import com.zalravio.android.avia.tracking.AppInfo
import com.zalravio.android.avia.tracking.Tracker
import com.zalravio.android.avia.tracking.config.Snapshot
import com.zalravio.android.avia.tracking.event.TrackingAdPodInfo
import com.zalravio.android.avia.tracking.event.TrackingPlayerInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class ComscoreTracker(appContext: Context, appInfo: AppInfo, ioDispatcher: CoroutineDispatcher = Dispatchers.IO) : Tracker(appContext, appInfo, ioDispatcher) {
    companion object {
        private const val USE_SSL = true
        /**
         * Compared with the content length after it is divided by 1000.
         */
        private const val DEFAULT_SHORT_FORM_DURATION = 600L

        private const val CONFIG_PUBLISHER_ID     = "sessionInfo.publisherId"
        private const val CONFIG_SHORT_FORM_DURATION  = "sessionInfo.shortFormDuration"
        private const val CONFIG_PERSISTENT_LABELS    = "sessionInfo.persistentLabels"

        private const val CONFIG_CONTENT_INFO     = "contentInfo"
    }

    private val streamingTag = StreamingAnalytics()
    /**
     * Shared by content and ad metadata for one resource and cleared only in onResourceEnd, so
     * values set by one callback remain for later ones.
     */
    private val labels = HashMap<String, String>()

    override fun onResourceLoad(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        val pattern = Regex("_+")

        // Ensure tracker config settings dont override
        // constant snapshot content metric tracking settings
        val configSettings = labels.mapKeys { entry ->
            entry.key.replace(pattern, "").lowercase()
        }
        for ((key, value) in snapshot.getMap(CONFIG_CONTENT_INFO)) {
            val newKey = key.replace(pattern, "").lowercase()
            if (!configSettings.containsKey(newKey)) {
                // A value that cannot be cast to a string is stored as an empty string.
                labels[key] = snapshot.castToString(value) ?: ""
            }
        }

        // Enable comscore child protection if needed
        if (trackingPlayerInfo.isChildProtection) {
            Analytics.getConfiguration().enableChildDirectedApplicationMode()
        }

        // Paired with notifyUxInactive in onResourceEnd.
        Analytics.notifyUxActive()
    }

    override fun onResourceEnd(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        streamingTag.notifyEnd()
        Analytics.notifyUxInactive()
        // The next onResourceLoad therefore starts from an empty map, and no old label blocks new
        // contentInfo keys.
        labels.clear()
    }

    override fun onContentSegmentStart(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        // Determine media type to inform Comscore of content type
        var ns_st_cl = snapshot.getLong("$CONFIG_CONTENT_INFO.ns_st_cl") ?: trackingPlayerInfo.contentInfo?.duration
        val mediaType = if (trackingPlayerInfo.live) {
            113
        } else {
            ns_st_cl?.let {
                val shortformThreshold: Long = snapshot.getLong(CONFIG_SHORT_FORM_DURATION, DEFAULT_SHORT_FORM_DURATION)
                // Integer division truncates: 700000 gives 700 > 600, so 112, but 600999 gives
                // 600, so 111.
                if (it / 1000 > shortformThreshold) {
                    112
                } else {
                    111
                }
            } ?: 100
        }

        // Always overwritten, with an empty string when the key is absent.
        labels["ns_ap_ct"] = snapshot.getString("$CONFIG_CONTENT_INFO.ns_ap_ct", "")

        // Set only when present, so an earlier value stays otherwise.
        snapshot.getString("$CONFIG_CONTENT_INFO.ns_st_ct")?.let {
            labels["ns_st_ct"] = it
        }

        ns_st_cl?.let {
            labels["ns_st_cl"] = it.toString()
        }

        // Metadata must be set before notifyPlay so that the play is reported with this media type
        // and labels.
        streamingTag.setMetadata(
            ContentMetadata.Builder()
                .mediaType(mediaType)
                .customLabels(labels)
                .build()
        )

        streamingTag.notifyPlay()
    }

    override fun onContentSegmentEnd(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        streamingTag.notifyEnd()
    }

    override fun onContentPause(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        streamingTag.notifyPause()
    }

    override fun onContentResume(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        streamingTag.notifyPlay()
    }

    override fun onAdStart(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        if (null == trackingPlayerInfo.adPodInfo) {
            // A missing pod is only logged, and the media type then becomes 200 unless the stream
            // is live.
            AviaLog.Loggers.w("onAdStart() - adPodInfo is null")
        }
        labels["ns_ap_ct"] = snapshot.getString("$CONFIG_CONTENT_INFO.ns_ap_ct", "")

        snapshot.getString("$CONFIG_CONTENT_INFO.ns_st_ct")?.let {
            labels["ns_st_ct"] = it
        }

        // Without an ad duration, any ns_st_cl left by content stays in the labels.
        trackingPlayerInfo.adInfo?.let { adInfo -> adInfo.duration?.let {
            labels["ns_st_cl"] = it.toString()
        } }

        // Live streams get 221 whatever the pod type.
        val mediaType = if (trackingPlayerInfo.live) {
            221
        } else {
            when(trackingPlayerInfo.adPodInfo?.type) {
                null -> 200
                TrackingAdPodInfo.Type.PRE_ROLL -> 211
                TrackingAdPodInfo.Type.MID_ROLL -> 212
                TrackingAdPodInfo.Type.POST_ROLL -> 213
            }
        }
        streamingTag.setMetadata(
            AdvertisementMetadata.Builder()
                .mediaType(mediaType)
                .customLabels(labels)
                .build()
        )
        streamingTag.notifyPlay()
    }

    override fun onAdEnd(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        streamingTag.notifyEnd()
    }

    override fun onAdPause(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        streamingTag.notifyPause()
    }

    override fun onAdResume(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        streamingTag.notifyPlay()
    }

    override fun onContentSeekStart(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        streamingTag.notifySeekStart()
    }

    override fun onContentSeekEnd(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        // A finished seek is reported as resumed play, and the same holds for ads below.
        streamingTag.notifyPlay()
    }

    override fun onAdSeekStart(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        streamingTag.notifySeekStart()
    }

    override fun onAdSeekEnd(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        streamingTag.notifyPlay()
    }

    override suspend fun prepare(snapshot: Snapshot) {

        val publisherId = snapshot.getString(CONFIG_PUBLISHER_ID, "")
        val persistentLabelsMap = snapshot.getMap(CONFIG_PERSISTENT_LABELS)
        // The application name comes from the contentInfo c3 entry, or is empty.
        val appName = snapshot.getString(CONFIG_CONTENT_INFO + ".c3", "")

        val configuration = PublisherConfiguration.Builder()
            .publisherId(publisherId)
            .secureTransmission(USE_SSL)
            .persistentLabels(persistentLabelsMap.mapValues {
                it.value.toString()
            })
            .build()
        // The client, log level, update mode and name are all configured before Analytics.start is
        // called.
        Analytics.getConfiguration().addClient(configuration)

        Analytics.setLogLevel(30001)
        Analytics.getConfiguration().setUsagePropertiesAutoUpdateMode(20500)
        Analytics.getConfiguration().apply {
            setApplicationName(appName)
        }

        Analytics.start(appContext)

        // The base class prepare runs only after Analytics has started.
        super.prepare(snapshot)
    }
}
