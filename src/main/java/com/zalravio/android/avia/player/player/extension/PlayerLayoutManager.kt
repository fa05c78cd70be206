package com.zalravio.android.avia.player.player.extension

import android.view.View

import com.zalravio.android.avia.common.event.EventListener
import com.zalravio.android.avia.common.logging.AviaLog
import com.zalravio.android.avia.player.event.AdOverlayCollapseEvent
import com.zalravio.android.avia.player.event.AdOverlayExpandEvent
import com.zalravio.android.avia.player.event.AviaEvent
import com.zalravio.android.avia.player.event.DoneEvent
import com.zalravio.android.avia.player.event.ErrorCriticalEvent
import com.zalravio.android.avia.player.player.core.AviaPlayer

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Hides the video view by shrinking its layout params to 0x0 while an ad overlay is expanded. It
 * restores the saved size on collapse, done or critical error.
 */
internal class PlayerLayoutManager(private val player: AviaPlayer) :
    EventListener<AviaEvent<*>> {

    private val isPlayerLayoutHidden = AtomicBoolean(false)
    private var playerLayoutWidth = 0
    private var playerLayoutHeight = 0

    override fun onEvent(event: AviaEvent<*>) {
        AviaLog.d("Player Layout Manager received event: $event")

        when (event) {
            // We use the AdOverlayExpand to hide the player layout as well
            // The flag is read when the posted task runs, after the tasks posted before it, so a
            // collapse that comes before its hide has run still shows the layout again, and a second
            // expand does not save the hidden 0x0 size.
            is AdOverlayExpandEvent -> {
                player._getHandler(true).post {
                    if(!isPlayerLayoutHidden.get()) {
                        hidePlayerLayout()
                    }
                }
            }
            // We use the AdOverlayCollapse to show the player layout as well
            is AdOverlayCollapseEvent,
            is DoneEvent,
            is ErrorCriticalEvent -> {
                player._getHandler(true).post {
                    if(isPlayerLayoutHidden.get()) {
                        showPlayerLayout()
                    }
                }
            }
            else -> {}
        }
    }

    override fun topics(): List<String> {
        return listOf(
            "AdOverlayExpandEvent", // When expanded, hide the layout
            "AdOverlayCollapseEvent", // When collapsed, show it again
            "ErrorCriticalEvent", // When an unrecoverable error occurs, show the layout
            "DoneEvent", // When playback is done, show the layout
        )
    }

    /**
     * Hides the entire player layout
     */
    fun hidePlayerLayout() {
        val videoView = player.videoView as? View
        if (videoView == null) {
            AviaLog.w("videoView is null (or not a View) when trying to hide player layout.")
            return
        }
        AviaLog.d("Hiding player layout")
        // Saves the current size, which may be a MATCH_PARENT or WRAP_CONTENT constant, so
        // showPlayerLayout can restore it exactly.
        playerLayoutWidth = videoView.layoutParams.width
        playerLayoutHeight = videoView.layoutParams.height

        // Assigning layoutParams back to the view requests a new layout. Changing the fields alone
        // would not.
        videoView.layoutParams = videoView.layoutParams.apply {
            width = 0
            height = 0
        }
        // Set only after the size has changed. If the view is missing, the flag stays false and a
        // later show does nothing.
        isPlayerLayoutHidden.set(true)
    }

    /**
     * Shows the entire player layout
     */
    fun showPlayerLayout() {
        val videoView = player.videoView as? View
        if (videoView == null) {
            AviaLog.d("Player view is null when trying to show player.")
            return
        }
        AviaLog.d("Showing Player Layout")
        videoView.layoutParams.width = playerLayoutWidth
        videoView.layoutParams.height = playerLayoutHeight
        // Assigning the view's own params back to it forces a relayout after the fields are
        // changed in place.
        videoView.layoutParams = videoView.layoutParams
        isPlayerLayoutHidden.set(false)
    }
}
