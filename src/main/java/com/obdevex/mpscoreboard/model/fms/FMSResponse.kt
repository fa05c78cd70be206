/*
 * Holds a reply with an Int fms_id_ttl and a nullable string map fms_params, so readers must
 * handle null.
 */
package com.obdevex.mpscoreboard.model.fms

import java.util.HashMap

data class FMSResponse(
    val fms_id_ttl: Int,
    val fms_params: HashMap<String, String>?
)
