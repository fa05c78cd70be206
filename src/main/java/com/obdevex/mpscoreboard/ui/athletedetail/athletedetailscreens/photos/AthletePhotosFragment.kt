/*
 * Hosts the athlete's photo tab. It reads a career id from its arguments, asks
 * AthletePhotosViewModel for that career's photos, and shows them grouped through
 * AthleteGroupedPhotosAdapter while a progress bar follows the loading flag. The fragment owns
 * groupedPhotos and hands the same list object to the adapter, so the observer refills it in place
 * and then notifies the adapter. The calls run in the order onCreate, onCreateView, onViewCreated,
 * so the view model exists and the binding is inflated before observeViewModel runs.
 */
package com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.photos

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.obdevex.mpscoreboard.databinding.FragmentAthletePhotosBinding
import com.obdevex.mpscoreboard.model.athletedetail.GroupedPhoto
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.ui.BaseFragment
import com.obdevex.mpscoreboard.utils.MpUtil

class AthletePhotosFragment : BaseFragment() {
    private var careerId: String? = null
    private var schoolColor: String? = null

    private lateinit var viewModel: AthletePhotosViewModel
    private lateinit var binding: FragmentAthletePhotosBinding

    private var athleteGroupedPhotoAdapter: AthleteGroupedPhotosAdapter? = null
    private val groupedPhotos = mutableListOf<GroupedPhoto>()

    /**
     * Set anew each time the view is created and passed to the page-view call, so that call sends
     * an empty id if it runs before onViewCreated.
     */
    private var pageViewGuid: String = ""

    override fun callOmnitureAthleteDetail(
            careerId: String,
            athleteName: String,
            schoolId: String,
            schoolName: String,
            mSharedPreferences: SharedPreferences,
            fTag: String,
            schoolState: String?,
            schoolCity: String?
    ) {

        OmnitureUtils.callOmniture(
                "photos-home",
                "career_photos",
                pageViewGuid,
                "career|photos|photos-home|",
                "photos-home",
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
                "",
                schoolCity
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // These keys must match the ones newInstance writes.
            careerId = it.getString("0")
            schoolColor = it.getString("5")
        }
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[AthletePhotosViewModel::class.java]
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentAthletePhotosBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to the fragment, but the photos are fetched again on every view
        // creation, so coming back to this view reloads them.
        pageViewGuid = MpUtil.genPageViewGuid()
        athleteGroupedPhotoAdapter = AthleteGroupedPhotosAdapter(groupedPhotos)
        binding.recyclerView.adapter = athleteGroupedPhotoAdapter
        observeViewModel()

        viewModel.getPhotos(careerId ?: "")
    }

    private fun observeViewModel() {
        viewModel.loading.observe(viewLifecycleOwner, {
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
        })
        viewModel.athleteDetailPhotosResponse.observe(viewLifecycleOwner, {
            // A null value, such as a response with no body, is skipped and leaves the current
            // photos on screen.
            it?.let { photo ->
                groupedPhotos.clear()
                groupedPhotos.addAll(photo.groupedPhotos)
                athleteGroupedPhotoAdapter?.apply {
                    // The adapter holds this same list, so it already sees the new content; this
                    // call makes it rebind every row.
                    notifyDataSetChanged()
                }
            }
        })
    }

    companion object {
        @JvmStatic
        fun newInstance(careerId: String?, schoolColor: String?) =
                AthletePhotosFragment().apply {
                    arguments = Bundle().apply {
                        putString("0", careerId)
                        putString("5", schoolColor)
                    }
                }
    }
}
