package com.zalravio.android.avia.player.dao

/**
 * A change of an HDMI or network connection, posted as ConnectionDataEvent.
 */
class AviaConnectionState {
    enum class ConnectionTypeEnum {
        HDMI,
        NETWORK
    }

    var type: ConnectionTypeEnum? = null

    /**
     * True when connected.
     */
    @get:JvmName("isState")
    var state: Boolean = false

    override fun toString(): String {
        return "AviaConnectionState(type=$type, state=$state)"
    }
}
