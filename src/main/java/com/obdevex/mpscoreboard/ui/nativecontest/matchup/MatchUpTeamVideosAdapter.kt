/*
 * Shows a list of videos as rows with a duration label, a thumbnail and a badge for each of the
 * two given teams that the video references. `onCreateViewHolder` hands every `VideoHolder` the
 * full video list and both teams, and `onBindViewHolder` passes it one item to draw. `bind` sets
 * both team badges first, then reads their visibility to decide whether the HUDL marker shows.
 * Tapping a row opens `VideoCenterActivity` with the whole list and that row's position.
 */
package com.obdevex.mpscoreboard.ui.nativecontest.matchup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemMatchupTeamVideosBinding
import com.obdevex.mpscoreboard.model.latest.Video
import com.obdevex.mpscoreboard.model.nativecontest.Team
import com.obdevex.mpscoreboard.ui.latest.videocenter.VideoCenterActivity
import com.obdevex.mpscoreboard.utils.MpUtil

/**
 * Teams are optional; each badge is matched by comparing `teamId` values, so a null team compares
 * against a null id.
 */
class MatchUpTeamVideosAdapter(
    private val videos: List<Video>,
    private val team1: Team? = null,
    private val team2: Team? = null
) : RecyclerView.Adapter<MatchUpTeamVideosAdapter.VideoHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoHolder {
        val videoBinding = ItemMatchupTeamVideosBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // Each holder gets the whole list, not just its own item, because its click handler passes
        // every video on to the player screen.
        return VideoHolder(binding = videoBinding, videos = videos, team1 = team1, team2 = team2)
    }

    override fun onBindViewHolder(holder: VideoHolder, position: Int) {
        holder.bind(videos[position])
    }

    override fun getItemCount() = videos.size

    /**
     * Holders are recycled, so `bind` sets every view's visibility on each branch; otherwise a
     * previous row's badges or HUDL marker would remain.
     */
    class VideoHolder(
        private val binding: ItemMatchupTeamVideosBinding,
        private val videos: List<Video>,
        private val team1: Team? = null,
        private val team2: Team? = null
    ):RecyclerView.ViewHolder(binding.root){
        fun bind(video: Video){
            binding.duration.text = video.durationString
            Glide.with(binding.videoThumbnail.context)
                .load(video.thumbnailUrl)
                .placeholder(R.drawable.background_placeholder_color_flat)
                .into(binding.videoThumbnail)

            // The first team reference whose `teamId` equals team1's turns the badge on; null
            // `teamReferences` or no match falls to the `run` branch and hides the container.
            video.teamReferences?.firstOrNull { it.teamId == team1?.teamId }?.let {
                // The fallback badge is the team name's first letter, e.g. "Eagles" gives "E"; a
                // null or empty name gives an empty string.
                binding.team1MascotText.text = team1?.name?.firstOrNull()?.toString().orEmpty()
                binding.team1MascotText.setTextColor(
                    MpUtil.getSchoolColor(binding.team1MascotText.context, team1?.color1))
                // A null or blank mascot URL shows the letter instead; INVISIBLE keeps the image's
                // layout space, so the badge size stays the same.
                if(team1?.mascotUrl.isNullOrBlank()){
                    binding.team1MascotImage.visibility = View.INVISIBLE
                    binding.team1MascotText.visibility = View.VISIBLE
                }else{

                    binding.team1MascotImage.visibility = View.VISIBLE
                    binding.team1MascotText.visibility = View.INVISIBLE
                    // The mascot is circle-cropped and requested at its source size rather than
                    // the view's size.
                    Glide.with(binding.team1MascotImage.context)
                        .load(team1?.mascotUrl)
                        .circleCrop()
                        .override(Target.SIZE_ORIGINAL)
                        .into(binding.team1MascotImage)
                }
                binding.team1MascotContainer.visibility = View.VISIBLE
            } ?: run {
                binding.team1MascotContainer.visibility = View.GONE
            }
            // Same matching and fallback rules as team1, applied to team2.
            video.teamReferences?.firstOrNull { it.teamId == team2?.teamId }?.let {

                binding.team2MascotText.text = team2?.name?.firstOrNull()?.toString().orEmpty()
                binding.team2MascotText.setTextColor(
                    MpUtil.getSchoolColor(binding.team2MascotText.context, team2?.color1))

                if(team2?.mascotUrl.isNullOrBlank()){
                    binding.team2MascotImage.visibility = View.INVISIBLE
                    binding.team2MascotText.visibility = View.VISIBLE
                }else {
                    binding.team2MascotImage.visibility = View.VISIBLE
                    binding.team2MascotText.visibility = View.INVISIBLE
                    Glide.with(binding.team2MascotImage.context)
                        .load(team2?.mascotUrl)
                        .circleCrop()
                        .override(Target.SIZE_ORIGINAL)
                        .into(binding.team2MascotImage)
                }
                binding.team2MascotContainer.visibility = View.VISIBLE
            } ?: run {
                binding.team2MascotContainer.visibility = View.GONE
            }

            // This check reads the visibilities set just above, so it must stay after both team
            // blocks. Example: a video that references neither team and has `externalPartner`
            // "HUDL" shows the marker, while one that references team2 hides it.
            if(binding.team1MascotContainer.visibility == View.GONE
                && (binding.team2MascotContainer.visibility == View.GONE)){
                if(video.externalPartner == "HUDL"){
                    binding.hudl.visibility = View.VISIBLE
                }else{
                    binding.hudl.visibility = View.GONE
                }
            }else{
                binding.hudl.visibility = View.GONE
            }

            // `adapterPosition` is read when the row is tapped, not when it is bound, so it
            // reflects the row's current position in the adapter.
            binding.root.setOnClickListener {
                val context = it.context
                // The activity receives a new `ArrayList` holding all of the adapter's videos,
                // with the tapped position as the index into it.
                val videosArray = ArrayList<Video>()
                videosArray.addAll(videos)

                VideoCenterActivity.start(
                    context,
                    adapterPosition,
                    videosArray,
                    "",
                    "")
            }
        }
    }
}
