package com.zalravio.android.avia.player.dao.ad

/**
 * Implementations report through the return value whether they took over a given pod.
 */
interface AviaAdControl {

    /**
     * Used to notify Ad Control implementations that an AdPod
     * requires management.
     *
     * @param adPod
     * @return `true` if the `AdPod` was handled, otherwise `false`
     */
    fun playAd(adPod: AviaAdPod): Boolean
}
