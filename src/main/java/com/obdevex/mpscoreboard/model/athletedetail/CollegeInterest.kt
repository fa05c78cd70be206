/*
 * Holds one college an athlete is interested in, and Gson fills four properties from either their
 * full key or a shorter alternate key. Equality and hashing go by collegeId alone. The companion
 * builds placeholder header and empty rows, which viewType tells apart from NORMAL entries.
 */
package com.obdevex.mpscoreboard.model.athletedetail

import com.google.gson.annotations.SerializedName

data class CollegeInterest(
    val careerCollegeInterestId: String,
    val careerId: String,
    val collegeAlias: String,
    @SerializedName(value = "collegeCity", alternate = ["city"])
    val collegeCity: String,
    val collegeId: String,
    @SerializedName(value = "collegeLogoUrl", alternate = ["logoUrl"])
    val collegeLogoUrl: String,
    @SerializedName(value = "collegeName", alternate = ["name"])
    val collegeName: String,
    @SerializedName(value = "collegeStateCode", alternate = ["stateCode"])
    val collegeStateCode: String,
    val createdOn: String,
    val sortOrder: Int,
    val viewType: Int = NORMAL
) {
    /**
     * Two instances with the same collegeId are equal even when every other field differs, so
     * sets, maps and distinct() collapse them into one.
     */
    override fun equals(other: Any?): Boolean {
        return if (other !is CollegeInterest) false else other.collegeId == this.collegeId
    }

    override fun hashCode(): Int = collegeId.hashCode()

    companion object {
        // viewType values; NORMAL is the default for parsed entries.
        const val NORMAL = 0
        const val HEADER = 1
        const val EMPTY = 2

        fun getHeaderCollegeInterest(headerName: String) = CollegeInterest(
            careerCollegeInterestId = "",
            careerId = "",
            collegeAlias = "",
            collegeCity = "",
            collegeId = "",
            collegeLogoUrl = "",
            collegeName = headerName,
            collegeStateCode = "",
            createdOn = "",
            sortOrder = 1,
            viewType = HEADER
        )

        // The getter builds a new instance on each access rather than returning a shared one.
        val emptyCollegeInterest get() = CollegeInterest(
            careerCollegeInterestId = "",
            careerId = "",
            collegeAlias = "",
            collegeCity = "",
            collegeId = "",
            collegeLogoUrl = "",
            collegeName = "",
            collegeStateCode = "",
            createdOn = "",
            sortOrder = 1,
            viewType = EMPTY
        )
    }
}
