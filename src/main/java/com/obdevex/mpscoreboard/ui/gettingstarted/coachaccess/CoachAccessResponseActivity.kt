/*
 * Shows the outcome of a coach access request for a team, and picks the title, message and visible
 * views from the status of the CoachAccessResponse passed in. The companion start method packs the
 * team and response into intent extras, and initUi reads them back before any view is filled. Each
 * known status also sends one tracking call, tagged with a page view id generated once per
 * creation. For an auto-accepted request, the finish button asks CoachAccessViewModel to refresh
 * user roles, and the activity returns RESULT_OK and closes only once that refresh publishes a
 * response. For other statuses the button simply goes back.
 */
package com.obdevex.mpscoreboard.ui.gettingstarted.coachaccess

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ActivityCoachAccessResponseBinding
import com.obdevex.mpscoreboard.model.WebViewModel
import com.obdevex.mpscoreboard.model.coachaccess.CoachAccessResponse
import com.obdevex.mpscoreboard.model.favorites.Team
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.ui.WebViewActivity
import com.obdevex.mpscoreboard.utils.CoachAccessResponseEnum
import com.obdevex.mpscoreboard.utils.MpUtil
import javax.inject.Inject

class CoachAccessResponseActivity : AppCompatActivity() {
    private lateinit var binding: ActivityCoachAccessResponseBinding

    /**
     * Filled by the app component's inject call in onCreate, so it cannot be read before that
     * call; every tracking call receives it.
     */
    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    lateinit var viewModel: CoachAccessViewModel

    /**
     * Both are read from the intent in initUi and stay null if the extras are missing; a null team
     * leaves every status view at its layout default.
     */
    private var team: Team? = null
    private var coachAccessResponse: CoachAccessResponse? = null

    /**
     * Generated once in onCreate and shared by all three tracking calls, so events from one screen
     * instance carry the same id.
     */
    private var mPageViewGuid: String = ""

    companion object {
        /*Arguments*/
        const val TEAM = "0"
        const val COACH_ACCESS_RESPONSE = "1"

        /**
         * The team may be null but the response may not; the given context is the receiver for
         * both the intent target and startActivity.
         */
        fun start(
            context: Context,
            team: Team?,
            coachAccessResponse: CoachAccessResponse
        ) = with(context) {
            val activityIntent = Intent(this, CoachAccessResponseActivity::class.java)

            val args = Bundle()
            args.putParcelable(TEAM, team)
            args.putParcelable(COACH_ACCESS_RESPONSE, coachAccessResponse)
            activityIntent.putExtras(args)

            startActivity(activityIntent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs first so mSharedPreferences is ready before initUi triggers a tracking
        // call.
        ObdeVexApp.mAppComponent.inject(this)
        // The id must exist before initUi, because setSchoolData sends tracking events that
        // include it.
        mPageViewGuid = MpUtil.genPageViewGuid()
        binding = ActivityCoachAccessResponseBinding.inflate(layoutInflater)
        // Obtained before initUi because observeViewModels and the finish listener both use it;
        // the provider returns the same instance across configuration changes.
        viewModel = ViewModelProvider(this)[CoachAccessViewModel::class.java]
        setContentView(binding.root)
        initUi()
    }

    private fun initUi() {
        team = intent.getParcelableExtra(TEAM)
        // The response must be read before setSchoolData, which branches on its status.
        coachAccessResponse = intent.getParcelableExtra(COACH_ACCESS_RESPONSE)
        setStatusColor()
        setSchoolData(team)
        setOnClickListeners()
        observeViewModels()
    }

    private fun setStatusColor() {
        // The flag lets the window paint the status bar itself, so the colour set next takes
        // effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.report_score_color)
    }

    private fun setSchoolData(team: Team?) {
        team?.let { teamObject ->
            when (coachAccessResponse?.status) {
                CoachAccessResponseEnum.TooManyCoaches.value -> {
                    // An empty school name shows no initial.
                    binding.schoolMascotText.text = teamObject.schoolName.firstOrNull()?.toString() ?: ""
                    binding.schoolMascotText.setTextColor(
                        MpUtil.parseTeamColor(
                            context = binding.schoolMascotText.context,
                            teamColor = teamObject.schoolColor1,
                            defaultColorResId = R.color.obdevex_red
                        )
                    )


                    // With no mascot URL the coloured initial replaces the image; INVISIBLE rather
                    // than GONE keeps the hidden view's space in the layout.
                    if (teamObject.schoolMascotUrl.isNullOrBlank()) {
                        binding.schoolMascot.visibility = View.INVISIBLE
                        binding.schoolMascotText.visibility = View.VISIBLE
                    } else {
                        binding.schoolMascot.visibility = View.VISIBLE
                        binding.schoolMascotText.visibility = View.INVISIBLE
                        Glide.with(binding.schoolMascot.context)
                            .load(teamObject.schoolMascotUrl)
                            .into(binding.schoolMascot)
                    }

                    binding.school.text = teamObject.schoolName
                    binding.sport.text = MpUtil.getSportName(teamObject)
                    binding.schoolContainer.visibility = View.VISIBLE
                    // Only this branch shows the server's own message text and the support button;
                    // the other two use fixed string resources.
                    binding.message.text = coachAccessResponse?.message
                    binding.supportTeam.visibility = View.VISIBLE
                    binding.title.text = getString(R.string.team_already_has_a_coach)
                    callOmnitureForTooManyCoaches()
                }

                CoachAccessResponseEnum.AutoAccepted.value -> {
                    // GONE drops the school block from the layout, while the support button is
                    // INVISIBLE so its space is still reserved.
                    binding.schoolContainer.visibility = View.GONE
                    binding.supportTeam.visibility = View.INVISIBLE
                    binding.title.text = getString(R.string.youre_all_set)
                    // Every occurrence of the literal word sport in the resource string is
                    // replaced with the team's sport name.
                    binding.message.text =
                        getString(R.string.coach_access_success_msg)
                            .replace("sport", MpUtil.getSportName(teamObject))
                    callOmnitureForYouAreAllSet()
                }

                CoachAccessResponseEnum.TicketCreated.value -> {
                    binding.schoolContainer.visibility = View.GONE
                    binding.supportTeam.visibility = View.INVISIBLE
                    binding.title.text = getString(R.string.request_sent)
                    binding.message.text = getString(R.string.coach_access_ticket_created_msg)
                    callOmnitureForRequestSent()
                }
            }
        }
    }

    private fun setOnClickListeners() {
        binding.buttonFinish.setOnClickListener {
            // Only auto-accepted requests need new roles; in that case the screen closes from the
            // refreshUserRolesResponse observer, not here.
            if (coachAccessResponse?.status == CoachAccessResponseEnum.AutoAccepted.value) {
                viewModel.refreshUserRoles()
            } else {
                onBackPressed()
            }

        }

        binding.supportTeam.setOnClickListener {
            startSupportTeamWebView()
        }
    }

    private fun startSupportTeamWebView() {
        // Opens a support request form in WebViewActivity with empty school colour and ad unit
        // values.
        val webViewModel = WebViewModel(
            title = getString(R.string.support),
            url = "https://support.scoreboard-app.example/hc/en-us/requests/new?ticket_form_id=1260804029810",
            schoolColor = "",
            adUnitId = ""
        )

        WebViewActivity.start(this, webViewModel)
    }

    private fun observeViewModels() {
        // One non-cancellable loading dialog is built and reused, so the user cannot dismiss it
        // while roles are refreshing.
        val builder = AlertDialog.Builder(this)
        builder.setCancelable(false)
        builder.setView(R.layout.layout_loading_dialog)
        val dialog: AlertDialog = builder.create()

        // Each loading value shows or hides the dialog; observation follows this activity's
        // lifecycle.
        viewModel.loading.observe(this) {
            if (it) dialog.show() else dialog.dismiss()
        }

        // Any emitted value, whatever its content, sets RESULT_OK and closes the screen.
        viewModel.refreshUserRolesResponse.observe(this) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun callOmnitureForYouAreAllSet() {
        // The three tracking helpers differ only in their page name, page path and event name
        // strings; every other argument is left empty.
        OmnitureUtils.callOmniture(
            "auto-access",
            "membership_access", mPageViewGuid,
            "membership|coach-access|auto-access|",
            "auto-access",
            "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", this.mSharedPreferences
        )
    }

    private fun callOmnitureForRequestSent() {
        OmnitureUtils.callOmniture(
            "coach-request-sent",
            "membership_access", mPageViewGuid,
            "membership|coach-access|coach-request-sent|",
            "coach-request-sent",
            "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", this.mSharedPreferences
        )
    }

    private fun callOmnitureForTooManyCoaches() {
        OmnitureUtils.callOmniture(
            "no-access",
            "membership_access", mPageViewGuid,
            "membership|coach-access|no-access|",
            "no-access",
            "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", this.mSharedPreferences
        )
    }
}
