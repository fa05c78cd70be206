/*
 * Encrypts a string with AES in CBC mode with PKCS5 padding, using a key and an IV taken from the
 * UTF-8 bytes of the two constants. It returns the ciphertext as single-line Base64. Any exception
 * is printed and yields "".
 */
package com.obdevex.mpscoreboard.utils

import android.util.Base64
import java.nio.charset.StandardCharsets
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class MpTokenEncryption {
    companion object {
        private const val ENCRYPTION_KEY = "YOUR_32_BYTE_ENCRYPTION_KEY_HERE"
        private const val INITIALIZATION_VECTOR = "YOUR_16B_IV_HERE"

        fun getEncryptedString(textString : String) : String
        {
            var encryptedString = ""

            try {
                // AES accepts only 16-, 24- or 32-byte keys. Any other length makes init throw,
                // and the result is "".
                val key = SecretKeySpec(
                    ENCRYPTION_KEY.toByteArray(Charsets.UTF_8),
                    "AES"
                )

                // CBC needs a 16-byte IV. Because the constant is fixed, the same input always
                // gives the same output.
                val iv = IvParameterSpec(
                    INITIALIZATION_VECTOR.toByteArray(Charsets.UTF_8)
                )

                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                cipher.init(Cipher.ENCRYPT_MODE, key, iv)

                // Padding rounds up to the next 16-byte block: 5 input bytes give 16 bytes (24
                // Base64 chars), and 16 bytes give 32 (44 chars).
                val encrypted = cipher.doFinal(textString.toByteArray(StandardCharsets.UTF_8))
                 val base64String = Base64.encodeToString(encrypted, Base64.NO_WRAP)
                return base64String.trim { it <= ' ' }
            }
            catch (ex : Exception)
            {
                println("Error while encrypting: $ex")
            }

            return encryptedString
        }
    }
}
