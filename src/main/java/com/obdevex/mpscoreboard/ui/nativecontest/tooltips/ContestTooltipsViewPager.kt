/*
 * A two-page tooltip pager where page 0 explains the contest and page 1 explains the athlete view.
 * The adapter holds one selectedPosition and hands it to every bind. Only the page whose position
 * equals it loads its animated GIF from raw resources, while the other page gets a load of 0
 * instead. That GIF plays once, and when it ends the holder calls gifFinished with the selected
 * position. setSelectedPosition only stores the value, so the caller must also trigger a rebind
 * for the change to show.
 */
package com.obdevex.mpscoreboard.ui.nativecontest.tooltips

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ItemTootipsNativeContestVideoBinding
import com.obdevex.mpscoreboard.utils.MpUtil

class ContestTooltipsViewPager(private var gifFinished: (position: Int) -> Unit) :
    RecyclerView.Adapter<ContestTooltipsViewPager.ViewHolder>() {


    /**
     * This starts at 0, so the first page animates on the first bind.
     */
    private var selectedPosition = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemTootipsNativeContestVideoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), gifFinished
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The selected position is passed instead of the bound position; the holder reads its own
        // position from bindingAdapterPosition.
        holder.bind(selectedPosition)
    }

    /**
     * This does not notify the adapter, so already-bound pages keep their old state until they are
     * rebound.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    override fun getItemCount(): Int {
        // The count is fixed at two, matching the two content branches in bind.
        return 2
    }

    class ViewHolder(
        private val binding: ItemTootipsNativeContestVideoBinding,
        var gifFinished: (position: Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {


        fun bind(selectedPosition: Int) {
            val drawable: Int
            // Only position 0 gets contest content. Every other position, including NO_POSITION
            // (-1) if the holder is unbound, gets athlete content.
            if (bindingAdapterPosition == 0) {
                binding.title.text = binding.title.context.getString(R.string.contest_tooltip_title_contest)
                binding.subTitle.text = binding.title.context.getString(R.string.contest_tooltip_subtitle_contest)
                drawable = R.raw.contest_tooltip
            } else {
                binding.title.text = binding.title.context.getString(R.string.contest_tooltip_title_athlete)
                binding.subTitle.text = binding.title.context.getString(R.string.contest_tooltip_subtitle_athlete)
                drawable = R.raw.athlete_tooltip
            }

            // Example: with selectedPosition 1, page 0 takes this branch and loads 0, while page 1
            // loads athlete_tooltip and animates.
            if (selectedPosition != bindingAdapterPosition) {
                // Both disk and memory caches are skipped, so each bind requests a new decode
                // rather than reusing a cached drawable.
                Glide.with(binding.imageView.context).asGif().load(0).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(MpUtil.pxFromDp(binding.imageView.context, 4f).toInt())))
                    .into(binding.imageView)
            } else {
                Glide.with(binding.imageView.context).asGif().load(drawable).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(MpUtil.pxFromDp(binding.imageView.context, 4f).toInt())))
                    .listener(object : RequestListener<GifDrawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<GifDrawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false leaves failure handling to Glide's normal path.
                            return false
                        }

                        override fun onResourceReady(
                            resource: GifDrawable,
                            model: Any,
                            target: Target<GifDrawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // One loop means the animation stops after a single pass, which lets
                            // onAnimationEnd fire.
                            resource.setLoopCount(1)
                            resource.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                                override fun onAnimationEnd(drawable: Drawable) {
                                    // This reports the selectedPosition captured when the page was
                                    // bound. For example, a page bound with 1 calls gifFinished(1)
                                    // when its pass ends.
                                    gifFinished(selectedPosition)
                                }
                            })
                            // Returning false lets Glide put the drawable into imageView itself.
                            return false
                        }
                    })
                    .into(binding.imageView)
            }

        }
    }

}
