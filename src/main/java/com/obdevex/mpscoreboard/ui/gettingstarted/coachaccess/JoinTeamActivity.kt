/*
 * Lets the user pick a role on a team (head coach, assistant coach or statistician). A coach role
 * sends an access request through CoachAccessViewModel, while the statistician role opens
 * SelectCoachActivity. The team arrives as a Parcelable extra built by getIntent. onCreate injects
 * dependencies, creates the bindings and the view model, then initUi wires up the toolbar, status
 * bar, click listeners and LiveData observers. The view model's loading flag drives a blocking
 * progress dialog. Its response either opens CoachAccessResponseActivity or slides in an error
 * toast for three seconds.
 */
package com.obdevex.mpscoreboard.ui.gettingstarted.coachaccess

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ActivityJoinTeamBinding
import com.obdevex.mpscoreboard.databinding.CustomToastBinding
import com.obdevex.mpscoreboard.model.favorites.Team
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.ui.gettingstarted.statisticianaccess.SelectCoachActivity
import com.obdevex.mpscoreboard.utils.CoachAccessResponseEnum
import com.obdevex.mpscoreboard.utils.MpUtil

import javax.inject.Inject

class JoinTeamActivity : AppCompatActivity() {

    /**
     * Generated once per onCreate and passed to both OmnitureUtils calls, so every event from this
     * screen instance carries the same id.
     */
    private var mPageViewGuid = ""
    /**
     * Stays null if the intent lacks the TEAM extra; the message text is then never set and
     * requestCoachAccess receives null.
     */
    var team: Team? = null
    private lateinit var binding : ActivityJoinTeamBinding
    private lateinit var customToastBinding: CustomToastBinding

    @Inject
    lateinit var mSharedPreferences: SharedPreferences
    
    lateinit var viewModel : CoachAccessViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onResume, which passes the injected mSharedPreferences to OmnitureUtils.
        ObdeVexApp.mAppComponent.inject(this)
        mPageViewGuid = MpUtil.genPageViewGuid()
        binding = ActivityJoinTeamBinding.inflate(layoutInflater)
        // The toast views are looked up inside this activity's root view rather than inflated
        // separately.
        customToastBinding = CustomToastBinding.bind(binding.root)
        viewModel = ViewModelProvider(this)[CoachAccessViewModel::class.java]
        setContentView(binding.root)
        initUi()
    }

    private fun initUi() {
        team = intent.getParcelableExtra(TEAM)
        setToolbar()
        setStatusColor()
        setOnClickListeners()
        observeViewModels()
    }

    private fun setToolbar() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    private fun setStatusColor() {
        with(window) {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ContextCompat.getColor(this@JoinTeamActivity, R.color.report_score_color)
        }
    }

    private fun setOnClickListeners() {
        // The three role views act as a single-choice group, and sendRequest reads their
        // isSelected flags to decide what to do.
        binding.headCoach.setOnClickListener {
            binding.headCoach.isSelected = true
            binding.assistantCoach.isSelected = false
            binding.statistician.isSelected = false
            setCTATextAndVisibility(false)
        }
        binding.assistantCoach.setOnClickListener {
            binding.headCoach.isSelected = false
            binding.assistantCoach.isSelected = true
            binding.statistician.isSelected = false
            setCTATextAndVisibility(false)
        }
        // Selection for this role happens inside setCTATextAndVisibility's team?.let block, so
        // with a null team it is never marked selected.
        binding.statistician.setOnClickListener {
            setCTATextAndVisibility(true)
        }
        // The head coach check comes first, so it wins if several flags are somehow set; with no
        // role selected the click does nothing.
        binding.sendRequest.setOnClickListener {
            if(binding.headCoach.isSelected) {
                viewModel.requestCoachAccess(team, true)
            }
            else if(binding.assistantCoach.isSelected) {
                viewModel.requestCoachAccess(team, false)
            }
            else if(binding.statistician.isSelected) {
                callOmnitureRequestStatistician()
                SelectCoachActivity.start(this, team)
            }
        }
    }

    /**
     * Every occurrence of the literal "sport" in the chosen message is replaced with
     * MpUtil.getSportName(team). Only the statistician branch sets selection here; the coach
     * listeners set their own flags before calling this.
     */
    private fun setCTATextAndVisibility(isStatistician: Boolean) {
        team?.let {
            if (isStatistician) {
                binding.accessDescription.text = getString(R.string.join_team_statistician_message)
                    .replace("sport", MpUtil.getSportName(it))
                binding.sendRequest.setText(R.string.yes_continue)
                binding.headCoach.isSelected = false
                binding.assistantCoach.isSelected = false
                binding.statistician.isSelected = true
            } else {
                binding.accessDescription.text = getString(R.string.join_team_message)
                    .replace("sport", MpUtil.getSportName(it))
                binding.sendRequest.setText(R.string.send_request)
            }
        }
        // Runs even when team is null, so the button and description appear without updated text.
        binding.sendRequest.visibility = View.VISIBLE
        binding.accessDescription.visibility = View.VISIBLE
    }

    private fun observeViewModels() {
        // One dialog is built up front and reused, so repeated loading toggles show and dismiss
        // the same instance.
        val builder = AlertDialog.Builder(this)
        builder.setCancelable(false)
        builder.setView(R.layout.layout_loading_dialog)
        val dialog = builder.create()
        viewModel.loading.observe(this) {
            if (it) dialog.show()
            else dialog.dismiss()
        }
        // TicketCreated, AutoAccepted and TooManyCoaches all hand off to the response screen and
        // close this one. Any other status stays here and shows the server message in the toast.
        viewModel.requestCoachResponse.observe(this) {
            it?.let { response ->
                if (response.status == CoachAccessResponseEnum.TicketCreated.value
                    || response.status == CoachAccessResponseEnum.AutoAccepted.value
                    || response.status == CoachAccessResponseEnum.TooManyCoaches.value) {
                    CoachAccessResponseActivity.start(this, team, it)
                    finish()
                } else {
                    customToastBinding.weAreSorry.text = getString(R.string.we_re_sorry)
                    customToastBinding.message.text = response.message
                    val looper = Looper.getMainLooper()
                    if (looper != null) {
                        // Slides the toast container from -150dp to 45dp and shows it.
                        MpUtil.slideDownAndHide(
                            customToastBinding.customToastContainer,
                            MpUtil.dpToPx(this,-150),
                            MpUtil.dpToPx(this,45), true
                        )
                        // After 3000 ms the toast slides back from 45dp to -150dp and is hidden. A
                        // second error within that window starts another slide-in, and its own
                        // hide timer runs separately.
                        Handler(looper).postDelayed({
                            MpUtil.slideDownAndHide(
                                customToastBinding.customToastContainer,
                                MpUtil.dpToPx(this,45),
                                MpUtil.dpToPx(this,-150),
                                false
                            )
                        }, 3000)
                    }
                }
            }
        }
    }

    /**
     * Fires on every resume, including a return from SelectCoachActivity, so the page view is
     * logged again each time.
     */
    override fun onResume() {
        super.onResume()
        callOmniture()
    }

    /**
     * Arguments are positional; the empty strings fill slots this screen does not use.
     */
    private fun callOmniture() {
        OmnitureUtils.callOmniture(
            "select-role",
            "membership_access",
            mPageViewGuid,
            "membership|access-home|select-role|",
            "select-role",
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
            mSharedPreferences
        )
    }

    /**
     * Sent only on the statistician path, just before SelectCoachActivity starts.
     */
    private fun callOmnitureRequestStatistician() {
        OmnitureUtils.callOmniture(
            "access-statistician",
            "membership_access",
            mPageViewGuid,
            "membership|statistician-access|access-statistician|",
            "access-statistician",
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
            mSharedPreferences
        )
    }

    companion object {
        /**
         * getIntent stores the team under this key and initUi reads it back with the same key.
         */
        const val TEAM = "0"

        /**
         * Wraps the team in its own Bundle and merges that bundle into the intent's extras.
         */
        fun getIntent(context: Context, team: Team): Intent {
            return Intent(context, JoinTeamActivity::class.java)
                .apply {
                    val bundle = Bundle()
                    bundle.putParcelable(TEAM, team)
                    putExtras(bundle)
                }
        }
    }

}
