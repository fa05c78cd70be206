package com.obdevex.mpscoreboard.ui.followingdetail.schedule

import com.obdevex.mpscoreboard.model.schedule.Contest
import com.obdevex.mpscoreboard.utils.MpConstants

/**
 * Sorts contests by date in ascending order; contests without a date come first
 */
class ContestDateComparator<T> : Comparator<T> {
    /**
     * Every element must be a Contest, or the cast throws ClassCastException. compareValues orders
     * null before any value.
     */
    override fun compare(o1: T, o2: T): Int {
        return compareValues(
            (o1 as Contest).contest?.date?.let { MpConstants.CONTEST_DATE_FORMAT.parse(it)?.time },
            (o2 as Contest).contest?.date?.let { MpConstants.CONTEST_DATE_FORMAT.parse(it)?.time }
        )
    }
}
