/*
 * Holds a nullable user id and career profile id; it has no behavior of its own.
 */
package com.obdevex.mpscoreboard.model.favorites

data class SaveFavoriteAthleteRequest(val userId: String?,
                                      val careerProfileId: String?)
