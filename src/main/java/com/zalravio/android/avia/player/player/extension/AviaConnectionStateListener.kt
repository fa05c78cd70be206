/*
 * Receives system broadcasts about hardware and connection changes and passes the results to the
 * player. Every broadcast first refreshes the shared device capabilities. Only an HDMI plug or a
 * connectivity change then becomes an AviaConnectionState, which is posted to the player. Any
 * failure is reported to the player as a listener error instead of escaping onReceive.
 */
package com.zalravio.android.avia.player.player.extension

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager

import com.zalravio.android.avia.player.dao.AviaConnectionState
import com.zalravio.android.avia.player.dao.AviaConnectionState.ConnectionTypeEnum
import com.zalravio.android.avia.player.dao.AviaDeviceCapabilities
import com.zalravio.android.avia.player.dao.error.AviaError
import com.zalravio.android.avia.player.player.core.AviaPlayer
import com.zalravio.android.avia.player.player.exception.AviaInternalException

/**
 * Listener for system intent changes affecting hardware or connections, including but not limited
 * to:
 *  - HDMI connection state
 */
internal class AviaConnectionStateListener(private val player: AviaPlayer) : BroadcastReceiver() {

    companion object {
        private const val HDMI_INTENT = "android.intent.action.HDMI_PLUGGED"
        private const val CONNECTION_INTENT = "android.net.conn.CONNECTIVITY_CHANGE"

        private const val USB_DEVICE_ATTACHED = "android.hardware.usb.action.USB_DEVICE_ATTACHED"
        private const val USB_DEVICE_DETACHED = "android.hardware.usb.action.USB_DEVICE_DETACHED"

        // Bluetooth Audio
        private const val BLUETOOTH_AUDIO = AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED

        // Wired Audio (headset)
        private const val HEADSET_AUDIO = Intent.ACTION_HEADSET_PLUG

        private const val HDMI_AUDIO = AudioManager.ACTION_HDMI_AUDIO_PLUG
    }

    /**
     * These are the actions the receiver is meant to be registered for. Only HDMI_INTENT and
     * CONNECTION_INTENT map to a connection type in onReceive. The other actions only trigger the
     * capability refresh.
     */
    val intents = arrayOf(
        HDMI_INTENT,
        CONNECTION_INTENT,
        HDMI_AUDIO,
        BLUETOOTH_AUDIO,
        HEADSET_AUDIO,
        USB_DEVICE_ATTACHED,
        USB_DEVICE_DETACHED

    )

    override fun onReceive(context: Context, intent: Intent) {
        try {

            // This runs before the action is checked, so even an unmapped action such as a USB
            // attach or detach still refreshes the device capabilities.
            AviaDeviceCapabilities.getInstance(context).refresh(context)

            val connectionType: ConnectionTypeEnum? = when (intent.action) {
                HDMI_INTENT -> ConnectionTypeEnum.HDMI
                CONNECTION_INTENT -> ConnectionTypeEnum.NETWORK
                else -> null
            }

            // For an action with no mapping, connectionType is null, so nothing is posted.
            if (connectionType != null) {
                AviaConnectionState().apply {
                    this.type = connectionType
                    // If the intent has no "state" extra, the state is reported as false.
                    state = intent.getBooleanExtra("state", false)
                }.also {
                    player.postConnectionData(it)
                }
            }

        } catch (e: Exception) {
            // An exception thrown by the refresh, the state building or postConnectionData is
            // wrapped in AviaInternalException and sent to the player.
            player._sendException(
                false,
                AviaError.ListenerError(
                    "Error in Connection Listener",
                    AviaInternalException(e)
                )
            )
        }
    }

}
