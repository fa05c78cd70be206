package com.zalravio.android.avia.common.dao

/**
 * Data container for [AviaID3]
 */
data class AviaID3<T> @JvmOverloads constructor(
    val type: AviaID3Type,
    val value: T? = null,
    val id: String? = null,
    val owner: String? = null,
    val description: String? = null
)
