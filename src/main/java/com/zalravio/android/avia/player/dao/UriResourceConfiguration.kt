/*
 * Adds repeat and preview flags, both false by default, to the base resource configuration, and
 * appends them to the parent's string form.
 */
package com.zalravio.android.avia.player.dao

open class UriResourceConfiguration : AviaBaseResourceConfiguration() {
    var isRepeat = false
    var isPreview = false

    override fun toString(): String {
        return "UriResourceConfiguration(parent=${super.toString()}, " +
                "isRepeat=$isRepeat, isPreview=$isPreview)"
    }
}
