package com.obdevex.mpscoreboard.utils

/**
 * Selection of "home, away or neutral" with its int value
 */
enum class HomeAwayNeutralType(val value: Int) {
    /**
     * Values are set explicitly rather than taken from the ordinal. Keep each number fixed when
     * entries change.
     */
    Home(0),
    Away(1),
    Neutral(2),
}
