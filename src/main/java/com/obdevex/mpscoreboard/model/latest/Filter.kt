/*
 * Carries a sport, gender, state, team and level selection that Android components can pass as a
 * Parcelable.
 */
package com.obdevex.mpscoreboard.model.latest

import android.content.Context
import android.os.Parcelable
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.utils.MpUtil
import kotlinx.parcelize.Parcelize

@Parcelize
data class Filter(val gender: String, val sport:String, var state: String, var teamId: String, val level: String): Parcelable{
    companion object{
        /**
         * Sets level to the varsity string resource, resolves state from the zip code, and uses a
         * fixed teamId that callers may replace later.
         */
        fun getSportFilter(context: Context, zipCode: String, gender: String, sport:String): Filter{
            return Filter(
                gender,
                sport,
                MpUtil.getStateCode(context, zipCode),
                "00000000-0000-0000-0000-000000000000",
                context.getString(R.string.varsity)
            )
        }
    }
}
