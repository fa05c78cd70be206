/*
 * Bundles App, Device and Identifiers into a single request value; all three parts are required.
 */
package com.obdevex.mpscoreboard.model.fms

data class FMSRequest(
    val app: App,
    val device: Device,
    val identifiers: Identifiers
)
