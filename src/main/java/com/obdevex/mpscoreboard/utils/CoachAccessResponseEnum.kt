/*
 * Pairs each coach access outcome with its integer code, 0 to 4.
 */
package com.obdevex.mpscoreboard.utils

enum class CoachAccessResponseEnum(val value: Int) {
    Unknown(0),
    AutoAccepted(1),
    TicketCreated(2),
    TooManyCoaches(3),
    Failed(4)
}
