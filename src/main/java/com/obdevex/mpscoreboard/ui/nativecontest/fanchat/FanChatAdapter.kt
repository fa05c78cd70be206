/*
 * Shows a fan chat list in a RecyclerView, with the first row inflated as a header layout and
 * every later row bound to a FanChat entry. getItemViewType returns the position itself, so
 * onCreateViewHolder builds the header only for position 0. onBindViewHolder fills only chat rows
 * and leaves the header as inflated. Each chat row loads the poster's photo with Glide, opens it
 * full screen on tap, and passes its entry to postLongClick on a long press.
 */
package com.obdevex.mpscoreboard.ui.nativecontest.fanchat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemFanChatBewareMsgBinding
import com.obdevex.mpscoreboard.databinding.ItemFanChatBinding
import com.obdevex.mpscoreboard.model.nativecontest.fanchat.FanChat
import com.obdevex.mpscoreboard.ui.FullScreenImageActivity
import com.obdevex.mpscoreboard.utils.MpUtil

class FanChatAdapter(
    private val fanChatList: List<FanChat>,
    private val contestState: Int,
    private val postLongClick: (FanChat) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Its bind is empty and onBindViewHolder never calls it, so the header shows only what its
     * layout holds.
     */
    class HeaderHolder(binding: ItemFanChatBewareMsgBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {

        }
    }

    class ViewHolder(
        private val binding: ItemFanChatBinding,
        private val postLongClick: (FanChat) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(fanChat: FanChat, contestState: Int) {
            binding.name.text = fanChat.userName
            binding.message.text = fanChat.commentary
            binding.time.text = MpUtil.getPrettyTimeFormat(fanChat.date, fanChat.localDate, contestState)
            Glide.with(binding.image.context)
                .load(fanChat.userPhotoUrl)
                .placeholder(R.drawable.ic_profile_placeholder_dark_mode)
                .circleCrop()
                .into(binding.image)
            binding.image.setOnClickListener {
                // With a blank photo URL the tap does nothing, so the full-screen viewer only
                // opens when there is an address to load.
                if (fanChat.userPhotoUrl.isNotBlank()) FullScreenImageActivity.start(it.context, fanChat.userPhotoUrl)
            }
            binding.root.setOnLongClickListener {
                postLongClick.invoke(fanChat)
                // Returning true marks the long press as consumed.
                true
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val binding =
                ItemFanChatBewareMsgBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            HeaderHolder(binding)
        } else {
            val binding =
                ItemFanChatBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ViewHolder(binding, postLongClick)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Chat rows index fanChatList at the adapter position, so the entry at index 0 sits under
        // the header and is never bound as a message.
        if (holder is ViewHolder) holder.bind(fanChatList[position], contestState)
    }

    override fun getItemCount(): Int = fanChatList.size

    override fun getItemViewType(position: Int): Int {
        // Every position gets its own view type, and only type 0 maps to the header layout.
        return position
    }
}
