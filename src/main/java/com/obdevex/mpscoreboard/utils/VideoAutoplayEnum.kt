package com.obdevex.mpscoreboard.utils

/**
 * Video autoplay setting, stored in preferences as its int value.
 */
enum class VideoAutoplayEnum(val value: Int) {
    MobileDataOrWifi(0),
    Wifi(1),
    NeverAutoPlay(2)
}
