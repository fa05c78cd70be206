/*
 * Shows the outcome of a statistician access request, reading the team and the access response
 * from the launching intent's extras. The finish button either asks the shared
 * CoachAccessViewModel to refresh user roles, for an auto-accepted status, or returns to the main
 * screen. A non-cancelable loading dialog follows the view model's loading flag, and once a role
 * refresh arrives the activity sets RESULT_OK and goes to MainActivity. Each resume reports a page
 * view that carries a guid made once per creation.
 */
package com.obdevex.mpscoreboard.ui.gettingstarted.statisticianaccess

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ActivityStatisticianRequestResponseBinding
import com.obdevex.mpscoreboard.model.WebViewModel
import com.obdevex.mpscoreboard.model.coachaccess.CoachAccessResponse
import com.obdevex.mpscoreboard.model.favorites.Team
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.ui.MainActivity
import com.obdevex.mpscoreboard.ui.WebViewActivity
import com.obdevex.mpscoreboard.ui.gettingstarted.coachaccess.CoachAccessViewModel
import com.obdevex.mpscoreboard.utils.CoachAccessResponseEnum
import com.obdevex.mpscoreboard.utils.MpUtil
import javax.inject.Inject

class StatisticianRequestResponseActivity: AppCompatActivity() {
    private lateinit var binding: ActivityStatisticianRequestResponseBinding
    lateinit var viewModel: CoachAccessViewModel
    private var coachAccessResponse: CoachAccessResponse? = null
    private var team: Team? = null
    private var mPageViewGuid: String = ""

    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    companion object {
        /**
         * Team may be null, the response may not; both go into one bundle under TEAM and
         * COACH_ACCESS_RESPONSE, the same keys initUi reads them back with.
         */
        fun start(
            context: Context,
            team: Team?,
            coachAccessResponse: CoachAccessResponse
        ) = with(context) {
            val intent = Intent(this, StatisticianRequestResponseActivity::class.java)
            val args = Bundle()
            args.putParcelable(TEAM, team)
            args.putParcelable(COACH_ACCESS_RESPONSE, coachAccessResponse)
            intent.putExtras(args)
            startActivity(intent)
        }
        /**
         * These keys only need to differ from each other, since both values share one extras
         * bundle.
         */
        const val TEAM: String = "0"
        const val COACH_ACCESS_RESPONSE: String = "1"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before onResume, because callOmniture passes mSharedPreferences and
        // would fail on an uninitialized lateinit.
        ObdeVexApp.mAppComponent.inject(this)
        // Made once per onCreate, so repeated resumes reuse this guid while a recreated activity
        // gets a new one.
        mPageViewGuid = MpUtil.genPageViewGuid()
        binding = ActivityStatisticianRequestResponseBinding.inflate(layoutInflater)
        // Scoped to this activity, so the view model and its pending refresh outlive configuration
        // changes.
        viewModel = ViewModelProvider(this).get(CoachAccessViewModel::class.java)
        setContentView(binding.root)
        initUi()
    }

    private fun initUi() {
        team = intent.getParcelableExtra(TEAM)
        coachAccessResponse = intent.getParcelableExtra(COACH_ACCESS_RESPONSE)
        setStatusColor()
        setOnClickListeners()
        observeViewModels()
    }

    private fun setStatusColor() {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.report_score_color)
    }

    private fun setOnClickListeners() {
        binding.buttonFinish.setOnClickListener {
            // Only the auto-accepted status refreshes roles; any other status, or a missing
            // response, goes straight back.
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
        val webViewModel = WebViewModel(
            getString(R.string.support),
            "https://support.example",
            "",
            ""
        )
        WebViewActivity.start(this, webViewModel)
    }

    private fun observeViewModels() {
        // The dialog is built once and cannot be dismissed by the user, so it stays up until
        // loading turns false.
        val builder = AlertDialog.Builder(this).apply {
            setCancelable(false)
            setView(R.layout.layout_loading_dialog)
        }
        val dialog = builder.create()

        viewModel.loading.observe(this) { isLoading ->
            if (isLoading) {
                dialog.show()
            } else {
                dialog.dismiss()
            }
        }

        // Any emission counts as done, whatever its value.
        viewModel.refreshUserRolesResponse.observe(this) {
            setResult(RESULT_OK)
            onBackPressed()
        }
    }

    /**
     * Back never just finishes this screen: it launches MainActivity with FLAG_ACTIVITY_CLEAR_TOP,
     * which removes this activity when a MainActivity is already lower in the task.
     */
    override fun onBackPressed() {
        startMainActivity()
    }

    private fun startMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        callOmniture()
    }

    /**
     * Runs on every resume, so coming back from the support web view reports the page again.
     */
    private fun callOmniture() {
        OmnitureUtils.callOmniture("statistician-request-sent",
            "membership_access",
            mPageViewGuid,
            "membership|statistician-access|statistician-request-sent|",
            "statistician-request-sent",
            "","","","","","","","","","","","","","",mSharedPreferences)
    }
}
