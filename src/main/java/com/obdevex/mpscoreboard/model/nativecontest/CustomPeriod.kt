/*
 * Copies a Period's nullable flags, header and value into a row tagged with a team id and a
 * mutable view type. The factory reads each field through a safe call, so a null period yields
 * all-null fields, while the header factory builds fixed values.
 */
package com.obdevex.mpscoreboard.model.nativecontest

data class CustomPeriod(
    val addPaddingBefore: Boolean?,
    val header: String?,
    val isFinal: Boolean?,
    val isOvertime: Boolean?,
    val isTieBreaker: Boolean?,
    val showIfEmpty: Boolean?,
    val useToCalculateScore: Boolean?,
    val value: String?,
    val teamId: String?,
    var viewType: Int = 0
) {

    companion object {

        /**
         * Alternative to the default viewType of 0.
         */
        const val EMPTY_VIEW_TYPE = 1

        fun createCustomPeriod(teamId: String?, period: Period?, tempViewType: Int = 0): CustomPeriod {
            return CustomPeriod(
                period?.addPaddingBefore,
                period?.header,
                period?.isFinal,
                period?.isOvertime,
                period?.isTieBreaker,
                period?.showIfEmpty,
                period?.useToCalculateScore,
                period?.value,
                teamId,
                tempViewType
            )
        }

        /**
         * Every flag is false, value is "--" and teamId is empty, while viewType keeps its default
         * of 0.
         */
        fun createHeaderCustomPeriod(header: String): CustomPeriod {
            return CustomPeriod(
                false,
                header,
                false,
                false,
                false,
                false,
                false,
                "--",
                "",
            )
        }
    }
}
