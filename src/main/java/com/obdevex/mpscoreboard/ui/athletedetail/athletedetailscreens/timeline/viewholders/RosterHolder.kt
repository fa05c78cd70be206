/*
 * Binds a roster timeline row that shows the season year, the school name and a school badge.
 * TimelineHolder.bind gets no links view here, so links are never shown. The badge is the mascot
 * image loaded by Glide when a mascot URL is given. Otherwise it is the school's first letter,
 * tinted with the team colour, and the background takes that same colour.
 */
package com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.timeline.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemTimelineRosterBinding
import com.obdevex.mpscoreboard.model.athletedetail.TimelineItem
import com.obdevex.mpscoreboard.utils.MpUtil

class RosterHolder(private val binding:ItemTimelineRosterBinding) :  RecyclerView.ViewHolder(binding.root) {
    fun bind(timelineItem: TimelineItem){

        TimelineHolder.bind(binding.title, binding.text, binding.date, null, binding.share, timelineItem)
        binding.schoolYear.text = timelineItem.data?.sportSeasonYear
        binding.schoolName.text = timelineItem.data?.schoolName
        // take(1) gives the first character, or an empty string for an empty name, and orEmpty
        // covers a null name; for example, "Lincoln" gives "L".
        binding.schoolMascotText.text = timelineItem.data?.schoolName?.take(1).orEmpty()
        // The initial and the background both take schoolColor1, with obdevex_red passed as the
        // fallback colour.
        binding.schoolMascotText.setTextColor(
            MpUtil.parseTeamColor(
                binding.schoolMascotText.context,
                timelineItem.data?.schoolColor1,
                R.color.obdevex_red
            )
        )
        // Without a mascot image, the school's initial is shown instead
        if(timelineItem.data?.schoolMascotUrl.isNullOrBlank()){
            binding.schoolMascot.visibility = View.INVISIBLE
            binding.schoolMascotText.visibility = View.VISIBLE
        }
        else{
            binding.schoolMascot.visibility = View.VISIBLE
            binding.schoolMascotText.visibility = View.INVISIBLE
            // SIZE_ORIGINAL asks Glide to decode the image at its own size rather than at the
            // view's size.
            Glide.with(binding.schoolMascot.context).load(timelineItem.data?.schoolMascotUrl).override(Target.SIZE_ORIGINAL).into(binding.schoolMascot)
        }
        binding.schoolBackground.setBackgroundColor(
            MpUtil.parseTeamColor(
                binding.schoolBackground.context,
                timelineItem.data?.schoolColor1,
                R.color.obdevex_red
            )
        )
    }
}
