/*
 * Shows a fixed list of staff roster entries in a RecyclerView, each row showing name, position
 * and a circle-cropped photo. The adapter passes its role string and both click callbacks to every
 * ViewHolder it creates. Each bind then wires those callbacks to the staff entry being shown.
 */
package com.obdevex.mpscoreboard.ui.followingdetail.roster

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemStaffBinding
import com.obdevex.mpscoreboard.model.roster.coach.StaffRoster

/**
 * Role is compared case-sensitively to "Admin", so null or any other value hides the edit button.
 */
class StaffAdapter(
    private val staffRoster: List<StaffRoster>,
    private val role:String?=null,
    private val onItemClick: (StaffRoster) -> Unit,
    private val editStaffClick: (StaffRoster) -> Unit
) : RecyclerView.Adapter<StaffAdapter.ViewHolder>() {

    class ViewHolder(
        private val binding: ItemStaffBinding,
        private val role:String?=null,
        private val onItemClick: (StaffRoster) -> Unit,
        private val editStaffClick: (StaffRoster) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(staff: StaffRoster) {
            binding.staffName.text = staff.fullName
            binding.staffInfo.text = staff.position

            // Only admins get the edit button
            if (role== "Admin")
            {
                binding.edit.visibility=View.VISIBLE
            }
            else
            {
                binding.edit.visibility=View.GONE
            }

            // Listeners are reset on every bind, so a recycled holder reports the entry it
            // currently shows rather than an earlier one.
            binding.edit.setOnClickListener { editStaffClick.invoke(staff) }
            binding.root.setOnClickListener { onItemClick(staff) }
            // The placeholder stays visible until the photo finishes loading.
            Glide.with(binding.athleteImage.context)
                .load(staff.photoUrl)
                .placeholder(R.drawable.ic_profile_placeholder)
                .circleCrop()
                .into(binding.athleteImage)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches each row itself.
        val binding = ItemStaffBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding,role,onItemClick,editStaffClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val staff = staffRoster[position]
        holder.bind(staff)
    }

    /**
     * This size bounds the positions RecyclerView passes to onBindViewHolder.
     */
    override fun getItemCount() = staffRoster.size
}
