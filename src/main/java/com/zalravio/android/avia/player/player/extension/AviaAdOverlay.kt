package com.zalravio.android.avia.player.player.extension

/**
 * The AviaAdOverlay interface defines overlay specific callback methods for some
 * overlay Ad SDKs to work correctly.
 */
interface AviaAdOverlay {

    /**
     * The method is called to ask whether.
     * Ad overlay is visible.
     *
     * @return true if Ad overlay is visible, otherwise false.
     */
    fun isAdOverlayVisible(): Boolean

    /**
     * The method is called to ask whether.
     * Ad overlay is expanded.
     *
     * @return true if Ad overlay is expanded, otherwise false.
     */
    fun isAdOverlayExpanded(): Boolean

}
