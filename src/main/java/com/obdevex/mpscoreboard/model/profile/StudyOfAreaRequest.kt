/*
 * Wraps one studyArea string; being a plain class, it gets no generated equals.
 */
package com.obdevex.mpscoreboard.model.profile

class StudyOfAreaRequest(
        val studyArea: String
)
