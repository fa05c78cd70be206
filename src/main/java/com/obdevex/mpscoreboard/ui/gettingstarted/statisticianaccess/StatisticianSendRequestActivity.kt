/*
 * Lets a statistician send a request message to a coach about a team. start() packs the team and
 * coach into intent extras, and onCreate injects dependencies, inflates the layout, gets the
 * CoachAccessViewModel and calls initUi, which reads the extras back and wires the views. The Next
 * button either shows the shared in-layout toast for offensive text or asks the ViewModel to send
 * the request. LiveData observers show a loading dialog, show an error toast, or open
 * StatisticianRequestResponseActivity. onResume reports a page view using a GUID made once in
 * onCreate.
 */
package com.obdevex.mpscoreboard.ui.gettingstarted.statisticianaccess

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ActivityStatisticianSendRequestBinding
import com.obdevex.mpscoreboard.databinding.CustomToastBinding
import com.obdevex.mpscoreboard.model.coachaccess.Coach
import com.obdevex.mpscoreboard.model.favorites.Team
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.ui.gettingstarted.coachaccess.CoachAccessViewModel
import com.obdevex.mpscoreboard.utils.CoachAccessResponseEnum
import com.obdevex.mpscoreboard.utils.MpUtil
import javax.inject.Inject

class StatisticianSendRequestActivity : AppCompatActivity() {

    companion object {

        /**
         * These strings serve only as Bundle keys, so start() and initUi() must keep using the
         * same constants.
         */
        const val TEAM = "0"
        const val COACH = "1"

        /**
         * The team may be null, but the coach is required; both travel as Parcelable extras under
         * the keys above.
         */
        fun start(
            context: Context,
            team: Team?,
            coach: Coach
        ) = with(context) {
            val intent = Intent(this, StatisticianSendRequestActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable(TEAM, team)
            bundle.putParcelable(COACH, coach)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    private lateinit var binding: ActivityStatisticianSendRequestBinding
    private lateinit var customToastBinding: CustomToastBinding

    /**
     * Set from the intent in initUi and left null if an extra is missing; passed unchanged to the
     * ViewModel and to the response screen.
     */
    var team: Team? = null
    var coach: Coach? = null
    lateinit var viewModel: CoachAccessViewModel
    /**
     * Generated once per onCreate, so every onResume report from this instance carries the same
     * GUID.
     */
    private var mPageViewGuid = ""

    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen before onResume, because callOmniture reads mSharedPreferences.
        ObdeVexApp.mAppComponent.inject(this)
        mPageViewGuid = MpUtil.genPageViewGuid()
        binding = ActivityStatisticianSendRequestBinding.inflate(layoutInflater)
        // The toast binding is bound to the screen's own root, so its views are found inside this
        // layout and not in a separate window.
        customToastBinding = CustomToastBinding.bind(binding.root)
        viewModel = ViewModelProvider(this).get(CoachAccessViewModel::class.java)
        setContentView(binding.root)
        initUi()
    }

    private fun initUi() {
        // The extras are copied into fields before the listeners and observers exist, so every
        // click and response uses them.
        intent?.getParcelableExtra<Team>(TEAM)?.let {
            team = it
        }
        intent?.getParcelableExtra<Coach>(COACH)?.let {
            coach = it
        }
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
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ContextCompat.getColor(
                this@StatisticianSendRequestActivity,
                R.color.report_score_color
            )
        }
    }

    /**
     * Each change rewrites the counter from the new text length; for example, 12 typed characters
     * show "12/500 Characters".
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            binding.counterChars.text = "${p0?.length}/500 Characters"
        }

        override fun afterTextChanged(p0: Editable?) {}
    }

    private fun setOnClickListeners() {
        binding.messageToCoach.addTextChangedListener(textWatcher)
        // The view's selected state follows focus.
        binding.messageToCoach.setOnFocusChangeListener { view, hasFocus ->
            binding.messageToCoach.isSelected = hasFocus
        }

        // The bad-word check runs before any request; a hit only fills and shows the toast, so
        // nothing is sent.
        binding.buttonNext.setOnClickListener {
            val hit =
                MpUtil.containsBadWord(binding.messageToCoach)
            if (hit) {
                customToastBinding.weAreSorry.text = getString(R.string.oops)
                customToastBinding.message.text = getString(R.string.offensive_language)
                showErrorDialog()
            } else {
                viewModel.requestStatisticianCoach(
                    team,
                    coach,
                    binding.messageToCoach.text.toString()
                )
            }
        }
        // Seeds the counter, because the watcher fires only on changes; null text counts as 0.
        binding.counterChars.text = "${binding.messageToCoach.text?.length ?: 0}/500 Characters"
    }

    private fun observeViewModels() {
        // A non-cancelable dialog is created once here and then shown and dismissed only by the
        // loading LiveData.
        val loadingsDialog = AlertDialog.Builder(this).let {
            it.setCancelable(false)
            it.setView(R.layout.layout_loading_dialog)
            it.create()
        }
        viewModel.loading.observe(this, Observer {
            if (it)
                loadingsDialog.show()
            else
                loadingsDialog.dismiss()
        })
        // The server's error text is shown verbatim under the "we're sorry" heading.
        viewModel.errorResponse.observe(this, Observer {
            customToastBinding.weAreSorry.text = getString(R.string.we_re_sorry)
            customToastBinding.message.text = it
            showErrorDialog()
        })
        viewModel.requestCoachResponse.observe(this, Observer {
            // A null response is ignored. TicketCreated, AutoAccepted and TooManyCoaches all open
            // the response screen with the response; any other status shows its message. This
            // activity is not finished, so Back returns here.
            it?.let {
                if (it.status == CoachAccessResponseEnum.TicketCreated.value|| it.status == CoachAccessResponseEnum.AutoAccepted.value ||
                    it.status == CoachAccessResponseEnum.TooManyCoaches.value
                    ) {
                    StatisticianRequestResponseActivity.start(
                        this@StatisticianSendRequestActivity,
                        team,
                        it
                    )
                } else {
                    customToastBinding.weAreSorry.text = getString(R.string.we_re_sorry)
                    customToastBinding.message.text = it.message
                    showErrorDialog()
                }
            }
        })
    }

    // Slides the toast in, then slides it back out after 3 seconds
    private fun showErrorDialog() {
        // The container first moves from -150dp to 45dp with the flag true; the delayed runnable
        // reverses both offsets with the flag false. Each call posts its own hide, so several
        // calls within 3 seconds queue several hides.
        Looper.getMainLooper()?.let {
            MpUtil.slideDownAndHide(
                customToastBinding.customToastContainer,
                MpUtil.dpToPx(this, -150),
                MpUtil.dpToPx(this, 45),
                true
            )
            Handler(it).postDelayed({
                MpUtil.slideDownAndHide(
                    customToastBinding.customToastContainer,
                    MpUtil.dpToPx(this, 45),
                    MpUtil.dpToPx(this, -150),
                    false
                )
            }, 3000)
        }
    }

    /**
     * Runs on every resume, including the return from the response screen, so each return is
     * reported again.
     */
    override fun onResume() {
        super.onResume()
        callOmniture()
    }

    private fun callOmniture() {
        // The arguments are positional: page name, section, GUID and page hierarchy, then 14 empty
        // strings before the preferences.
        OmnitureUtils.callOmniture(
            "message-coach",
            "membership_access",
            mPageViewGuid,
            "membership|statistician-access|message-coach|",
            "message-coach",
            "", "", "", "", "", "", "",
            "", "", "", "", "", "", "",
            mSharedPreferences
        )
    }
}
