/*
 * Lists the athletes tagged on a video, one row per Career, and routes row taps and clear-button
 * taps to callbacks supplied by the caller. The adapter holds nothing beyond its constructor
 * arguments. It passes the roles, both user ids and both callbacks into each VideoHolder when the
 * holder is created, and bind uses them with the Career at the bound position. Whether a row
 * offers the clear action is decided per row from those shared values and that row's career id.
 */
package com.obdevex.mpscoreboard.ui.followingdetail.teamvideo

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemTaggedAthletesBinding
import com.obdevex.mpscoreboard.model.login.loginv2.Role
import com.obdevex.mpscoreboard.model.video.Career
import com.obdevex.mpscoreboard.utils.MpUtil

class TaggedAthletesAdapter(
    private val careerReferences: List<Career>,
    private val roles: List<Role>,
    private val videoUserId: String?,
    private val userId: String?,
    private val onItemClick: (Career) -> Unit,
    private val onClearClick: (Career) -> Unit) :
    RecyclerView.Adapter<TaggedAthletesAdapter.VideoHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VideoHolder {
        return VideoHolder(
            ItemTaggedAthletesBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), roles, videoUserId, userId, onItemClick, onClearClick
        )
    }

    override fun onBindViewHolder(
        holder: VideoHolder,
        position: Int
    ) {
        holder.bind(careerReferences[position])
    }

    override fun getItemCount(): Int {
        return careerReferences.size
    }

    class VideoHolder(
        private val binding: ItemTaggedAthletesBinding,
        private val roles: List<Role>,
        private val videoUserId: String?,
        private val userId: String?,
        private val onItemClick: (Career) -> Unit,
        private val onClearClick: (Career) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(careerReference: Career) {
            with(binding) {
                athleteName.text = careerReference.fullName
                athleteInfo.text = careerReference.schoolFormattedName

                // Loads the athlete photo cropped to a circle and shows the profile placeholder
                // until the image arrives.
                Glide.with(athleteImage.context)
                    .load(careerReference.photoUrl)
                    .apply(RequestOptions().circleCrop())
                    .placeholder(R.drawable.ic_profile_placeholder)
                    .into(athleteImage)

                // The clear button shows when the current user id equals the video's user id, or
                // when MpUtil reports the roles as a claim on this career. Kotlin's == also treats
                // two null ids as equal, which shows the button.
                clear.isVisible =
                    userId == videoUserId || MpUtil.isUserClaimedAthlete(
                        roles,
                        careerReference.careerId
                    )
                // Listeners are replaced on every bind, so a recycled holder reports the Career it
                // now shows rather than an earlier one.
                clear.setOnClickListener {
                    onClearClick.invoke(careerReference)
                }

                root.setOnClickListener {
                    onItemClick.invoke(careerReference)
                }
            }
        }
    }
}
