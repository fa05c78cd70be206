// Stand-in for the Nimbus ads SDK (not served): an ad format (width x height).
package com.adsbynimbus.openrtb.request

data class Format(val w: Int, val h: Int) {
    companion object {
        @JvmField
        val BANNER_320_50 = Format(320, 50)
    }
}
