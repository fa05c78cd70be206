/*
 * Generic Gson-mapped envelope for API responses, carrying the payload in data alongside status
 * and messages.
 */
package com.obdevex.mpscoreboard.model

import com.google.gson.annotations.SerializedName

data class MpBaseResponse<T>(
    @SerializedName("cacheResult") val cacheResult: String,
    @SerializedName("data") val data: T?,
    @SerializedName("errors") val errors: List<String>,
    @SerializedName("message") val message: String,
    @SerializedName("status") val status: Int,
    @SerializedName("warnings") val warnings: List<String>
) {
    /**
     * True only when status is exactly 200; data may still be null.
     */
    val isSuccessFull: Boolean
        get() = status == 200
}
