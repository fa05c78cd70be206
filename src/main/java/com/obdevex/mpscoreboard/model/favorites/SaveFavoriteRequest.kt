/*
 * Request data for saving a favorite; source defaults unless set explicitly.
 */
package com.obdevex.mpscoreboard.model.favorites

data class SaveFavoriteRequest(
    val allSeasonId: String?,
    val schoolId: String?,
    val seasonName: String?,
    val userId: String?,
    val source: String = "ObdevexApp_Android"
)
