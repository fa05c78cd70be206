/*
 * Shows an athlete's career awards in a list, opens a dialog for a tapped award and sends
 * analytics calls for the page and for each tap. newInstance packs the career id, school color,
 * city and state into the arguments, and onCreate reads them back. onViewCreated connects the
 * adapter to the shared awards list, starts observing the view model and requests the awards. When
 * a response arrives, the observer refills that same list in place and refreshes the adapter. A
 * tap opens the badge dialog first and then records the click.
 */
package com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.awards

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.DialogAthleteAwardDetailViewBinding
import com.obdevex.mpscoreboard.databinding.DialogAthleteAwardsBinding
import com.obdevex.mpscoreboard.databinding.FragmentAthleteAwardsBinding
import com.obdevex.mpscoreboard.model.athletedetail.AthleteAward
import com.obdevex.mpscoreboard.model.athletedetail.AthleteDetailAward
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.ui.BaseFragment
import com.obdevex.mpscoreboard.utils.MpUtil
import javax.inject.Inject

class AthleteAwardsFragment : BaseFragment() {

    private var careerId: String? = null
    private var schoolColor: String? = null
    private lateinit var binding: FragmentAthleteAwardsBinding
    private lateinit var viewModel: AthleteAwardsViewModel
    /**
     * The adapter is given this exact list instance, so it has to be changed in place with
     * clear/addAll. Assigning a new list would leave the adapter showing the old one.
     */
    private val awards: MutableList<AthleteAward> = ArrayList()
    private var awardsAdapter: AthleteAwardsAdapter? = null
    /**
     * A new value is generated each time the view is created, and both analytics calls send it. It
     * stays empty until onViewCreated runs.
     */
    private var pageViewGuid = ""
    private lateinit var dialogAthleteAwardsBinding: DialogAthleteAwardsBinding
    private var schoolCity = ""
    private var schoolState = ""

    /**
     * Holds the latest non-null response. Click tracking reads the school and athlete names from
     * it and sends empty strings if no response has arrived yet.
     */
    private var athleteDetailAward: AthleteDetailAward? = null

    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    companion object {
        @JvmStatic
        fun newInstance(
            careerId: String?,
            schoolColor: String?,
            schoolCity: String,
            schoolState: String
        ): AthleteAwardsFragment {
            val fragment = AthleteAwardsFragment()
            val args = Bundle()
            // These bundle keys must match the ones read in onCreate. City and state are non-null
            // here, while the career id and color may be null.
            args.putString("0", careerId)
            args.putString("5", schoolColor)
            args.putString("6", schoolCity)
            args.putString("7", schoolState)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Records the awards-home page view. The athlete, school and career values come from the
     * caller, and city is passed as a named argument.
     */
    override fun callOmnitureAthleteDetail(careerId: String,
                                          athleteName: String,
                                          schoolId: String,
                                          schoolName: String,
                                          mSharedPreferences : SharedPreferences ,
                                          fTag: String,
                                          schoolState: String?,
                                          schoolCity: String?) {
        OmnitureUtils.callOmniture(
            "awards-home",
            "career_awards",
            pageViewGuid,
            "career|awards|awards-home|",
            "awards-home",
            "",
            "",
            "",
            schoolName,
            schoolState,
            "",
            "",
            athleteName,
            schoolId,
            careerId,
            "",
            "",
            "",
            "",
            mSharedPreferences,
            city = schoolCity
        )

    }

    /**
     * The athlete and team ids come from the tapped award itself, not from the fragment's
     * careerId.
     */
    private fun callOmnitureForAwardClick(athleteAward: AthleteAward) {
        OmnitureUtils.callOmnitureForClickTracking(
            "awards-modal",
            "awards",
            "career",
            "click",
            athleteAward.awardName,
            "awards-modal",
            "career_awards",
            pageViewGuid,
            "career|awards|awards-modal|",
            "awards-modal",
            "",
            "",
            "",
            athleteDetailAward?.schoolName.orEmpty(),
            schoolState,
            "",
            "",
            athleteDetailAward?.athleteFullName.orEmpty(),
            athleteAward.teamId,
            athleteAward.athleteId,
            "",
            "",
            "",
            "",
            mSharedPreferences,
            city = schoolCity
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen before anything reads mSharedPreferences, which is lateinit.
        ObdeVexApp.mAppComponent.inject(this)
        arguments?.let {
            careerId = it.getString("0")
            schoolColor = it.getString("5")
            // City and state fall back to "" when the key is missing. careerId and schoolColor
            // stay null in that case.
            schoolCity = it.getString("6", "")
            schoolState = it.getString("7", "")
        }
        // The view model is scoped to this fragment, so it and its LiveData outlive view
        // recreation.
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[AthleteAwardsViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated with the fragment's own layoutInflater rather than the inflater
        // parameter.
        binding = FragmentAthleteAwardsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pageViewGuid = MpUtil.genPageViewGuid()
        // The click callback needs a context, so it must only fire while the fragment is attached.
        awardsAdapter = AthleteAwardsAdapter(awards) { athleteAward ->
            showAwardsBadgeDialog(requireContext(), athleteAward)
            callOmnitureForAwardClick(athleteAward)
        }
        binding.recyclerView.adapter = awardsAdapter

        observeViewModel()

        // A null careerId is sent as an empty string. The fetch runs again every time the view is
        // recreated.
        viewModel.getAwards(careerProfileId = careerId ?: "")

    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed,
        // which keeps the binding from being touched afterwards.
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        }

        // A null response is ignored, so the list keeps its previous contents. A response whose
        // athleteAwards is null empties the list.
        viewModel.athleteDetailAwardsResponse.observe(viewLifecycleOwner) { athleteDetailAward ->
            athleteDetailAward?.let {
                athleteDetailAward.also { this.athleteDetailAward = it  }
                awards.clear()
                awards.addAll(athleteDetailAward.athleteAwards ?: arrayListOf())
                // The whole list is replaced, so the entire adapter is refreshed.
                awardsAdapter?.notifyDataSetChanged()
            }

        }
    }

    private fun showAwardsBadgeDialog(context: Context, athleteAward: AthleteAward) {
        val displayRectangle = Rect()

        // If there is no activity, the rectangle stays at zero size and the dialog width comes out
        // as 0.
        activity?.window?.decorView?.getWindowVisibleDisplayFrame(displayRectangle)

        // Adjust the dialog's width ratio
        val widthRatio = 0.84f
        val dialog = Dialog(context, R.style.Dialog)
        // The dialog takes 84% of the visible width. For example, a 1080 px frame gives 907 px,
        // since 907.2 is truncated by toInt.
        dialog.window?.setLayout(
            (displayRectangle.width() * widthRatio).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Source 1 shows the detail view with name and comment, others only the badge
        if (athleteAward.awardSource == 1) {
            // Shows a circular badge, the athlete name, the comment and a school color gradient.
            val dialogAthleteAwardDetailViewBinding =
                DialogAthleteAwardDetailViewBinding.inflate(layoutInflater)
            dialog.setContentView(dialogAthleteAwardDetailViewBinding.root)
            val requestOptions = RequestOptions().circleCrop()
            Glide.with(context).load(athleteAward.badgeUrl).apply(requestOptions)
                .placeholder(R.drawable.ic_max_circular)
                .into(dialogAthleteAwardDetailViewBinding.awardImage)
            dialogAthleteAwardDetailViewBinding.athleteName.text = athleteAward.athleteName
            dialogAthleteAwardDetailViewBinding.awardComment.text = athleteAward.comments
            // The gradient is built from schoolColor, which may be null if it was not supplied.
            dialogAthleteAwardDetailViewBinding.schoolColorView.background = MpUtil.getGradientColor(requireContext(),schoolColor)
        } else {

            // This binding field is overwritten each time a non-source-1 dialog is opened.
            dialogAthleteAwardsBinding = DialogAthleteAwardsBinding.inflate(layoutInflater)
            dialog.setContentView(dialogAthleteAwardsBinding.container)

            val requestBuilder = Glide.with(context).load(athleteAward.badgeUrl)
                .placeholder(R.drawable.background_placeholder_color)
            requestBuilder.into(dialogAthleteAwardsBinding.imageView);
        }

        dialog.show()
    }

}
