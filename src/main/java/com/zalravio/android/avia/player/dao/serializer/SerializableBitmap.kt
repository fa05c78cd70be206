package com.zalravio.android.avia.player.dao.serializer

import kotlinx.serialization.Serializable

/**
 * Represents a serializable bitmap in the form of a byte array.
 *
 * This data class is designed to hold the raw byte data of a bitmap, allowing
 * for easy serialization and deserialization of bitmap objects.
 *
 * @property bytes The byte array representing the bitmap data.
 */
@Serializable
internal data class SerializableBitmap(val bytes: ByteArray) {
    // Compares the array contents rather than the array references
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This requires an exact class match, so a subclass instance never compares equal.
        if (javaClass != other?.javaClass) return false

        other as SerializableBitmap

        return bytes.contentEquals(other.bytes)
    }

    /**
     * A content-based hash keeps it consistent with equals for arrays with the same bytes.
     */
    override fun hashCode(): Int = bytes.contentHashCode()
}
