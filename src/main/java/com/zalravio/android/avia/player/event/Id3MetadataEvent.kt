/*
 * Wraps an ExoPlayer Metadata object as its data, tagged with the Id3MetadataEvent topic.
 */
package com.zalravio.android.avia.player.event

import com.google.android.exoplayer2.metadata.Metadata

class Id3MetadataEvent(data: Metadata) : AviaEvent<Metadata>(data) {
    override val topic: String get() = TOPIC

    companion object {
        const val TOPIC = "Id3MetadataEvent"
    }
}
