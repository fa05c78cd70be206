/*
 * Shows a swipeable vertical pager of videos passed in by intent and hands each selected video's
 * detail to the fragment on screen. When there is more than one video, a fake item is added at
 * each end so swiping past either end jumps to the other side. A shared communication view model
 * lets the page fragments block or unblock swiping, advance to the next page, show the share
 * button and trigger a bump animation. Clicks and swipes are sent to Omniture tracking with the
 * current index. onCreate must inject, bind and create both view models before initUi, because the
 * callbacks and observers use them.
 */
package com.obdevex.mpscoreboard.ui.video.shorts

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ActivityObdeVexShortsBinding
import com.obdevex.mpscoreboard.model.latest.Video
import com.obdevex.mpscoreboard.model.video.VideoDetail
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.ui.video.VideoViewModel
import com.obdevex.mpscoreboard.utils.MpUtil
import com.obdevex.mpscoreboard.utils.SimpleAnimatorListener
import javax.inject.Inject

class ObdeVexShortsActivity : AppCompatActivity() {

    companion object {
        const val ARG_VIDEO_ID = "0"
        const val ARG_THUMB_URL = "3"

        private const val ARG_F_TAG = "1"
        const val ARG_VIDEOS = "2"
        private const val ARG_SHORT_POSITION = "4"

        /**
         * Packs the list, tag and position into the extras; position indexes the list as passed,
         * and initUi shifts it by one when padding is added.
         */
        fun start(
            context: Context,
            videos: ArrayList<Video>,
            fTag: String? = "",
            position: Int
        ) = with(context) {
            val intent = Intent(this, ObdeVexShortsActivity::class.java)
            val args = Bundle()
            args.putParcelableArrayList(ARG_VIDEOS, videos)
            args.putString(ARG_F_TAG, fTag)
            args.putInt(ARG_SHORT_POSITION, position)
            intent.putExtras(args)
            startActivity(intent)
        }

        /**
         * This is in dp and is turned into pixels in onCreate; the negative value moves the views
         * upward.
         */
        private const val SWIPE_CALLOUT_TRANSLATION_Y = -70
        /**
         * Assigned to bumpAnimationShownCounter each time a video detail reaches a fragment.
         */
        const val RESET_AD_COUNTER = 0
        const val PLAY_AD_ON_VIDEO = 3
    }

    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    private var pagerAnimatorSet: AnimatorSet? = null
    private var binding: ActivityObdeVexShortsBinding? = null

    /**
     * Holds the padded list, so its indexes match the pager's item indexes, fake items included.
     */
    private val videos = arrayListOf<Video>()
    /**
     * Starts as the intent's index, then holds the pager's selected item index; tracking reads the
     * video at this index.
     */
    private var position = 0
    private var pageViewGuid = ""

    /**
     * Stays -1 until the first selection, so the first page shown is not recorded as a swipe.
     */
    private var prevPosition = -1

    private var translationYTo = 0F

    var viewModel: VideoViewModel? = null

    private var bumpAnimationShownCounter = 0

    private var videoDetail: VideoDetail? = null

    private lateinit var fragmentCommunicateViewModel: ObdeVexShortsFragmentCommunicationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any tracking call, which reads mSharedPreferences.
        ObdeVexApp.mAppComponent.inject(this)
        binding = ActivityObdeVexShortsBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // Computed before any animator is built, because both animators use it as their end value.
        translationYTo = MpUtil.dpToPx(this, SWIPE_CALLOUT_TRANSLATION_Y)
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory).get(
            VideoViewModel::class.java
        )
        fragmentCommunicateViewModel = ViewModelProvider(
            this,
            defaultViewModelProviderFactory
        ).get(ObdeVexShortsFragmentCommunicationViewModel::class.java)
        pageViewGuid = MpUtil.genPageViewGuid()
        initUi()
    }

    private fun initUi() {
        binding?.let {
            setSupportActionBar(it.toolbar)
            it.toolbar.setNavigationOnClickListener {
                callOmnitureClickEvent("close", "click")
                finish()
            }
            // A missing extra gives an empty list, and the adapter then has no items.
            videos.addAll(intent.getParcelableArrayListExtra(ARG_VIDEOS) ?: arrayListOf())
            position = intent.getIntExtra(ARG_SHORT_POSITION, 0)

            // Example: [A, B, C] becomes [fake, A, B, C, fake] with size 5. A single video gets no
            // padding and cannot wrap.
            if (videos.size > 1) {
                videos.add(0, Video.fakeVideo)
                videos.add(Video.fakeVideo)
            }

            it.viewPager.adapter = ObdeVexShortsPagerAdapter(
                this@ObdeVexShortsActivity,
                videos
            )
            it.viewPager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                // With padding, landing on fake index 0 jumps to size-2 (C at 3), and landing on
                // size-1 (4) jumps to 1 (A). Each jump selects a page again, and that later call
                // fetches the detail, so fake pages never request one.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    if (videos.size > 1) {
                        if (position == 0) {
                            it.viewPager.setCurrentItem(videos.size - 2, false)
                        } else if (position == videos.size - 1) {
                            it.viewPager.setCurrentItem(1, false)
                        } else {
                            viewModel?.getVideoDetail(
                                videos[position].videoId
                            )
                        }
                    } else {
                        viewModel?.getVideoDetail(
                            videos[position].videoId
                        )
                    }

                    // Direction is judged from the indexes: a lower new index is logged as
                    // "previous" and restores the title, a higher one as "next" and clears it.
                    val pageChanged = prevPosition != -1 && position != prevPosition

                    this@ObdeVexShortsActivity.position = position

                    if (pageChanged) {
                        if (prevPosition > position) {
                            it.toolbar.title = getString(R.string.obdevex_shorts)
                            callOmnitureClickEvent("previous", "swipe")
                        } else {
                            callOmnitureClickEvent("next", "swipe")
                            it.toolbar.title = ""
                        }
                    }
                    prevPosition = position
                    // Every selection blocks swiping. In this class only a null detail response
                    // unblocks it; any other unblock arrives through isViewPagerBlocked.
                    fragmentCommunicateViewModel.setIsViewPagerBlocked(true)
                }
            })
            // Skips the leading fake item, so intent position 0 opens item 1 (A). Without padding
            // the pager stays on item 0 and the intent position is not applied.
            if (videos.size > 1) {
                //Start video list from the current index taking into account fake videos at the start/end
                it.viewPager.setCurrentItem(position + 1, false)
            }

            it.share.setOnClickListener { view ->
                callOmnitureClickEvent("share", "click")
                // If the current index is outside the list, an empty URL is shared.
                val itemForCurrentPage = if (videos.size > (binding?.viewPager?.currentItem ?: 0)) {
                    videos[binding?.viewPager?.currentItem ?: 0].canonicalUrl
                } else ""
                MpUtil.shareLink(
                    view.context,
                    itemForCurrentPage
                )
            }
        }
        observeViewModels()
    }

    /**
     * The module and page values are fixed. The index and the video's id and title come from
     * position, and getOrNull gives empty strings when position is outside the list, for example
     * when the list is empty.
     */
    fun callOmnitureClickEvent(clickText: String, moduleAction: String) {
        OmnitureUtils.callOmnitureForClickTracking(
            "vertical video interactions",
            "vertical video",
            "video-$position",
            moduleAction,
            clickText,
            "latest_home",
            "latest_home",
            pageViewGuid,
            "latest|latest-home|latest_home|",
            "latest_home",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            mSharedPreferences,
            videos.getOrNull(position)?.videoId ?: "",
            videos.getOrNull(position)?.title ?: "",
            false
        )
    }

    private fun observeViewModels() {
        viewModel?.let { vm ->
            vm.videoDetailResponse.observe(this) { detail ->
                videoDetail = detail

                // A null response means no detail, so swiping is enabled again and no fragment is
                // called.
                if (detail != null) {
                    // Handed on once the pager has laid out its page (a quick answer can come
                    // before the first layout).
                    binding?.viewPager?.post { binding?.let { bin ->
                        val frag = this.supportFragmentManager.findFragmentByTag(
                            "f${bin.viewPager.currentItem}"
                        )
                        // The detail goes only to the page showing now.
                        if (frag is ObdeVexShortsFragment) {
                            // Reset for each delivered video, before the fragment starts loading
                            // it.
                            bumpAnimationShownCounter = RESET_AD_COUNTER
                            frag.loadVideo(detail)
                        }
                    } }
                } else {
                    fragmentCommunicateViewModel.setIsViewPagerBlocked(false)
                }
            }
        }

        // Smooth-scrolls one page forward. From the last real item this reaches the trailing fake,
        // and onPageSelected then wraps to item 1.
        fragmentCommunicateViewModel.playNextVideo.observe(this) {
            if (it == true) {
                binding?.viewPager?.let { pager ->
                    pager.setCurrentItem(pager.currentItem + 1)
                }
            }
        }

        fragmentCommunicateViewModel.isViewPagerBlocked.observe(this) {
            // A null value counts as not blocked and leaves swiping on.
            binding?.viewPager?.isUserInputEnabled = it != true
        }

        fragmentCommunicateViewModel.showShare.observe(this) {
            binding?.share?.visibility = if (it == true) View.VISIBLE else View.GONE
        }

        fragmentCommunicateViewModel.showBumpAnimation.observe(this) {
            if (it == true) {
                animateViewPager()
            }
        }
    }

    /**
     * The set is built on the first call and kept for later calls. restartAnimation belongs to
     * each call, so that call's listener restarts the set once and the bump plays twice.
     */
    private fun animateViewPager() {
        var restartAnimation = true
        if (pagerAnimatorSet == null) {
            pagerAnimatorSet = AnimatorSet().apply {
                playTogether(listOf(getViewPager2Animator(), getTextViewAnimator()))
            }
        }

        pagerAnimatorSet?.apply {
            addListener(object :
                SimpleAnimatorListener() {
                override fun onAnimationEnd(animation: Animator) {
                    // Replays the bump once more after the first run ends
                    if (restartAnimation) {
                        restartAnimation = false
                        animation.start()
                    }
                }
            })
        }
        binding?.swipeUpToSeeMore?.visibility = View.VISIBLE
        pagerAnimatorSet?.start()
    }

    /**
     * Moves the label from its current translationY to translationYTo and back (repeatCount 1 with
     * REVERSE). One pass takes 2000 ms, and the update listener also writes each value to the
     * view.
     */
    private fun getTextViewAnimator() = ObjectAnimator.ofFloat(
        binding?.swipeUpToSeeMore, "translationY",
        translationYTo
    ).apply {
        duration = 1000
        repeatCount = 1
        interpolator = LinearInterpolator()
        repeatMode = ValueAnimator.REVERSE
        addUpdateListener { animation ->
            val translationValue = animation.animatedValue as Float
            binding?.swipeUpToSeeMore?.translationY = translationValue
        }
    }

    /**
     * Same motion as the label's animator, applied to the pager so both move together under
     * playTogether.
     */
    private fun getViewPager2Animator() = ObjectAnimator.ofFloat(
        binding?.viewPager, "translationY",
        translationYTo
    ).apply {
        duration = 1000
        repeatCount = 1
        interpolator = LinearInterpolator()
        repeatMode = ValueAnimator.REVERSE
        addUpdateListener { animation ->
            val translationValue = animation.animatedValue as Float
            binding?.viewPager?.translationY = translationValue
        }
    }
}
