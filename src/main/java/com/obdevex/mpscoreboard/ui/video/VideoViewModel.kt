/*
 * VideoViewModel loads video data through mpRepoImpl, which comes from BaseViewModel, and
 * publishes each result to its own LiveData for the UI to observe. Each request sets the shared
 * loading flag, starts a coroutine in viewModelScope, and writes the response data when it
 * returns. getVideoDetail is the only call that runs on the IO dispatcher. For one particular
 * streaming host it also downloads the HLS master manifest and rewrites the chosen rendition's URL
 * before publishing. The videoId field is set by the fetch calls and read later by
 * incrementVideoCount, so the order of calls matters.
 */
package com.obdevex.mpscoreboard.ui.video

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdevex.mpscoreboard.model.athletedetail.Video
import com.obdevex.mpscoreboard.model.latest.Filter
import com.obdevex.mpscoreboard.model.latest.LatestFilterRequest
import com.obdevex.mpscoreboard.model.video.ReportVideoRequest
import com.obdevex.mpscoreboard.model.video.VideoCareerReferences
import com.obdevex.mpscoreboard.model.video.VideoDetail
import com.obdevex.mpscoreboard.utils.MpUtil
import com.obdevex.mpscoreboard.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideoViewModel : BaseViewModel() {
    private val _loadingLD = MutableLiveData<Boolean>()
    private val _videoDetailLD = MutableLiveData<VideoDetail?>()
    private val _videoCareerReferencesLD = MutableLiveData<VideoCareerReferences?>()
    private val _userVideosLD = MutableLiveData<List<Video>>()
    private val _deleteVideoLD = MutableLiveData<Any>()
    private val _untagAthleteLD = MutableLiveData<Any>()
    private val _reportVideoLD = MutableLiveData<Any>()
    private val _videoBannersLD = MutableLiveData<List<VideoDetail>?>()
    /**
     * Holds the id last passed to getVideoDetail, getShortsVideoDetail or
     * getVideoCareerReferences. It stays empty until one of those runs, and incrementVideoCount
     * sends whatever it holds.
     */
    var videoId = ""

    // Shorts player
    private val _shortsVideoDetailLD = MutableLiveData<VideoDetail?>()
    /**
     * Written only through postShortsPreviousVideoId and read through shortsPrevVideoResponse.
     */
    private val shortsPrevVideoIdLd = MutableLiveData<String>()
    /**
     * The loading flag is set with setValue before the launch, so this must be called on the main
     * thread. Inside the IO coroutine every update uses postValue instead. Every branch clears
     * loading and posts videoDetail, rewritten or not.
     */
    fun getVideoDetail(videoId: String) {
        _loadingLD.value = true
        this.videoId = videoId
        viewModelScope.launch(Dispatchers.IO) {
            val response = mpRepoImpl.getVideoDetail(videoId)
            val videoDetail = response.body()?.data
            if (response.isSuccessful) {
                val renditions = videoDetail?.renditions
                val selectedRendition = MpUtil.getBestRendition(renditions)
                val url = selectedRendition?.streamingUrl ?: ""
                // Only URLs on this host get the manifest rewrite. Any other URL, including the
                // empty fallback, is posted unchanged.
                if (url.contains("https://canhls.cbsaavideo.com")) {
                    val response = mpRepoImpl.downloadFile(selectedRendition?.streamingUrl ?: "")
                    // If downloadFile returns null, the rewrite is skipped but the detail is still
                    // posted below.
                    if (response != null) {
                        val inputStream = response.body()?.byteStream()
                        val list: MutableList<String> = mutableListOf()
                        var string = ""
                        // Collect the playlist lines of the master manifest
                        inputStream?.bufferedReader()?.lines()?.forEach {
                            // The match is case-insensitive. After the loop, string holds the last
                            // matching line.
                            if (it.contains(".m3u8", true)) {
                                string = it
                                list.add(it)
                            }
                        }
                        // Picks the second-to-last playlist line when there are at least two. With
                        // lines a, b and c, lastIndex is 2, so index 1 gives b. With one line,
                        // index -1 gives null and that single line is kept. With none, string
                        // stays blank and no rewrite happens.
                        list.getOrNull(list.lastIndex - 1)?.let {
                            string = it
                        }
                        if (string.isNotBlank()) {
                            // The manifest line is appended directly after the host, so it is
                            // treated as a root-relative path.
                            selectedRendition?.streamingUrl =
                                "https://canhls.cbsaavideo.com$string"
                            // Moves the rewritten rendition to index 0 of the mutable renditions
                            // list and stores the list back on the detail.
                            if (renditions != null && selectedRendition != null) {
                                renditions.remove(selectedRendition)
                                renditions.add(0, selectedRendition)
                                videoDetail?.renditions = renditions
                            }
                        }
                        Log.d("VideoViewModel: ", "string: $list")
                    }
                    _loadingLD.postValue(false)
                    _videoDetailLD.postValue(videoDetail)
                } else {
                    _loadingLD.postValue(false)
                    _videoDetailLD.postValue(videoDetail)
                }
            } else {
                MpUtil.handleError(
                    mApp,
                    mGson,
                    response.errorBody()
                ) {}
                _loadingLD.postValue(false)
                _videoDetailLD.postValue(videoDetail)
            }
        }
    }

    val videoDetailResponse: MutableLiveData<VideoDetail?>
        get() = _videoDetailLD

    /*
    *API call for shorts video detial
    * */
    fun getShortsVideoDetail(videoId: String) {
        _loadingLD.value = true
        this.videoId = videoId
        // Runs on the main dispatcher, so setValue is used directly. There is no success check:
        // loading is cleared first, then the body's data is published, or null if there is no
        // body.
        viewModelScope.launch {
            val response = mpRepoImpl.getVideoDetail(videoId)
            _loadingLD.value = false
            _shortsVideoDetailLD.value = response.body()?.data
        }
    }

    val shortsVideoDetailResponse: MutableLiveData<VideoDetail?>
        get() = _shortsVideoDetailLD

    fun getVideoCareerReferences(videoId: String) {
        _loadingLD.value = true
        this.videoId = videoId
        // Like the shorts call, this has no error handling. Whatever the body carries, possibly
        // null, is published.
        viewModelScope.launch {
            val response = mpRepoImpl.getVideoCareerReferences(videoId)
            _videoCareerReferencesLD.value = response.body()?.data
            _loadingLD.value = false
        }
    }

    fun incrementVideoCount() {
        // The return value is ignored, and the id sent is the stored videoId, not one passed in.
        viewModelScope.launch {
            mpRepoImpl.incrementVideoCount(videoId)
        }
    }

    val videoCareerReferencesResponse: MutableLiveData<VideoCareerReferences?>
        get() = _videoCareerReferencesLD

    fun getUserVideos() {
        _loadingLD.value = true
        viewModelScope.launch {
            val response = mpRepoImpl.getUserVideos()
            // Success is judged by the status field inside the body, not by the HTTP code. On
            // failure, the error body goes to MpUtil.handleError with an empty callback and the
            // result LiveData keeps its old value. Loading is cleared in both cases.
            if (response.body()?.status == 200) {
                _userVideosLD.value = response.body()?.data
            } else {
                MpUtil.handleError(
                    mApp,
                    mGson,
                    response.errorBody()
                ) {}
            }
            _loadingLD.value = false
        }
    }

    val userVideosResponse: MutableLiveData<List<Video>>
        get() = _userVideosLD

    fun deleteVideo(videoId: String) {
        _loadingLD.value = true
        viewModelScope.launch {
            // Same status check and error path as getUserVideos. Observers receive the untyped
            // data payload.
            val response = mpRepoImpl.deleteVideo(videoId)
            if (response.body()?.status == 200) {
                _deleteVideoLD.value = response.body()?.data
            } else {
                MpUtil.handleError(
                    mApp,
                    mGson,
                    response.errorBody()
                ) {}
            }
            _loadingLD.value = false
        }
    }

    val deleteVideoResponse: MutableLiveData<Any>
        get() = _deleteVideoLD

    fun untagAthlete(videoId: String, careerId: String) {
        _loadingLD.value = true
        viewModelScope.launch {
            // Same status check and error path as getUserVideos.
            val response = mpRepoImpl.untagAthleteFromVideo(videoId, careerId)
            if (response.body()?.status == 200) {
                _untagAthleteLD.value = response.body()?.data
            } else {
                MpUtil.handleError(
                    mApp,
                    mGson,
                    response.errorBody()
                ) {}
            }
            _loadingLD.value = false
        }
    }

    val untagAthleteResponse: MutableLiveData<Any>
        get() = _untagAthleteLD

    fun reportVideo(videoId: String, reportVideoRequest: ReportVideoRequest) {
        _loadingLD.value = true
        viewModelScope.launch {
            // Same status check and error path as getUserVideos.
            val response = mpRepoImpl.reportVideo(videoId, reportVideoRequest)
            if (response.body()?.status == 200) {
                _reportVideoLD.value = response.body()?.data
            } else {
                MpUtil.handleError(
                    mApp,
                    mGson,
                    response.errorBody()
                ) {}
            }
            _loadingLD.value = false
        }
    }

    val reportVideoResponse: MutableLiveData<Any>
        get() = _reportVideoLD

    fun getVideoBanners(contestId: String?) {
        _loadingLD.value = true
        viewModelScope.launch {
            // Asks for 10 banners. A null contestId is passed through to the repository as it is.
            val response = mpRepoImpl.getVideoBanners(10,contestId)
            _videoBannersLD.value = response.body()?.data
            _loadingLD.value = false
        }
    }

    fun getVideoBannersByFilters(filter: List<Filter>?) {
        _loadingLD.value = true
        viewModelScope.launch {
            // Given filters are copied into a fresh mutable list. A null argument falls back to
            // MpUtil's sample filters.
            val requestFilters =
                if (filter != null) mutableListOf<Filter>().apply { addAll(filter) } else MpUtil.getLatestTabSampleFilters(
                    ""
                )
            val reqBody = LatestFilterRequest(requestFilters)
            val response =
                mpRepoImpl.getVideoBannersByFilters(10, reqBody)
            // Both banner methods write the same LiveData, so whichever response arrives last is
            // what observers see.
            _videoBannersLD.value = response.body()?.data
            _loadingLD.value = false
        }
    }

    val videoBannersResponse: MutableLiveData<List<VideoDetail>?>
        get() = _videoBannersLD

    fun shortsPrevVideoResponse(): MutableLiveData<String> {
        return shortsPrevVideoIdLd
    }

    fun postShortsPreviousVideoId(prevVideoId: String) {
        // Uses postValue, so any thread may call this. If several values are posted before the
        // main thread runs, observers see only the last one.
        shortsPrevVideoIdLd.postValue(prevVideoId)
    }

    /**
     * One flag is shared by every request, so with overlapping calls the first one to finish
     * clears it while the others may still be running.
     */
    val loading: MutableLiveData<Boolean>
        get() = _loadingLD
}
