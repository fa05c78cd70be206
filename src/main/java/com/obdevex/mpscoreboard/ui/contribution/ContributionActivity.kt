/*
 * Shows a contributor's counts. The final and live score totals are read from intent extras once
 * in onCreate, and the video count comes from VideoViewModel's userVideosResponse. onCreate
 * inflates the binding and gets the view model before init, the listeners and the observer use
 * them. onResume requests the user's videos on every resume, so the count is refreshed after
 * returning from MyVideosActivity.
 */
package com.obdevex.mpscoreboard.ui.contribution

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ActivityContributionBinding
import com.obdevex.mpscoreboard.model.WebViewModel
import com.obdevex.mpscoreboard.ui.WebViewActivity
import com.obdevex.mpscoreboard.ui.video.VideoViewModel
import com.obdevex.mpscoreboard.ui.videoadmin.MyVideosActivity

class ContributionActivity : AppCompatActivity() {
    private lateinit var binding: ActivityContributionBinding
    private lateinit var viewModel: VideoViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContributionBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[VideoViewModel::class.java]
        setContentView(binding.root)

        init()
        setOnClickListeners()
        observeViewModel()
    }

    private fun init() {
        // A missing extra shows 0, because getIntExtra falls back to the default given here.
        binding.finalScoreCount.text = "${intent.getIntExtra(ARG_FINAL_SCORES, 0)}"
        binding.liveScoreCount.text = "${intent.getIntExtra(ARG_LIVE_SCORES, 0)}"
    }

    private fun setOnClickListeners() {
        binding.close.setOnClickListener { finish() }

        binding.myVideosClick.setOnClickListener {
            MyVideosActivity.start(it.context)
        }
        binding.contributionFaqsClick.setOnClickListener {
            openContributionFaq(it)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.getUserVideos()
    }

    private fun observeViewModel() {
        // The observer is tied to the activity lifecycle. The text is cleared first, so a null
        // list leaves the count blank; e.g. statuses 2, 5 and 7 give "2".
        viewModel.userVideosResponse.observe(this) {
            binding.videosCount.text = ""
            if (it != null) {
                // Count only videos with upload status 2 or 7
                val acceptedVideos =
                    it.filter { video ->
                        video.uploadStatus == 2 || video.uploadStatus == 7
                    }
                binding.videosCount.text = "${acceptedVideos.count()}"
            }
        }
    }

    private fun openContributionFaq(it: View) {
        WebViewActivity.start(
            it.context,
            WebViewModel(
                getString(R.string.contribution_faq),
                "https://support.example/hc/en-us/articles/16431716681115",
                "",
                "",
                true
            )
        )
    }

    /**
     * The extra keys are plain strings shared by start and init, so both sides must use these
     * constants.
     */
    companion object {
        const val ARG_FINAL_SCORES = "0"
        const val ARG_LIVE_SCORES = "1"

        /**
         * The caller's acceptedScoreCount goes under the final-scores key and qualityGames under
         * the live-scores key; init reads no other extras.
         */
        fun start(context: Context, acceptedScoreCount: Int?, qualityGames: Int?) {
            context.startActivity(Intent(context, ContributionActivity::class.java).apply {
                putExtra(ARG_FINAL_SCORES, acceptedScoreCount)
                putExtra(ARG_LIVE_SCORES, qualityGames)
            })
        }
    }
}
