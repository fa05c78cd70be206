/*
 * Screen that lists team summaries loaded through ProfileViewModel. onCreate injects dependencies,
 * creates a page-view id, inflates the layout and gets the view model. init then wires up the
 * adapter, the close button and the observer, and only then asks the view model to load data. The
 * adapter is built over the activity's own mutable teamSummaries list, so each response replaces
 * that list's contents in place and then tells the adapter to redraw.
 */
package com.obdevex.mpscoreboard.ui.profiles.manageprofiles

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.databinding.ActivityManageTeamsBinding
import com.obdevex.mpscoreboard.model.TeamSummary
import com.obdevex.mpscoreboard.ui.profiles.ProfileViewModel
import com.obdevex.mpscoreboard.utils.MpUtil
import javax.inject.Inject

class ManageTeamsActivity : AppCompatActivity() {

    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    @Inject
    lateinit var mGson: Gson

    private var mPageViewGuid: String? = null
    private lateinit var binding: ActivityManageTeamsBinding
    private lateinit var viewModel: ProfileViewModel
    /**
     * ManageTeamsAdapter reads this same list object, so updates clear and refill it rather than
     * handing the adapter a new list.
     */
    private val teamSummaries = mutableListOf<TeamSummary>()
    private var manageTeamsAdapter: ManageTeamsAdapter? = null


    companion object {
        fun start(context: Context) = with(context) {
            Intent(this, ManageTeamsActivity::class.java).apply {
                startActivity(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before anything reads mSharedPreferences or mGson.
        ObdeVexApp.mAppComponent.inject(this)
        mPageViewGuid = MpUtil.genPageViewGuid()
        binding = ActivityManageTeamsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory).get(ProfileViewModel::class.java)

        init()
    }

    /**
     * initUi runs first so the adapter exists when the observer fires. The load request comes
     * last, after the observer is registered.
     */
    private fun init() {
        initUi()
        setOnClickListeners()
        observeViewModel()
        viewModel.getTeamSummaries()
    }

    private fun initUi() {
        manageTeamsAdapter = ManageTeamsAdapter(teamSummaries)
        binding.recyclerView.adapter = manageTeamsAdapter
    }

    private fun setOnClickListeners() {
        binding.close.setOnClickListener {
            finish()
        }
    }

    private fun observeViewModel() {
        // A null response is ignored and leaves the current rows in place. A non-null list, even
        // an empty one, replaces all of them.
        viewModel.teamSummariesResponse.observe(this) { responseData ->
            responseData?.let {
                teamSummaries.clear()
                teamSummaries.addAll(it)
                manageTeamsAdapter?.notifyDataSetChanged()
            }
        }
    }


}
