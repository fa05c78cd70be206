package com.zalravio.android.avia.player.dao

import android.graphics.Bitmap
import com.zalravio.android.avia.player.dao.serializer.BitmapSerializer
import kotlinx.serialization.Serializable

/**
 * Represents a trick play thumbnail at a given position. The bitmap is serialized with
 * [BitmapSerializer].
 */
@Serializable
data class AviaThumbnail(
    val position: Long,

    @Serializable(with = BitmapSerializer::class)
    val image: Bitmap,

    val isCache: Boolean,
    val width: Long,
    val height: Long,
    val processingTime: Long,
) {

    /**
     * Thumbnail uri
     *
     * @property [smallThumbnailUri] Small thumbnail uri
     * @property [largeThumbnailUri] Large thumbnail uri
     */
    data class Uri(
        val smallThumbnailUri: String,
        val largeThumbnailUri: String
    )
}
