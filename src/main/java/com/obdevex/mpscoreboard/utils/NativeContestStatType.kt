/*
 * Three stat item kinds, each carrying a fixed value 0, 1 or 2.
 */
package com.obdevex.mpscoreboard.utils

enum class NativeContestStatType(val value : Int) {
    HEADER(0),
    ATHLETE(1),
    TEAM(2)
}
