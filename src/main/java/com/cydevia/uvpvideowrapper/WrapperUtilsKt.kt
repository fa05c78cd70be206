/*
 * Form-encodes a string in UTF-8 and also escapes '*', which URLEncoder leaves unchanged.
 */
@file:JvmName("WrapperUtilsKt")

package com.cydevia.uvpvideowrapper

import java.net.URLEncoder

fun superUrlEncodeString(stringToEncode: String): String {
    return URLEncoder.encode(stringToEncode, "utf-8")
        .replace("*","%2a") // replace * with appropriate escape sequence
}
