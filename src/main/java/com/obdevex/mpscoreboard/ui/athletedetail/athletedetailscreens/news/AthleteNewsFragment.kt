/*
 * Shows an athlete's news articles as an endlessly scrolling list, fetching pages by career id
 * through AthleteNewsViewModel. The fragment owns the article list that AthleteNewsAdapter
 * displays. Each response delivered through LiveData is appended to that list, and the adapter is
 * told to redraw. A scroll listener asks for the next page once the last row is visible, and a
 * flag blocks further requests until a response arrives. A spinner shows in the center while the
 * list is empty and at the bottom once rows exist.
 */
package com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.news

import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obdevex.mpscoreboard.databinding.FragmentAthleteNewsBinding
import com.obdevex.mpscoreboard.model.athletedetail.Article
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.ui.BaseFragment
import com.obdevex.mpscoreboard.utils.MpUtil

class AthleteNewsFragment : BaseFragment() {
    private var careerId: String? = null
    private var schoolColor: String? = null
    private lateinit var binding: FragmentAthleteNewsBinding
    private lateinit var viewModel: AthleteNewsViewModel
    private val articles = mutableListOf<Article>()
    private var athleteNewsAdapter: AthleteNewsAdapter? = null
    // The last response whose articles were appended, so a redelivery to a new view is skipped
    private var lastAppendedResponse: Any? = null

    private var pageViewGuid = ""

    // True while no further page request is pending
    private var loading = true

    companion object {
        @JvmStatic
        fun newInstance(careerId: String?, schoolColor: String?) : AthleteNewsFragment {
            val fragment = AthleteNewsFragment()
            val args = Bundle()
            args.putString("0", careerId)
            args.putString("5", schoolColor)
            fragment.arguments = args
            return fragment
        }
    }

    // Read from Bundle on creation
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            careerId = it.getString("0")
            schoolColor = it.getString("5")
        }
        // Scoped to this fragment, so the view model and its page counter survive view recreation
        // but not the fragment itself.
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[AthleteNewsViewModel::class.java]
        // The pager adds this same instance again with a new view model, which starts over at page 1
        articles.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAthleteNewsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new id is made for each view, and callOmnitureAthleteDetail sends it. Until the first
        // view is created it stays empty.
        pageViewGuid = MpUtil.genPageViewGuid()

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0) { // Check if we are scrolling down
                    val visibleItemCount = recyclerView.layoutManager?.childCount ?: 0
                    val totalItemCount = recyclerView.layoutManager?.itemCount ?: 0
                    val firstVisibleItemPosition = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

                    if (loading) {
                        Log.d("totalItemCount", "totalItemCount: $totalItemCount")
                        // Requests only when the last item is on screen and the count is a
                        // multiple of 25. With 5 visible rows starting at position 45 of 50, 50 >=
                        // 50 and 50 % 25 == 0, so a page is fetched. A list of 37 rows never
                        // triggers another call.
                        if (visibleItemCount + firstVisibleItemPosition >= totalItemCount && totalItemCount % 25 == 0) {
                            // Cleared before the call so that further scroll events cannot request
                            // the same page twice. The response observer sets it back.
                            loading = false

                            // Load more data
                            viewModel.getNews(careerId.orEmpty())
                        }
                    }
                }
            }
        })

        // Setup Recycler View
        athleteNewsAdapter = AthleteNewsAdapter(articles)
        binding.recyclerView.adapter = athleteNewsAdapter
        observeViewModel()
        // Requests the view model's current page, which is page 1 only when the view model is
        // fresh.
        viewModel.getNews(careerId.orEmpty())
    }

    private fun observeViewModel() {
        viewModel.loading.observe(viewLifecycleOwner) {
            // This check runs on each loading change, so the first page uses the center spinner
            // and later pages use the bottom one.
            if (articles.isEmpty()) {
                binding.progressBar.isVisible = it
            }
            else {
                binding.bottomProgressBar.isVisible = it
            }
        }
        viewModel.athleteDetailNewsResponse.observe(viewLifecycleOwner) {
            // The comparison is by identity, so a response object that was already appended is
            // skipped. A null body from the view model adds nothing.
            if (it != null && it !== lastAppendedResponse) {
                lastAppendedResponse = it
                articles.addAll(it.articles)
                athleteNewsAdapter?.notifyDataSetChanged()
            }
            // Runs for every delivery, including skipped ones, so scrolling can request again
            // after any response.
            loading = true
        }
    }

    /**
     * Sends a fixed page name and type along with the school and athlete values passed in. The
     * sport, season and article fields are sent empty.
     */
    override fun callOmnitureAthleteDetail(careerId: String,
                                           athleteName: String,
                                           schoolId: String,
                                           schoolName: String,
                                           mSharedPreferences: SharedPreferences,
                                           fTag: String,
                                           schoolState: String?,
                                           schoolCity: String?) {
        // Omniture Call
        val pageName = "news-home"

        OmnitureUtils.callOmniture(
            screenNameOrH3InDoc = pageName,
            pageType = "career_news",
            pageViewGuid = pageViewGuid,
            siteHier = "career|news|$pageName|",
            pageName = pageName,
            sportGender = "",
            sportLevel = "",
            sportName = "",
            schoolName = schoolName,
            schoolState = schoolState,
            schoolYear = "",
            season = "",
            careerName = athleteName,
            teamId = schoolId,
            playerId = careerId,
            articleId = "",
            articleTitle = "",
            articleType = "",
            filtersApplied = "",
            sharedPrefs = mSharedPreferences,
            city = schoolCity
        )
    }
}
