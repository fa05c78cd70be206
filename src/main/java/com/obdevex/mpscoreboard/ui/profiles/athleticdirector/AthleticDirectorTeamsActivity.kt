/*
 * Lists the athletic director teams from a profile response for the school id passed in the
 * launching intent, one row per school, and opens team selection for a tapped row. onCreate
 * injects dependencies, inflates the layout and obtains ProfileViewModel, then init wires the
 * list, the close button and the observer before sending the request. The adapter reads the same
 * mutable list this activity clears and refills.
 */
package com.obdevex.mpscoreboard.ui.profiles.athleticdirector

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.databinding.ActivityAthleticDirectorTeamsBinding
import com.obdevex.mpscoreboard.model.profile.AthleticDirectorTeam
import com.obdevex.mpscoreboard.ui.profiles.ProfileViewModel
import com.obdevex.mpscoreboard.ui.search.searchschool.selectteam.SelectTeamActivity
import com.obdevex.mpscoreboard.utils.MpUtil
import javax.inject.Inject

class AthleticDirectorTeamsActivity : AppCompatActivity() {

    /**
     * Filled by the inject call in onCreate; reading either field before that throws, because it
     * is lateinit.
     */
    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    @Inject
    lateinit var mGson: Gson

    private var mPageViewGuid: String? = null
    private var profileAthleticDirectorAdapter: ProfileAthleticDirectorAdapter? = null
    private lateinit var viewModel: ProfileViewModel
    private lateinit var binding: ActivityAthleticDirectorTeamsBinding
    /**
     * Shared by reference with the adapter. It is cleared and refilled rather than replaced, so
     * the adapter keeps seeing current data.
     */
    private val athleticDirectorTeams = mutableListOf<AthleticDirectorTeam>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ObdeVexApp.mAppComponent.inject(this)
        // Each onCreate generates a new id, so a recreated activity gets a fresh one.
        mPageViewGuid = MpUtil.genPageViewGuid()
        binding = ActivityAthleticDirectorTeamsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[ProfileViewModel::class.java]
        init()
    }

    private fun init() {
        initUi()
        setOnClickListeners()
        observeViewModel()
        // Sent last, after the observer is registered. A missing extra falls back to an empty
        // string.
        viewModel.getAdProfiles(intent.getStringExtra(SCHOOL_ID) ?: "")
    }

    private fun initUi() {
        // A tap passes the row's school, sport, level and gender on to SelectTeamActivity.
        profileAthleticDirectorAdapter = ProfileAthleticDirectorAdapter(athleticDirectorTeams) { athleticDirectorTeam ->
            SelectTeamActivity.start(
                this,
                athleticDirectorTeam.schoolId,
                athleticDirectorTeam.schoolName,
                athleticDirectorTeam.sport,
                athleticDirectorTeam.teamLevel,
                athleticDirectorTeam.gender,
            )
        }
        binding.recyclerView.adapter = profileAthleticDirectorAdapter
    }

    private fun setOnClickListeners() {
        binding.close.setOnClickListener { finish() }
    }

    private fun observeViewModel() {
        viewModel.profileResponse.observe(this) { profile ->
            profile?.let {
                // Clearing first means a profile whose team list is null leaves the screen empty.
                // distinctBy keeps the first team for each schoolId: teams A(s1), B(s1) and C(s2)
                // become A and C.
                athleticDirectorTeams.clear()
                it.athleticDirectorTeams?.let { adTeams ->
                    athleticDirectorTeams.addAll(adTeams.distinctBy { it.schoolId })
                }
                profileAthleticDirectorAdapter?.notifyDataSetChanged()
            }
        }
    }

    companion object {
        /**
         * Stores schoolId under SCHOOL_ID, which init reads back.
         */
        fun start(context: Context, schoolId: String?) = with(context) {
            val intent = Intent(this, AthleticDirectorTeamsActivity::class.java)
            intent.putExtra(SCHOOL_ID, schoolId)
            startActivity(intent)
        }

        /**
         * The key used by both start and init; the two must agree on it.
         */
        const val SCHOOL_ID = "0"
    }
}
