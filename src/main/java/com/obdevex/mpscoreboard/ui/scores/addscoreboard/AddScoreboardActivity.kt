/*
 * Lets the user build a scoreboard by picking a sport, then a state, then optionally a narrower
 * entity from a second screen, and saves it through the view model. Each picker writes its choice
 * into selection fields and into scoreboardEntity, and also clears whatever later choices depended
 * on it. The result from the second screen replaces scoreboardEntity as a whole. Adding logs a
 * Branch event, passes the entity to the view model and closes the screen. Analytics are sent on
 * every resume using the current selections.
 */
package com.obdevex.mpscoreboard.ui.scores.addscoreboard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ActivityAddScoreboardBinding
import com.obdevex.mpscoreboard.databinding.DialogSearchAthleteSelectSportBinding
import com.obdevex.mpscoreboard.model.scoreboard.ScoreboardEntity
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.ui.search.searchathlete.SelectSportAdapter
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import com.obdevex.mpscoreboard.utils.MpUtil
import io.branch.referral.util.BranchEvent
import javax.inject.Inject

class AddScoreboardActivity : AppCompatActivity() {
    private lateinit var binding: ActivityAddScoreboardBinding
    @Inject lateinit var mSharedPreferences: SharedPreferences
    private lateinit var viewModel: AddScoreboardViewModel
    private var selectedState: String? = ""
    private var selectedStateCode: String? = ""
    private var selectedGender: String = ""
    private var selectedSport: String = ""
    /**
     * Starts non-null so the sport and state pickers have an entity to write into. It becomes null
     * only when the entity screen returns OK without the "4" extra, and after that adding does
     * nothing.
     */
    private var scoreboardEntity: ScoreboardEntity? = ScoreboardEntity.emptyScoreboardEntity
    private var mPageViewGuid: String = ""

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Injection must run before anything reads mSharedPreferences, which both onResume
        // analytics and addScoreboard do.
        ObdeVexApp.mAppComponent.inject(this)
        binding = ActivityAddScoreboardBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[AddScoreboardViewModel::class.java]
        // Created once per activity instance, so every resume of this instance reports the same
        // page view id.
        mPageViewGuid = MpUtil.genPageViewGuid()

        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        setOnClickListeners()
    }

    private fun setOnClickListeners() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.sportContainer.setOnClickListener { showSelectSportDialog() }
        binding.selectState.setOnClickListener { showStatesDialog() }
        binding.selectSortBy.setOnClickListener { startScoreboardSortBy() }
        binding.addScoreboard.setOnClickListener { addScoreboard() }
    }

    private fun addScoreboard() {
        // If the entity is null, nothing is logged or saved and the screen stays open.
        if (scoreboardEntity != null) {
            val userType = MpSharedPrefs.getUserType(mSharedPreferences)
            BranchEvent("SCOREBOARD_CREATED")
                .addCustomDataProperty("userId", MpUtil.getGatingUserId(this, mSharedPreferences))
                .addCustomDataProperty("userRole", userType)
                .setCustomerEventAlias("SCOREBOARD CREATED")
                .logEvent(this)
            // The screen finishes as soon as this call returns.
            viewModel.addScoreboard(scoreboardEntity!!)
            finish()
        }
    }

    private fun showSelectSportDialog() {
        val boysSportsArray = resources.getStringArray(R.array.scoreboard_boys_sports)
        val girlsSportsArray = resources.getStringArray(R.array.scoreboard_girls_sports)

        val bottomSheetDialog = BottomSheetDialog(this, R.style.BottomAlertDialog)
        val dialogBinding = DialogSearchAthleteSelectSportBinding.inflate(layoutInflater)

        bottomSheetDialog.setContentView(dialogBinding.root)

        dialogBinding.close.setOnClickListener { bottomSheetDialog.dismiss() }

        // Each adapter reports a position within its own array. Both positions are then used as
        // indexes into the single scoreboard_sport_list.
        dialogBinding.recyclerViewBoys.adapter = SelectSportAdapter(boysSportsArray) {
            selectSport(it, bottomSheetDialog)
        }
        dialogBinding.recyclerViewGirls.adapter = SelectSportAdapter(girlsSportsArray) {
            // Girls' positions are offset by the boys' count, so the combined list must hold all
            // boys' entries first. For example, with 10 boys' sports, tapping the third girls'
            // sport reads index 12.
            selectSport(boysSportsArray.size + it, bottomSheetDialog)
        }

        bottomSheetDialog.show()
    }

    private fun selectSport(selectedIndex: Int, bottomSheetDialog: BottomSheetDialog?) {
        // A new sport invalidates the earlier state and sort-by choices, so they are cleared and
        // hidden, and the user must pick a state again.
        binding.selectSortBy.text = ""
        binding.sortByLabel.visibility = View.GONE
        binding.selectSortBy.visibility = View.GONE
        binding.selectState.text = ""
        binding.scoreboardInfo.text = ""
        binding.bottomOverlay.visibility = View.GONE

        val sportArray = resources.getStringArray(R.array.scoreboard_sport_list)
        val genderSport: String = sportArray[selectedIndex]

        // The combined list entry is split into gender and sport. The state picker does not change
        // these fields, and they feed the entity screen's intent and the analytics.
        selectedGender = MpUtil.getGenderFromGenderSport(genderSport)
        selectedSport = MpUtil.getSportFromGenderSport(genderSport)
        val drawable = MpUtil.getSportImage(this, selectedSport)
        binding.selectSport.text = MpUtil.getSportName(selectedSport, selectedGender)
        binding.sportImage.setImageDrawable(drawable)

        binding.sportImage.visibility = View.VISIBLE
        binding.stateLabel.visibility = View.VISIBLE
        binding.selectState.visibility = View.VISIBLE

        if (!binding.selectState.text.isNullOrBlank() &&
            binding.selectState.text != binding.selectState.context.getString(R.string.top_national_teams)) {
            binding.sortByLabel.visibility = View.VISIBLE
            binding.selectSortBy.visibility = View.VISIBLE
        }

        // These fields are written into whichever entity is current, including one returned
        // earlier by the entity screen.
        scoreboardEntity?.gender = selectedGender
        scoreboardEntity?.sport = selectedSport

        bottomSheetDialog?.dismiss()
    }

    private fun showStatesDialog() {
        // Changing the state clears any earlier sort-by entity, because that choice depends on the
        // state.
        binding.selectSortBy.text = ""
        binding.sortByLabel.visibility = View.GONE
        binding.selectSortBy.visibility = View.GONE
        binding.scoreboardInfo.text = ""
        binding.bottomOverlay.visibility = View.GONE
        val states = resources.getStringArray(R.array.states)
        val stateCodes = resources.getStringArray(R.array.state_codes)

        val alertDialog = MaterialAlertDialogBuilder(this, R.style.ObdeVex_AlertDialog)
        alertDialog.setTitle(R.string.select_a_state_with_colon)
                .setItems(states as Array<out CharSequence>?) { _, which ->
                    // Set the selected state; the which variable contains the position of the selected item
                    val tempSelectedState = states[which]
                    selectedState = tempSelectedState
                    // states and state_codes are read in parallel by the same position, so the two
                    // arrays must stay the same length and order.
                    selectedStateCode = stateCodes[which]
                    binding.selectState.text = tempSelectedState
                    // Position 0 never shows the sort-by option and gets type "1". Any other
                    // position shows it and gets type "2". Tapping the first row leaves sort-by
                    // hidden.
                    if (which > 0) {
                        binding.sortByLabel.visibility = View.VISIBLE
                        binding.selectSortBy.visibility = View.VISIBLE
                    }
                    binding.scoreboardInfo.text = selectedState
                    binding.bottomOverlay.visibility = View.VISIBLE
                    // The entity id takes the state code and its name takes the state label. A
                    // null code or label becomes an empty string.
                    scoreboardEntity?.id = selectedStateCode ?: ""
                    scoreboardEntity?.type = if (which == 0) "1" else "2"
                    scoreboardEntity?.name = selectedState ?: ""
                }
        alertDialog.create()
        alertDialog.show()
    }

    private fun startScoreboardSortBy() {
        // Passes the current state and sport selections. The remaining arguments are fixed at "",
        // "" and 1.
        val intent = SelectScoreboardEntityActivity.getIntent(this, selectedState, selectedStateCode, selectedGender, selectedSport, "", "", 1)
        launchSelectScoreboardEntityActivity.launch(intent)
    }

    /*** Activity Result to launch the Select Scoreboard Entity Activity*/
    private val launchSelectScoreboardEntityActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The entity read from extra "4" replaces scoreboardEntity entirely, so gender, sport,
            // id, type and name set by the pickers are kept only if the returned object carries
            // them.
            val tempScoreboardEntity = result.data?.getParcelableExtra<ScoreboardEntity>("4")
            scoreboardEntity = tempScoreboardEntity
            // If the extra is missing, the nullable fields are concatenated as the text "null".
            binding.scoreboardInfo.text =
                selectedStateCode + " " + tempScoreboardEntity?.typeAlias + " - " + tempScoreboardEntity?.name
            binding.selectSortBy.text =
                "(" + tempScoreboardEntity?.typeAlias + ") " + tempScoreboardEntity?.name
            binding.bottomOverlay.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        // This also runs after returning from the entity screen, so analytics then carry the newly
        // returned entity's level.
        callOmniture()
    }

    private fun callOmniture() {
        // Level falls back to an empty string when the entity or its level is null.
        val level = scoreboardEntity?.level ?: ""
        OmnitureUtils.callOmniture("scoreboard-add", "score_scoreboard-add",
            mPageViewGuid,"score|scoreboard-add|scoreboard-add|","scoreboard-add", selectedGender,
            level, selectedSport,"", selectedStateCode ?: "","","","","", "","","","","", mSharedPreferences)
    }

    companion object {
        /**
         * Starts the screen with no extras. Every selection is made on the screen itself.
         */
        fun start(context: Context) = with(context) {
            startActivity(Intent(this, AddScoreboardActivity::class.java))
        }
    }
}
