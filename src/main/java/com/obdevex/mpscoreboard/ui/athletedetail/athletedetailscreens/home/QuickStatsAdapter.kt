/*
 * Shows a list of athlete quick-stat cards in a RecyclerView, one card per QuickStat. The adapter
 * inflates each card and hands the holder the fromProfile flag and both click callbacks; the
 * holder then fills the card from one QuickStat on every bind. Binding tints the card with the
 * school colour, builds the height, weight and jersey text, and fills up to seven stat slots. It
 * also routes taps to the callbacks, the team screen or the full-screen photo screen. The list is
 * fixed at construction, so item count and positions always match it.
 */
package com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.home

import android.app.Activity
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemQuickStatsBinding
import com.obdevex.mpscoreboard.model.athletedetail.QuickStat
import com.obdevex.mpscoreboard.model.athletedetail.Stat
import com.obdevex.mpscoreboard.ui.FullScreenImageActivity
import com.obdevex.mpscoreboard.ui.search.searchschool.selectteam.SelectTeamActivity
import com.obdevex.mpscoreboard.utils.MpUtil

class QuickStatsAdapter(
    private val quickStats: List<QuickStat>,
    private var fromProfile: Boolean = false,
    private val onClick: (QuickStat) -> Unit,
    private val schoolClick: (QuickStat) -> Unit
) : RecyclerView.Adapter<QuickStatsAdapter.QuickStatsHolder>() {

    private var height = 0

    /**
     * Holders are recycled across positions, so bind has to set or clear every view it touches;
     * otherwise text from an earlier QuickStat would stay on the card.
     */
    class QuickStatsHolder(
        private val binding: ItemQuickStatsBinding,
        private var fromProfile: Boolean,
        private val onClick: (QuickStat) -> Unit,
        private val schoolClick: (QuickStat) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(quickStat: QuickStat) {
            with(binding) {
                // parseTeamColor falls back to R.color.obdevex_red. The first background and the
                // captain badge share this tint, while the second background gets the darkened
                // variant from getDarkenColor.
                bgSchoolColor1.imageTintList =
                    android.content.res.ColorStateList.valueOf(
                        MpUtil.parseTeamColor(
                            bgSchoolColor1.context,
                            quickStat.schoolColor,
                            R.color.obdevex_red
                        )
                    )

                bgSchoolColor2.imageTintList =
                    android.content.res.ColorStateList.valueOf(
                        MpUtil.getDarkenColor(
                            bgSchoolColor1.context,
                            quickStat.schoolColor
                        )
                    )

                captain.imageTintList =
                    android.content.res.ColorStateList.valueOf(
                        MpUtil.parseTeamColor(
                            bgSchoolColor1.context,
                            quickStat.schoolColor,
                            R.color.obdevex_red
                        )
                    )

                // Only the heightWeight label differs between the branches; both set the same
                // full-season text.
                if (fromProfile || quickStat.isFemale) {
                    heightWeight.text = heightWeight.context.getString(R.string.height)
                    viewFullSeason.text = heightWeight.context.getString(R.string.full_season_stats)
                } else {
                    heightWeight.text = heightWeight.context.getString(R.string.ht_wt)
                    viewFullSeason.text = heightWeight.context.getString(R.string.full_season_stats)
                }

                schoolName.text = quickStat.schoolName
                // For example, year "23" and grade "Senior" give "2023 | Senior", and an empty
                // grade gives just "2023".
                schoolYear.text = "20" + quickStat.year + (if (quickStat.grade == "") "" else " | " + quickStat.grade)
                sportName.text = "${quickStat.level} ${quickStat.sport}"
                sportImage.setImageDrawable(MpUtil.getSportImage(sportImage.context, quickStat.sport))
                // Parts are appended only when non-blank. Feet "6", inches "2" and weight "180"
                // give 6'2", then the bullet, then "180 lbs". Weight alone gives "180 lbs" with no
                // bullet, because the bullet needs both sides.
                var heightValue = ""
                if (!quickStat.heightFeet.isNullOrBlank()) {
                    heightValue = quickStat.heightFeet + "'"
                }

                if (!quickStat.heightInches.isNullOrBlank()) {
                    heightValue += quickStat.heightInches + "\""
                }

                if (heightValue.isNotBlank() && !quickStat.weight.isNullOrBlank()) {
                    heightValue += " " + heightWeightValues.context.getString(R.string.square_box_bullet) + " "
                }

                if (!quickStat.weight.isNullOrBlank()) {
                    heightValue += quickStat.weight + " lbs"
                }

                // trim removes leading or trailing spaces left over from the separator and the
                // concatenated parts.
                heightWeightValues.text = heightValue.trim()

                if (!quickStat.jersey.isNullOrBlank()) {
                    jerseyValues.text = "#${quickStat.jersey}"
                } else {
                    // This is cleared explicitly so that a recycled card does not keep the
                    // previous athlete's jersey.
                    jerseyValues.text = ""
                }


                positionsValues.text = quickStat.getPositionsString()

                // This reset must run before the loop. A shorter stats list fills fewer slots, and
                // the unfilled slots would otherwise keep the old values.
                refreshStatsUI()

                // Only indices 0 to 6 map to slots, so any stats beyond the seventh are ignored.
                quickStat.stats.forEachIndexed { index: Int, stat: Stat ->
                    if (index == 0) {
                        statsName1.text = stat.header
                        statsNameValues1.text = stat.value
                    }
                    if (index == 1) {
                        statsName2.text = stat.header
                        statsNameValues2.text = stat.value
                    }
                    if (index == 2) {
                        statsName3.text = stat.header
                        statsNameValues3.text = stat.value
                    }
                    if (index == 3) {
                        statsName4.text = stat.header
                        statsNameValues4.text = stat.value
                    }
                    if (index == 4) {
                        statsName5.text = stat.header
                        statsNameValues5.text = stat.value
                    }
                    if (index == 5) {
                        statsName6.text = stat.header
                        statsNameValues6.text = stat.value
                    }
                    if (index == 6) {
                        statsName7.text = stat.header
                        statsNameValues7.text = stat.value
                    }
                }

                // The check reads the values back from the views after the loop. The full-season
                // link is hidden only when every slot value is blank. INVISIBLE keeps the link's
                // space, so the card height does not change.
                if (statsNameValues1.text.isBlank() && statsNameValues2.text.isBlank() && statsNameValues3.text.isBlank()
                    && statsNameValues4.text.isBlank() && statsNameValues5.text.isBlank() && statsNameValues6.text.isBlank()
                    && statsNameValues7.text.isBlank()
                ) {
                    viewFullSeason.visibility = View.INVISIBLE
                } else {
                    viewFullSeason.visibility = View.VISIBLE
                }

                viewFullSeason.setOnClickListener { onClick(quickStat) }
                captain.visibility = if (quickStat.isCaptain) View.VISIBLE else View.GONE
                Glide.with(athleteImage.context).load(quickStat.photoUrl)
                    .placeholder(R.drawable.ic_profile_placeholder).circleCrop().into(athleteImage)
                // Tapping the school name, sport name or sport icon goes through the schoolClick
                // callback. Tapping the year line opens the team screen directly.
                schoolName.setOnClickListener { schoolClick(quickStat) }
                sportName.setOnClickListener { schoolClick(quickStat) }
                sportImage.setOnClickListener { schoolClick(quickStat) }
                schoolYear.setOnClickListener {
                    // A null schoolId or schoolName is passed as an empty string, and the three
                    // remaining arguments are always empty.
                    SelectTeamActivity.start(
                        it.context,
                        quickStat.schoolId ?: "", quickStat.schoolName ?: "", "", "", ""
                    )
                }

                athleteImage.setOnClickListener {
                    // If there is no photo, the tap does nothing and the placeholder stays
                    // visible.
                    if (!quickStat.photoUrl.isNullOrBlank()) {
                        FullScreenImageActivity.start(it.context, quickStat.photoUrl)
                    }
                }
            }
        }

        /**
         * Blanks all seven header and value pairs so bind starts from an empty stats grid.
         */
        private fun refreshStatsUI() {
            with(binding) {
                statsName1.text = ""
                statsNameValues1.text = ""
                statsName2.text = ""
                statsNameValues2.text = ""
                statsName3.text = ""
                statsNameValues3.text = ""
                statsName4.text = ""
                statsNameValues4.text = ""
                statsName5.text = ""
                statsNameValues5.text = ""
                statsName6.text = ""
                statsNameValues6.text = ""
                statsName7.text = ""
                statsNameValues7.text = ""
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickStatsHolder {
        val binding =
            ItemQuickStatsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // With more than one card, each card takes 80% of the screen width
        if (quickStats.size > 1 && height == 0) {
            val displayMetrics = DisplayMetrics()
            (parent.context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
            // The card is sized from the full display width, not the parent's width. For example,
            // 1080 px wide gives 864 px. This needs the RecyclerView's context to be an Activity,
            // or the cast throws.
            val wd = (displayMetrics.widthPixels * 0.80).toInt()
            binding.root.layoutParams.width = wd
        }

        // Each holder gets the adapter's fromProfile value at creation and keeps its own copy.
        return QuickStatsHolder(binding, fromProfile, onClick, schoolClick)
    }

    /**
     * The position indexes the list directly, which is valid because getItemCount returns the same
     * list's size.
     */
    override fun onBindViewHolder(holder: QuickStatsHolder, position: Int) =
        holder.bind(quickStats[position])

    override fun getItemCount(): Int = quickStats.size
}
