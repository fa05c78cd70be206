/*
 * Bridges an AviaPlayer and the BLCore overlay ad SDK: the constructor initializes the SDK with
 * this object as its callback listener, and start registers for player events and asks the SDK to
 * show an HTML5 companion creative in the container view. Player events that end ads or content,
 * or report a critical error, call stop, while ProgressEvents forward the ad position to the SDK.
 * SDK callbacks are relayed to the player as overlay ready, start, expand, collapse, engaged, end
 * and data posts, pausing and resuming playback around microsite and selector interaction.
 * isInOverlay is set when the overlay or selector opens and cleared in BLAdDestroyed, which also
 * unregisters this listener.
 */
package com.zalravio.android.avia.player.player.extension

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.branelio.blsdk.BLCore.BLCore
import com.branelio.blsdk.BLCore.BLCoreEventListener
import com.branelio.blsdk.BLUtil.BLUtil
import com.zalravio.android.avia.common.event.EventListener
import com.zalravio.android.avia.common.logging.AviaLog
import com.zalravio.android.avia.player.dao.ad.AviaAd
import com.zalravio.android.avia.player.dao.error.AviaError
import com.zalravio.android.avia.player.event.AdEndEvent
import com.zalravio.android.avia.player.event.AdPodEndEvent
import com.zalravio.android.avia.player.event.AviaEvent
import com.zalravio.android.avia.player.event.ContentStartEvent
import com.zalravio.android.avia.player.event.DoneEvent
import com.zalravio.android.avia.player.event.ErrorCriticalEvent
import com.zalravio.android.avia.player.event.ProgressEvent
import com.zalravio.android.avia.player.player.core.AviaPlayer
import java.lang.ref.WeakReference

/**
 * AviaBranelioAdHandler allows AviaPlayer to drive ads using the Branelio SDK.
 *
 * @param player player
 * @param adContainerGroup container for player view and Ad view
 * @param configId Branelio Studio configuration Id (as a string)
 * @param eventURL Branelio event URL
 * @param appContext application context
 * @param overrideKeyEvents set to true if your OverlayAdView should receive key events when displaying an ad
 */
class AviaBranelioAdHandler(
    private val player: AviaPlayer,
    private val adContainerGroup: ViewGroup,
    configId: String,
    eventURL: String,
    appContext: Context,
    overrideKeyEvents: Boolean,
) : EventListener<AviaEvent<*>>, AviaAdOverlay, BLCoreEventListener {

    /**
     * Set true by BLOverlayDidOpen or BLSelectorOpen and false only in BLAdDestroyed; it gates
     * hiding in stop and the ad time updates.
     */
    private var isInOverlay = false
    /**
     * Holds the creative URL from start so BLOverlayDidOpen can report it through
     * postAdOverlayStart.
     */
    private var adUrl = ""

    init {
        // The listener and the context are handed to the SDK wrapped in WeakReference.
        BLCore.sharedManager().initFramework(configId, eventURL, WeakReference<BLCoreEventListener>(this), WeakReference<Context>(appContext), overrideKeyEvents)
    }

    /**
     * Displays an ad with a given HTML5 companion creativeURL.
     *
     * @param creativeURL HTML5 creative url
     * @param ad AviaAd instance
     * @param impression list of the impressions urls.
     * @param acceptInvitation list of the acceptInvitation urls
     */
    fun start(creativeURL: String,
              ad: AviaAd,
              impression: ArrayList<String> = arrayListOf(),
              acceptInvitation: ArrayList<String> = arrayListOf()) {
        AviaLog.d("Starting Branelio Ad: $creativeURL")
        // Registered for each ad shown; BLAdDestroyed removes it, so player events between ads are
        // not handled.
        player.addEventListener(this)
        adUrl = creativeURL
        displayAd(creativeURL, ad, impression, acceptInvitation)
    }

    /**
     * Hide the ad.
     */
    fun stop() {
        // Before the overlay opens nothing is hidden, so end events arriving early have no effect.
        if (isInOverlay) {
            AviaLog.d("Stopping Branelio Ad")
            BLCore.sharedManager().hideAd()
            // Branelio callback will call player.postAdOverlayEnd()
        }
    }

    /**
     * Displays an ad with a given HTML5 companion creativeURL and tracking urls.
     *
     * @param creativeURL HTML5 creative url
     * @param ad AviaAd instance
     * @param impression list of the impressions.
     * @param acceptInvitation list of the acceptInvitation
     */
    private fun displayAd(creativeURL: String,
                          ad: AviaAd,
                          impression: ArrayList<String>,
                          acceptInvitation: ArrayList<String>) {
        AviaLog.d("Displaying Branelio Ad from URL: $creativeURL")

        // Nested maps become JSON of the shape {apiFramework, companion: {url, trackingEvents:
        // {impression, acceptInvitation}}, adDuration}.
        val trk = hashMapOf(
            "impression" to impression,
            "acceptInvitation" to acceptInvitation
        )

        val companionCreative = hashMapOf(
            "url" to creativeURL,
            "trackingEvents" to trk
        )

        // adDuration is ad.duration divided by 1000, the same scale applied to the ad position
        // sent to updateAdTime.
        val companion = hashMapOf(
            "apiFramework" to "Branelio",
            "companion" to companionCreative,
            "adDuration" to ad.duration / 1000
        )

        val definitionJson = BLUtil.sharedManager().convertObjectToJson(companion)
        AviaLog.d("Companion string: $definitionJson")

        // The container gets focus and is made visible before showAdWithDefinition; the focus
        // result is only logged.
        val requestFocus = adContainerGroup.requestFocus()
        adContainerGroup.visibility = View.VISIBLE
        AviaLog.d("Requested overlay view focus: $requestFocus")
        BLCore.sharedManager().showAdWithDefinition(WeakReference(adContainerGroup), definitionJson)
    }

    override fun onEvent(event: AviaEvent<*>) {
        when (event) {
            is AdEndEvent,
            is AdPodEndEvent,
            is ContentStartEvent,
            is DoneEvent,
            is ErrorCriticalEvent ->
                stop()

            is ProgressEvent -> {
                // Applies only while an overlay is open: adPosition is turned into an Int and
                // integer-divided by 1000, e.g. 12345 becomes 12. A null playerInfo or adPosition
                // logs a warning instead.
                if (isInOverlay) {
                    event.playerInfo?.adPosition?.toInt()?.let {
                        BLCore.sharedManager().updateAdTime(it / 1000)
                    } ?: AviaLog.w("ProgressEvent missing adPosition")
                }
            }

            else -> { /* Do nothing */ }
        }
    }

    /**
     * Lists the same six event classes that onEvent matches by type.
     */
    override fun topics(): List<String> {
        return listOf(
            "AdEndEvent",
            "AdPodEndEvent",
            "ContentStartEvent",
            "DoneEvent",
            "ErrorCriticalEvent",
            "ProgressEvent",
        )
    }

    // region - AviaAdOverlay Members
    override fun isAdOverlayVisible(): Boolean {
        // Visible when either the overlay or the microsite is open.
        return BLCore.sharedManager().coreAdState.isOverlayOpen || isAdOverlayExpanded()
    }

    override fun isAdOverlayExpanded(): Boolean {
        return BLCore.sharedManager().coreAdState.isMicrositeOpen
    }
    // endregion

    // region - Branelio callbacks
    override fun BLInitialize(libVerson: String) {
        AviaLog.d("BLInitialize() - Lib version: $libVerson")
        // Successful SDK initialization is reported as overlay ready, while a failure is passed to
        // _sendException with an OverlayAdError.
        player.postAdOverlayReady()
    }

    override fun BLInitializeFailed(libVerson: String, message: String) {
        val errmsg = "BLInitializeFailed() - Lib version: $libVerson, message: $message"
        AviaLog.w(errmsg)
        player._sendException(false, AviaError.OverlayAdError(errmsg))
    }

    override fun BLOverlayDidOpen() {
        AviaLog.d("BLOverlayDidOpen()")
        isInOverlay = true
        player.postAdOverlayStart(adUrl)
    }

    override fun BLOverlayDidClose() {
        AviaLog.d("BLOverlayDidClose()")
    }

    override fun BLMicrositeDidOpen() {
        AviaLog.d("BLMicrositeDidOpen()")
        // Opening the microsite pauses playback and moves focus into the ad view;
        // BLMicrositeDidClose resumes playback and posts the collapse.
        player.pause(true)
        player.postAdOverlayExpand()
        requestBLFocus()
    }

    override fun BLMicrositeDidClose() {
        AviaLog.d("BLMicrositeDidClose()")
        player.play(true)
        player.postAdOverlayCollapse()
    }

    override fun BLSelectorOpen() {
        AviaLog.d("BLSelectorOpen()")
        // Opening the selector also marks the overlay active, so stop and ad time updates apply
        // even without BLOverlayDidOpen.
        isInOverlay = true
        player.pause(true)
        player.postAdOverlayEngaged()
        requestBLFocus()
    }

    override fun BLSelectorCompleted() {
        AviaLog.d("BLSelectorCompleted()")
        player.play(true)
        player.postAdOverlayData("BLSelectorCompleted")
        // Once the selector completes, playback resumes and the SDK is asked to hide the ad.
        BLCore.sharedManager().hideAd()
    }

    override fun BLRaiseEvent(data: String?) {
        AviaLog.d("BLRaiseEvent(): $data")
        player.postAdOverlayData("BLRaiseEvent:$data")
    }

    override fun BLManfiestRequested() {
        AviaLog.d("BLManfiestRequested()")
        player.postAdOverlayData("BLManfiestRequested")
    }

    override fun BLManifestLoaded() {
        AviaLog.d("BLManifestLoaded()")
        player.postAdOverlayData("BLManifestLoaded")
    }

    override fun BLManifestUnavailable() {
        AviaLog.d("BLManifestUnavailable()")
        player.postAdOverlayData("BLManifestUnavailable")
    }

    override fun BLAdRequested() {
        AviaLog.d("BLAdRequested()")
        player.postAdOverlayData("BLAdRequested")
    }

    override fun BLAdUnavailable() {
        AviaLog.d("BLAdUnavailable()")
        player.postAdOverlayData("BLAdUnavailable")
    }

    override fun BLWebViewError(message: String?) {
        val errmsg = message ?: "Unknown error"
        AviaLog.w("BLWebViewError: ${errmsg}}")
        player._sendException(false, AviaError.OverlayAdError(errmsg))
    }

    override fun BLAdDestroyed() {
        AviaLog.d("BLAdDestroyed()")
        // Last callback for an ad: it posts end and data, clears isInOverlay and unregisters from
        // player events, so a later start registers again.
        player.postAdOverlayEnd()
        player.postAdOverlayData("BLAdDestroyed")
        isInOverlay = false
        player.removeEventListener(this)
    }

    override fun BLAdLoaded() {
        AviaLog.d("BLAdLoaded()")
        player.postAdOverlayData("BLAdLoaded")
    }

    override fun BLPlayerSpotFirstQuartile() {
        AviaLog.d("BLPlayerSpotFirstQuartile()")
        player.postAdOverlayData("BLPlayerSpotFirstQuartile")
    }

    override fun BLPlayerSpotMidPointQuartile() {
        AviaLog.d("BLPlayerSpotMidPointQuartile()")
        player.postAdOverlayData("BLPlayerSpotMidPointQuartile")
    }

    override fun BLPlayerSpotThirdQuartile() {
        AviaLog.d("BLPlayerSpotThirdQuartile()")
        player.postAdOverlayData("BLPlayerSpotThirdQuartile")
    }

    override fun BLPlayerSpotCompleteQuartile() {
        AviaLog.d("BLPlayerSpotCompleteQuartile()")
        player.postAdOverlayData("BLPlayerSpotCompleteQuartile")
    }

    //endregion

    private fun requestBLFocus() {
        // Focuses the first child only when the container has one, because getChildAt(0) returns
        // null for an empty group.
        if (adContainerGroup.childCount > 0) {
            adContainerGroup.getChildAt(0).requestFocus()
        }
    }

    companion object {
        const val BRANELIO_COMPANION_TYPE = "branelio"
        const val BRANELIO_AD_URL_TOKENS = ".html"
    }
}
