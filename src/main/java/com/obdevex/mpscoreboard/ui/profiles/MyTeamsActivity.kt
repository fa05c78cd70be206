/*
 * Shows the signed-in user's teams. onCreate injects Gson and SharedPreferences, reads the stored
 * user roles, and asks ProfileViewModel for profiles through the one loader that matches the first
 * role found, passing IDs taken from intent extras. The resulting Profile arrives through
 * profileResponse, whose observer copies its sport teams into the list the RecyclerView adapter
 * was built with, then shows or hides that list. Callers launch the screen through start, which
 * stores the three IDs under the companion keys. A contact line opens a support page in
 * WebViewActivity.
 */
package com.obdevex.mpscoreboard.ui.profiles

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ActivityMyTeamsBinding
import com.obdevex.mpscoreboard.model.WebViewModel
import com.obdevex.mpscoreboard.model.profile.Profile
import com.obdevex.mpscoreboard.model.profile.SportTeam
import com.obdevex.mpscoreboard.ui.WebViewActivity
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import com.obdevex.mpscoreboard.utils.MpUtil
import javax.inject.Inject

class MyTeamsActivity : AppCompatActivity() {

    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    private lateinit var binding: ActivityMyTeamsBinding
    private lateinit var viewModel: ProfileViewModel
    private var profileAthleteTeamsAdapter: ProfileAthleteTeamsAdapter? = null
    /**
     * Built once and handed to the adapter in init; the observer clears and refills this same list
     * object and never reassigns it.
     */
    private val sportTeams: ArrayList<SportTeam> = ArrayList()
    /**
     * A fresh value is generated on every onCreate, so a recreated activity gets a new one.
     */
    private var mPageViewGuid: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the role checks below, which read mSharedPreferences and
        // mGson.
        ObdeVexApp.mAppComponent.inject(this)
        mPageViewGuid = MpUtil.genPageViewGuid()
        binding = ActivityMyTeamsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory).get(
            ProfileViewModel::class.java
        )
        init()
        setOnClickListeners()
        // Roles are checked in a fixed order (AD, then coach, then parent), with the athlete
        // loader as the fallback, so a user holding both AD and coach roles gets only AD profiles.
        // A missing extra is passed on as an empty string.
        if (MpUtil.hasADRole(MpSharedPrefs.getUserRoles(mSharedPreferences,
                mGson))) {
            viewModel.getAdProfiles(intent.getStringExtra(SCHOOL_ID) ?: "")
        } else if (MpUtil.hasCoachRole(this, MpSharedPrefs.getUserRoles(mSharedPreferences, mGson))) {
            // The coach loader is the only one that needs two IDs: the school and the sport
            // season.
            viewModel.getCoachProfiles(intent.getStringExtra(SCHOOL_ID) ?: "",
                intent.getStringExtra(SS_ID) ?: "")
        } else if (MpUtil.hasParentRole(MpSharedPrefs.getUserRoles(mSharedPreferences, mGson))) {
            viewModel.getParentProfiles(intent.getStringExtra(CAREER_ID) ?: "")
        } else {
            viewModel.getAthleteProfiles(intent.getStringExtra(CAREER_ID) ?: "")
        }
        // The request is issued before observing, but LiveData still delivers a value set in the
        // meantime once this observer becomes active.
        observeViewModel()
    }

    private fun init() {
        profileAthleteTeamsAdapter = ProfileAthleteTeamsAdapter(sportTeams)
        binding.recyclerViewMyTeams.adapter = profileAthleteTeamsAdapter
        setContactUs()
    }

    private fun setOnClickListeners() {
        binding.close.setOnClickListener {
            onBackPressed()
        }
    }

    private fun setContactUs() {
        val contactUs1 = getString(R.string.contact_us_1)
        val contactUs2 = getString(R.string.contact_us_2)
        // The span covers only the second part. If the first part is 10 characters long, the span
        // runs from index 11, just after the joining space, to the end.
        val contactUsSpan = SpannableString("$contactUs1 $contactUs2")

        // The span only recolors the second part; taps are handled by the TextView listener below,
        // not by this span's onClick.
        contactUsSpan.setSpan(
            object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)

                    ds.color = ContextCompat.getColor(this@MyTeamsActivity,
                        R.color.obdevex_black)
                }

                override fun onClick(widget: View) {
                }
            },
            contactUs1.length + 1,
            contactUsSpan.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.contactUs.text = contactUsSpan
        // A tap anywhere on the TextView, not just on the colored part, opens the support page.
        binding.contactUs.setOnClickListener {
            val model = WebViewModel(getString(R.string.support),
                "https://support.example", "", "", true)
            WebViewActivity.start(this, model)
        }

    }

    private fun observeViewModel() {
        // Observation is bound to this activity's lifecycle, and a null profile leaves the screen
        // unchanged.
        viewModel.profileResponse.observe(this) { profile: Profile? ->
            profile?.let {
                binding.athleteName.text = it.fullName
                sportTeams.clear()
                it.sportTeams?.let {
                    this.sportTeams.addAll(it)
                }
                // A full refresh is used because the whole list is replaced on every profile.
                profileAthleteTeamsAdapter?.notifyDataSetChanged()
                // A profile whose sportTeams is null or empty hides the list entirely.
                if (sportTeams.isEmpty()) {
                    binding.recyclerViewMyTeams.visibility = View.GONE
                } else {
                    binding.recyclerViewMyTeams.visibility = View.VISIBLE
                }
            }
        }
    }

    companion object {
        /**
         * Keys for the intent extras; onCreate reads them back through the same constants, so the
         * three values must stay distinct.
         */
        const val CAREER_ID: String = "0"
        const val SCHOOL_ID: String = "1"
        const val SS_ID: String = "2"
        /**
         * Null IDs are stored as null extras and read back as empty strings in onCreate.
         */
        fun start(context: Context, careerId: String?, schoolId: String?, sportSeasonId: String?) = with(context) {
            val intent = Intent(this, MyTeamsActivity::class.java)
            intent.putExtra(CAREER_ID, careerId)
            intent.putExtra(SCHOOL_ID, schoolId)
            intent.putExtra(SS_ID, sportSeasonId)
            startActivity(intent)
        }
    }
}
