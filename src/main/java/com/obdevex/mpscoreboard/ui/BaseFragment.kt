/*
 * Abstract Fragment base that makes each subclass implement one athlete-detail callback, which
 * takes career, athlete and school identifiers, shared preferences, a tag and an optional school
 * state and city.
 */
package com.obdevex.mpscoreboard.ui

import android.content.SharedPreferences
import androidx.fragment.app.Fragment

abstract class BaseFragment:Fragment() {
    abstract fun callOmnitureAthleteDetail(
        careerId: String,
        athleteName: String,
        schoolId: String,
        schoolName: String,
        mSharedPreferences: SharedPreferences,
        fTag: String,
        schoolState: String?,
        schoolCity: String?
    )
}
