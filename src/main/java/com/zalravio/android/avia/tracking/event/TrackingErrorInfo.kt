package com.zalravio.android.avia.tracking.event

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Class containing information about an error which occurred.
 *
 * @property code - Error code.
 * @property name - Name of error code.
 * @property description - Description of error.
 * @property exception - Exception values.
 * @property critical - Whether the error is critical.
 */
@Serializable
data class TrackingErrorInfo(
    val code: Int,
    val name: String,
    val description: String = "Unknown error",
    @Transient val exception: Exception = Exception(),
    val critical: Boolean = false,
)
