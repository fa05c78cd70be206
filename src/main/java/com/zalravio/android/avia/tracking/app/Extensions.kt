/*
 * Removes and returns the first rule only when its condition is ALLOW or DENY.
 */
package com.zalravio.android.avia.tracking.app

fun MutableList<AppEventRule>.removeGlobalOrNull(): AppEventRule? {
    return if (this.isNotEmpty() && (this[0].condition == "ALLOW" || this[0].condition == "DENY")) {
        removeAt(0)
    } else {
        null
    }
}
