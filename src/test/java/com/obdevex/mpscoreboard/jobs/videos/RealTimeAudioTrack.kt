package com.obdevex.mpscoreboard.jobs.videos

import android.media.AudioTrack
import android.os.SystemClock
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack

/**
 * Robolectric's AudioTrack plays whatever is written at once, so ExoPlayer would see the whole
 * clip played as soon as it is buffered. Here the head moves on with the clock from play().
 */
@Implements(AudioTrack::class)
class RealTimeAudioTrack : ShadowAudioTrack() {
    @RealObject private lateinit var track: AudioTrack
    private var playedAt = -1L

    @Implementation
    override fun play() {
        super.play()
        if (playedAt < 0) playedAt = SystemClock.uptimeMillis()
    }

    @Implementation
    override fun getPlaybackHeadPosition(): Int {
        val byClock = if (playedAt < 0) 0L else (SystemClock.uptimeMillis() - playedAt) * track.sampleRate / 1000
        return minOf(super.getPlaybackHeadPosition().toLong(), byClock).toInt()
    }
}
