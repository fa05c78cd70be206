/*
 * Deprecated contract for a holder that stores, replaces and clears one SportsVideoView.
 */
package com.cydevia.uvpvideowrapper

@Deprecated("Use the Life Cycle Owner now!")
interface IVideoPlayerLifecycleContainer {
    fun clearVideoView()
    val playingView: SportsVideoView?
    fun setVideoView(playingView: SportsVideoView?)
}
