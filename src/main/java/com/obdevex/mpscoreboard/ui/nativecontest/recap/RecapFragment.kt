/*
 * Shows a finished contest's recap as a stack of optional sections, loaded through a
 * NativeContestViewModel scoped to this fragment. onViewCreated reads the contest id and team
 * header from the arguments, registers the observers, then requests the recap. When the recap
 * LiveData emits, setData passes each field of the model to its own renderer, which shows that
 * section's container when there is data and hides it otherwise. The loading LiveData switches a
 * shimmer placeholder and ends pull-to-refresh. Team identities and colours come from the hosting
 * NativeContestActivity, so the casts fail under any other host activity.
 */
package com.obdevex.mpscoreboard.ui.nativecontest.recap

import android.app.Dialog
import android.content.SharedPreferences
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.DialogAthleteAwardsBinding
import com.obdevex.mpscoreboard.databinding.DialogGameStoryBinding
import com.obdevex.mpscoreboard.databinding.FragmentRecapBinding
import com.obdevex.mpscoreboard.databinding.ItemRecapBoxScoreResultsBinding
import com.obdevex.mpscoreboard.model.athletedetail.PlayerOfTheGame
import com.obdevex.mpscoreboard.model.latest.Video
import com.obdevex.mpscoreboard.model.nativecontest.BoxScore
import com.obdevex.mpscoreboard.model.nativecontest.GameStory
import com.obdevex.mpscoreboard.model.nativecontest.PhotoGallery
import com.obdevex.mpscoreboard.model.nativecontest.RecapModel
import com.obdevex.mpscoreboard.model.nativecontest.Score
import com.obdevex.mpscoreboard.model.nativecontest.TeamHeader
import com.obdevex.mpscoreboard.model.nativecontest.TeamSummaryStat
import com.obdevex.mpscoreboard.model.nativecontest.TopPerformer
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.ui.nativecontest.NativeContestActivity
import com.obdevex.mpscoreboard.ui.nativecontest.NativeContestViewModel
import com.obdevex.mpscoreboard.ui.nativecontest.gametracker.GameTrackerBoxScoreAdapter
import com.obdevex.mpscoreboard.ui.nativecontest.matchup.MatchUpTeamVideosAdapter
import com.obdevex.mpscoreboard.utils.MpUtil
import javax.inject.Inject

class RecapFragment : Fragment() {

    /**
     * Filled by the app component in onCreate; onResume reads it for analytics, so it is set
     * before any read.
     */
    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    /**
     * Page-view id sent with each onResume analytics call; it is created once per fresh fragment
     * and restored after recreation, so a rotation keeps the same id.
     */
    private lateinit var mPageViewGuid: String
    /**
     * Non-null only between onCreateView and onDestroyView; every renderer takes a local copy and
     * returns early when it is null, so late LiveData work touches no dead views.
     */
    var binding: FragmentRecapBinding? = null
    /**
     * Stays empty when no id argument was supplied, and the empty id is still passed to the view
     * model.
     */
    private var contestId = ""
    private var teamHeader: TeamHeader? = null
    private lateinit var viewModel: NativeContestViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ObdeVexApp.mAppComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRecapBinding.inflate(layoutInflater)
        // Keyed to this fragment, not the activity, so the recap data and loading state belong to
        // this page alone.
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory).get(NativeContestViewModel::class.java)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contestId = arguments?.getString(CONTEST_ID) ?: ""
        teamHeader = arguments?.getParcelable(TEAM_HEADER)
        // Only a fresh start makes a new id; on restore a missing key falls back to an empty
        // string.
        mPageViewGuid = if (savedInstanceState == null) {
            MpUtil.genPageViewGuid()
        } else {
            savedInstanceState.getString("state_page_view_guid") ?: ""
        }
        // Observers are attached before the first request; only this first call passes true to
        // show the progress bar, while pull-to-refresh uses the default false.
        initUi()
        observeViewModel()
        callApi(true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("state_page_view_guid", mPageViewGuid)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the view tree is not held after destruction; the view-model
        // observers stop with viewLifecycleOwner at the same point.
        binding = null
    }

    private fun initUi() {
        setOnClickListener()
    }

    override fun onResume() {
        super.onResume()
        // Missing header values become empty strings, so the analytics call always gets non-null
        // arguments.
        val gender = teamHeader?.gender ?: ""
        val level = teamHeader?.level ?: ""
        val sport = teamHeader?.sport ?: ""
        // The run of empty strings fills positional parameters of callOmniture that this page
        // leaves blank.
        OmnitureUtils.callOmniture("contest", "contest_recap", mPageViewGuid, "contest|recap|post-game-recap|", "recap", gender, level, sport, "", "", "", "", "", "", "", "", "", "", "", mSharedPreferences)
    }

    private fun setOnClickListener() {
        binding?.swipeRefresh?.setOnRefreshListener { callApi() }
    }

    /**
     * Nullable flag that defaults to false and is handed to getRecapData unchanged.
     */
    private fun callApi(showProgressBar: Boolean? = false) {
        viewModel.getRecapData(contestId, showProgressBar)
    }

    private fun observeViewModel() {
        viewModel.loading.observe(viewLifecycleOwner) {
            // Every loading emission, true or false, stops the pull-to-refresh spinner, so the
            // shimmer alone shows progress.
            binding?.swipeRefresh?.isRefreshing = false
            if (it) {
                showShimmer()
            } else {
                hideShimmer()
            }
        }
        viewModel.recapResponse.observe(viewLifecycleOwner) {
            // A null response is ignored, so whatever was last rendered stays on screen.
            if (it != null) {
                setData(it)
            }
        }
    }

    private fun showShimmer() {
        binding?.progressBarContainer?.visibility = View.VISIBLE
        binding?.shimmerViewContainer?.visibility = View.VISIBLE
        binding?.shimmerViewContainer?.startShimmer()
    }

    private fun hideShimmer() {
        binding?.progressBarContainer?.visibility = View.GONE
        binding?.shimmerViewContainer?.visibility = View.GONE
        binding?.shimmerViewContainer?.stopShimmer()
    }

    /**
     * Sections render on their own; a null or empty field hides only its own section. Each
     * emission rebuilds all of them.
     */
    private fun setData(recapModel: RecapModel) {
        setBoxScore(recapModel.boxScore)
        setGameStory(recapModel.gameStory)
        setGameHighlights(recapModel.videos)
        setGameSummary(recapModel.gameSummary)
        setTopPerformers(recapModel.topPerformers)
        setPhotos(recapModel.photoGalleries)
        setPlayerOfTheGame(recapModel.playersOfTheGame)
        setTeamSummary(recapModel.teamSummaryStats)
    }

    private fun setBoxScore(boxScore: BoxScore?) {
        val binding = binding ?: return
        if (boxScore != null) {
            // Each team's scores are filed by comparing the box score's teamId with team1 from the
            // activity, not by home or away. A side that matches team1 fills the "1" lists and any
            // other side fills the "2" lists. If neither side matches, both land in the "2" lists.
            val team1 = (activity as NativeContestActivity).team1
            val team2 = (activity as NativeContestActivity).team2
            val scores1Headers = mutableListOf<Score>()
            val scores2Headers = mutableListOf<Score>()
            val scores1 = mutableListOf<Score>()
            val scores2 = mutableListOf<Score>()
            // Total columns (r, h, wins, final, e, total) go to the header rows, the rest to the per-period scores
            boxScore.homeTeamBoxScore?.scores?.forEach {
                // Home side: with home teamId equal to team1's, a "Final" entry goes to
                // scores1Headers and a "Q1" entry goes to scores1.
                if (boxScore.homeTeamBoxScore.teamId == team1?.teamId) {
                    if (it.header.equals("r", ignoreCase = true) || it.header.equals("h", ignoreCase = true) || it.header.equals("wins", ignoreCase = true) || it.header.equals("final", ignoreCase = true) || it.header.equals("e", ignoreCase = true) || it.header.equals("total", ignoreCase = true)) {
                        scores1Headers.add(it)
                    } else {
                        scores1.add(it)
                    }
                } else {
                    if (it.header.equals("r", ignoreCase = true) || it.header.equals("h", ignoreCase = true) || it.header.equals("wins", ignoreCase = true) || it.header.equals("final", ignoreCase = true) || it.header.equals("e", ignoreCase = true) || it.header.equals("total", ignoreCase = true)) {
                        scores2Headers.add(it)
                    } else {
                        scores2.add(it)
                    }
                }
            }
            // Away side goes through the same test against team1, so the team order on screen
            // follows the activity's team1 and team2.
            boxScore.awayTeamBoxScore?.scores?.forEach {
                if (boxScore.awayTeamBoxScore.teamId == team1?.teamId) {
                    if (it.header.equals("r", ignoreCase = true) || it.header.equals("h", ignoreCase = true) || it.header.equals("wins", ignoreCase = true) || it.header.equals("final", ignoreCase = true) || it.header.equals("e", ignoreCase = true) || it.header.equals("total", ignoreCase = true)) {
                        scores1Headers.add(it)
                    } else {
                        scores1.add(it)
                    }
                } else {
                    if (it.header.equals("r", ignoreCase = true) || it.header.equals("h", ignoreCase = true) || it.header.equals("wins", ignoreCase = true) || it.header.equals("final", ignoreCase = true) || it.header.equals("e", ignoreCase = true) || it.header.equals("total", ignoreCase = true)) {
                        scores2Headers.add(it)
                    } else {
                        scores2.add(it)
                    }
                }
            }
            // Headers are sorted with case-sensitive String order and then reversed. For example,
            // R, H and E become E, H, R and then R, H, E. Lists of zero or one item are left as
            // they are.
            if (scores1Headers.size > 1) {
                scores1Headers.sortBy { it.header }
            }
            scores1Headers.reverse()
            if (scores2Headers.size > 1) {
                scores2Headers.sortBy { it.header }
            }
            scores2Headers.reverse()

            // Cleared first so a refresh replaces the total rows instead of adding a second set.
            binding.linearLayoutScoringAveragesScoreHeaderContainer.removeAllViews()
            // The row count follows team1's total columns. Team2's value is taken from the same
            // index, and team2 entries beyond team1's count are not shown.
            scores1Headers.forEachIndexed { index, score ->
                val layout = ItemRecapBoxScoreResultsBinding.inflate(LayoutInflater.from(binding.linearLayoutScoringAveragesScoreHeaderContainer.context))
                val header2 = scores2Headers.getOrNull(index)
                layout.header.text = score.header
                // A null or blank value is shown as "--"; so is a missing team2 entry at that
                // index.
                layout.stat1.text = if (score.value.isNullOrBlank()) "--" else score.value
                layout.stat2.text = if (header2?.value.isNullOrBlank()) "--" else header2?.value
                binding.linearLayoutScoringAveragesScoreHeaderContainer.addView(layout.container)
            }

            // Per-period columns go to a new adapter on each emission, with team1's list first.
            binding.recyclerViewBoxScore.adapter = GameTrackerBoxScoreAdapter(scores1, scores2)

            // Fallback avatar: the first character of the team name, tinted with the team's
            // primary colour. A null or empty name leaves the text null.
            binding.team1MascotTextScoringAverages.text = team1?.name?.firstOrNull()?.toString()
            binding.team1MascotTextScoringAverages.setTextColor(MpUtil.getSchoolColor(binding.team1MascotTextScoringAverages.context, team1?.color1))
            binding.team1NameScoringAverages.text = team1?.schoolNameAcronym
            binding.team2NameScoringAverages.text = team2?.schoolNameAcronym

            // With a mascot URL the image shows and the letter becomes INVISIBLE rather than GONE,
            // so it keeps its layout space. Glide loads the image circle-cropped at its original
            // size.
            if (team1?.mascotUrl.isNullOrBlank().not()) {
                binding.team1MascotImageScoringAverages.visibility = View.VISIBLE
                binding.team1MascotTextScoringAverages.visibility = View.INVISIBLE
                Glide.with(binding.team1MascotImageScoringAverages.context).load(team1?.mascotUrl).circleCrop().override(Target.SIZE_ORIGINAL).into(binding.team1MascotImageScoringAverages)
            } else {
                binding.team1MascotImageScoringAverages.visibility = View.INVISIBLE
                binding.team1MascotTextScoringAverages.visibility = View.VISIBLE
            }

            binding.team2MascotTextScoringAverages.text = team2?.name?.firstOrNull()?.toString()
            binding.team2MascotTextScoringAverages.setTextColor(MpUtil.getSchoolColor(binding.team2MascotTextScoringAverages.context, team2?.color1))
            if (team2?.mascotUrl.isNullOrBlank().not()) {
                binding.team2MascotImageScoringAverages.visibility = View.VISIBLE
                binding.team2MascotTextScoringAverages.visibility = View.INVISIBLE
                Glide.with(binding.team1MascotImageScoringAverages.context).load(team2?.mascotUrl).circleCrop().override(Target.SIZE_ORIGINAL).into(binding.team2MascotImageScoringAverages)
            } else {
                binding.team2MascotImageScoringAverages.visibility = View.INVISIBLE
                binding.team2MascotTextScoringAverages.visibility = View.VISIBLE
            }
            // The box score container is shown only when a box score arrived; otherwise the
            // section is hidden.
            binding.boxScoreContainer.visibility = View.VISIBLE
        } else {
            binding.boxScoreContainer.visibility = View.GONE
        }
    }

    private fun setGameStory(gameStory: GameStory?) {
        val binding = binding ?: return
        // The headline decides whether the section shows; a blank sub-headline or body still
        // renders, just empty.
        if (gameStory != null && gameStory.headline.isNullOrBlank().not()) {
            binding.gameStoryTitle.text = gameStory.headline
            binding.gameStoryDate.text = gameStory.subHeadline
            binding.gameStoryText.text = gameStory.body

            binding.gameStoryContainer.visibility = View.VISIBLE
            // The listener is set again on each render, so "read more" always opens the latest
            // story passed in.
            binding.gameStoryReadMoreBackground.setOnClickListener { openFullGameStory(gameStory) }
        } else {
            binding.gameStoryContainer.visibility = View.GONE
        }
    }

    private fun openFullGameStory(gameStory: GameStory) {
        // Shows the full story in a bottom sheet that starts expanded and cannot be dragged, so
        // the close button is the way to dismiss it from inside the sheet.
        val bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.BottomAlertDialog)
        val layout = DialogGameStoryBinding.inflate(layoutInflater)
        bottomSheetDialog.setContentView(layout.root)
        layout.close.setOnClickListener { bottomSheetDialog.dismiss() }
        layout.gameStoryDialogTitle.text = gameStory.headline
        layout.gameStoryDialogDate.text = gameStory.subHeadline
        layout.gameStoryDialogText.text = gameStory.body

        bottomSheetDialog.behavior.peekHeight = layout.root.height
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetDialog.behavior.isDraggable = false
        bottomSheetDialog.show()
        bottomSheetDialog.setDismissWithAnimation(true)
    }

    /**
     * Keeps at most the first ten videos and calls setDate on each one kept. With 14 videos,
     * indices 0 to 9 are kept and the last four are skipped, although the loop still visits every
     * index.
     */
    private fun setGameHighlights(videos: List<Video>?) {
        val binding = binding ?: return
        val videosList = mutableListOf<Video>()
        if (videos.isNullOrEmpty().not()) {
            for (i in videos!!.indices) {
                if (i < 10) {
                    videos[i].setDate()
                    videosList.add(videos[i])
                }
            }
            // A new adapter gets the trimmed copy, not the original list.
            binding.recyclerViewVideos.adapter = MatchUpTeamVideosAdapter(videosList)
            binding.gameHighlightContainer.visibility = View.VISIBLE
        } else {
            binding.gameHighlightContainer.visibility = View.GONE
        }
    }

    private fun setGameSummary(gameSummary: String?) {
        val binding = binding ?: return
        // The section appears only for a non-blank summary; that same check is why the !! in the
        // click handler holds.
        if (gameSummary.isNullOrBlank().not()) {
            binding.gameSummaryText.text = gameSummary

            binding.gameSummaryContainer.visibility = View.VISIBLE
            binding.gameSummaryReadMoreBackground.setOnClickListener { openFullGameSummary(gameSummary!!) }
        } else {
            binding.gameSummaryContainer.visibility = View.GONE
        }
    }

    /**
     * Reuses the game-story dialog layout with a fixed title from resources and the date line
     * hidden, since a summary has no sub-headline.
     */
    private fun openFullGameSummary(gameSummary: String) {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.BottomAlertDialog)
        val layout = DialogGameStoryBinding.inflate(layoutInflater)
        bottomSheetDialog.setContentView(layout.root)
        layout.close.setOnClickListener { bottomSheetDialog.dismiss() }
        layout.gameStoryDialogTitle.text = getString(R.string.game_summary)
        layout.gameStoryDialogDate.visibility = View.GONE
        layout.gameStoryDialogText.text = gameSummary

        bottomSheetDialog.behavior.peekHeight = layout.root.height
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetDialog.behavior.isDraggable = false
        bottomSheetDialog.show()
        bottomSheetDialog.setDismissWithAnimation(true)
    }

    private fun setTopPerformers(topPerformers: List<TopPerformer>?) {
        // Teams are read from the activity before the binding check, so the cast happens even when
        // the view is gone.
        val team1 = (activity as NativeContestActivity).team1
        val team2 = (activity as NativeContestActivity).team2
        val binding = binding ?: return
        if (!topPerformers.isNullOrEmpty()) {
            // The adapter gets both teams along with the performers.
            binding.recyclerViewTopPerformers.adapter = RecapTopPerformersAdapter(topPerformers, team1, team2)
            binding.topPerformersContainer.visibility = View.VISIBLE
        } else {
            binding.topPerformersContainer.visibility = View.GONE
        }
    }

    private fun setPhotos(photoGalleries: List<PhotoGallery>?) {
        val binding = binding ?: return
        if (photoGalleries.isNullOrEmpty().not()) {
            // Dots appear only when there is more than one gallery: one gallery hides them, three
            // show three dots.
            if (photoGalleries!!.size < 2) {
                binding.photosDotsIndicator.visibility = View.GONE
            } else {
                binding.photosDotsIndicator.visibility = View.VISIBLE
            }
            binding.photosViewPager.adapter = RecapPhotosAdapter(photoGalleries)
            binding.photosDotsIndicator.setDotIndicatorColor(ContextCompat.getColor(binding.photosDotsIndicator.context, R.color.obdevex_white))
            // Linked after the pager's adapter is set, so the indicator has the pages to count.
            binding.photosDotsIndicator.setViewPager2(binding.photosViewPager)
            binding.photosContainer.visibility = View.VISIBLE
        } else {
            binding.photosContainer.visibility = View.GONE
        }
    }

    private fun setPlayerOfTheGame(playerOfTheGames: List<PlayerOfTheGame>?) {
        val team1 = (activity as NativeContestActivity).team1
        val team2 = (activity as NativeContestActivity).team2
        val binding = binding ?: return
        if (!playerOfTheGames.isNullOrEmpty()) {
            // The adapter gets the sport from the team header; a tap on a player calls back here
            // to show that player's badge.
            val adapter = RecapPlayerOfTheGameAdapter(playerOfTheGames, team1, team2, teamHeader?.sport) {
                showPlayerOfTheGameBadgeDialog(it)
            }
            binding.recyclerPlayersOfTheGame.adapter = adapter
            // Singular title only for exactly one player; two or more use the plural string.
            if (playerOfTheGames.size == 1) {
                binding.playersOfTheGame.text = getString(R.string.player_of_the_game)
            } else {
                binding.playersOfTheGame.text = getString(R.string.players_of_the_game)
            }
            binding.playerOfTheGameContainer.visibility = View.VISIBLE
        } else {
            binding.playerOfTheGameContainer.visibility = View.GONE
        }
    }

    /**
     * Opens a plain dialog with the player's award badge. Its width is 84% of the activity's
     * visible frame: a 1080 px wide frame gives (1080 × 0.84).toInt() = 907 px, and the height
     * wraps the content.
     */
    private fun showPlayerOfTheGameBadgeDialog(playerOfTheGame: PlayerOfTheGame) {
        val rectangle = Rect()
        val window = activity?.window
        window?.decorView?.getWindowVisibleDisplayFrame(rectangle)
        val dialog = Dialog(requireContext(), R.style.Dialog)
        val width: Int = (rectangle.width() * 0.84f).toInt()
        // Layout is set on the dialog window before the content view and before show.
        dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        val layout = DialogAthleteAwardsBinding.inflate(layoutInflater)
        dialog.setContentView(layout.container)
        // Glide shows a placeholder colour while the badge URL loads.
        Glide.with(requireContext()).load(playerOfTheGame.badgeUrl).placeholder(R.drawable.background_placeholder_color).into(layout.imageView)
        dialog.show()
    }

    private fun setTeamSummary(teamSummaries: List<TeamSummaryStat>?) {
        val team1 = (activity as NativeContestActivity).team1
        val team2 = (activity as NativeContestActivity).team2
        val binding = binding ?: return
        if (!teamSummaries.isNullOrEmpty()) {

            // Only team1 goes to this adapter, unlike the top-performer and player adapters, which
            // get both teams.
            binding.recyclerViewTeamSummary.adapter = RecapTeamSummaryAdapter(teamSummaries, team1)

            // Same letter-or-mascot header as in the box score, applied to the team summary's own
            // views.
            binding.team1MascotTextTeamSummary.text = team1?.name?.firstOrNull()?.toString()
            binding.team1MascotTextTeamSummary.setTextColor(MpUtil.getSchoolColor(binding.team1MascotTextTeamSummary.context, team1?.color1))
            if (team1?.mascotUrl.isNullOrBlank().not()) {
                binding.team1MascotImageTeamSummary.visibility = View.VISIBLE
                binding.team1MascotTextTeamSummary.visibility = View.INVISIBLE
                Glide.with(binding.team1MascotImageTeamSummary.context).load(team1?.mascotUrl).circleCrop().override(Target.SIZE_ORIGINAL).into(binding.team1MascotImageTeamSummary)
            } else {
                binding.team1MascotImageTeamSummary.visibility = View.INVISIBLE
                binding.team1MascotTextTeamSummary.visibility = View.VISIBLE
            }

            binding.team2MascotTextTeamSummary.text = team2?.name?.firstOrNull()?.toString()
            binding.team2MascotTextTeamSummary.setTextColor(MpUtil.getSchoolColor(binding.team2MascotTextTeamSummary.context, team2?.color1))
            // The team2 mascot image is shown only when its URL is non-blank; otherwise the tinted
            // letter stays visible.
            if (team2?.mascotUrl.isNullOrBlank().not()) {
                binding.team2MascotImageTeamSummary.visibility = View.VISIBLE
                binding.team2MascotTextTeamSummary.visibility = View.INVISIBLE
                Glide.with(binding.team1MascotImageTeamSummary.context).load(team2?.mascotUrl).circleCrop().override(Target.SIZE_ORIGINAL).into(binding.team2MascotImageTeamSummary)
            } else {
                binding.team2MascotImageTeamSummary.visibility = View.INVISIBLE
                binding.team2MascotTextTeamSummary.visibility = View.VISIBLE
            }
            // The team summary container is shown only when at least one stat row exists.
            binding.teamSummaryContainer.visibility = View.VISIBLE
        } else {
            binding.teamSummaryContainer.visibility = View.GONE
        }
    }

    /**
     * The factory and its argument keys: getInstance writes both arguments under these keys and
     * onViewCreated reads them back.
     */
    companion object {
        /**
         * Used only as bundle keys; each key just needs to be distinct and used the same way when
         * writing and reading.
         */
        const val CONTEST_ID = "0"
        const val TEAM_HEADER = "2"
        /**
         * The team header goes in as a Parcelable, so onViewCreated gets it back through
         * getParcelable.
         */
        fun getInstance(contestId: String, teamHeader: TeamHeader) = RecapFragment().apply {
            arguments = Bundle().apply {
                putString(CONTEST_ID, contestId)
                putParcelable(TEAM_HEADER, teamHeader)
            }
        }
    }
}
