package com.zalravio.android.avia.player.dao.serializer

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A serializer for [android.graphics.Bitmap] objects.
 *
 * This class implements the [KSerializer] interface to handle serialization and deserialization
 * of [Bitmap] instances. It converts the bitmap to a byte array during serialization
 * and decodes it back to a bitmap during deserialization.
 */
class BitmapSerializer : KSerializer<Bitmap> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(
            "Bitmap",
            PrimitiveKind.STRING,
        )

    /**
     * Serializes a [Bitmap] into a binary format using the provided [encoder].
     *
     * The bitmap is compressed to PNG format and then encoded as an array of bytes.
     *
     * @param encoder the encoder used for writing the serialized object
     * @param value the [Bitmap] instance to be serialized
     */
    override fun serialize(
        encoder: Encoder,
        value: Bitmap,
    ) {
        ByteArrayOutputStream()
            .apply {
                // PNG is lossless, so Android ignores the quality value here; the encoded bytes go
                // into this stream.
                value
                    .compress(
                        Bitmap.CompressFormat.PNG,
                        100, // Quality
                        this,
                    )
            }.toByteArray()
            .also {
                // The bytes are wrapped in SerializableBitmap so the format writes them as a byte
                // array field.
                encoder.encodeSerializableValue(SerializableBitmap.serializer(), SerializableBitmap(bytes = it))
            }
    }

    /**
     * Deserializes a binary representation of a bitmap from the [decoder].
     *
     * This function decodes the byte array back into a [Bitmap] instance using [BitmapFactory].
     *
     * @param decoder the decoder used to read the serialized data
     * @return the reconstructed [Bitmap] instance
     */
    override fun deserialize(decoder: Decoder): Bitmap {
        // This must read the same SerializableBitmap shape that serialize writes.
        val serializableBitmap = decoder.decodeSerializableValue(SerializableBitmap.serializer())
        // decodeByteArray returns null for bytes it cannot decode, which fails this non-null
        // return.
        return BitmapFactory.decodeByteArray(serializableBitmap.bytes, 0, serializableBitmap.bytes.size)
    }
}
