/*
 * Holds school and college search state for the UI. Each fetch launches a coroutine in
 * viewModelScope, calls mpRepoImpl, and puts the result into a private MutableLiveData that a
 * getter exposes. getSchoolDetail and both getColleges overloads share one loading flag. It is set
 * true before the request and false once the response returns. When the body has no data, a long
 * toast shows the body's message. Both college overloads write to the same LiveData, so the call
 * that finishes last sets its value.
 */
package com.obdevex.mpscoreboard.ui.search.searchschool

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdevex.mpscoreboard.model.athletedetail.CollegeInterest
import com.obdevex.mpscoreboard.model.search.schoolsearch.School
import com.obdevex.mpscoreboard.model.search.schoolsearch.SchoolDetail
import com.obdevex.mpscoreboard.utils.MpUtil
import com.obdevex.mpscoreboard.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SchoolSearchViewModel : BaseViewModel() {
    private var _schoolResponseLD = MutableLiveData<List<School>>()
    /**
     * Returns the same LiveData instance at once. The list arrives later on the main thread, after
     * the repository call runs on Dispatchers.IO.
     */
    fun getSchoolsResponse(schoolId: String = ""): MutableLiveData<List<School>> {
        viewModelScope.launch {
            val schoolList = withContext(Dispatchers.IO) {
                mpRepoImpl.getSchools(schoolId)
            }
            _schoolResponseLD.value = schoolList
        }
        return _schoolResponseLD
    }

    private val _schoolDetailLD = MutableLiveData<SchoolDetail?>()
    private val _collegesLD = MutableLiveData<List<CollegeInterest?>?>()
    /**
     * One flag for all three loaders, so its value reflects whichever call changed it last.
     */
    private val _loadingLD = MutableLiveData<Boolean?>()
    fun getSchoolDetail(schoolId: String) {
        _loadingLD.value = true
        viewModelScope.launch {
            val response = mpRepoImpl.getSchoolDetail(schoolId)
            _loadingLD.value = false
            // A null body or null data both lead to the toast branch.
            if (response.body()?.data != null) {
                _schoolDetailLD.value = response.body()?.data
            } else {
                MpUtil.showLongToast(
                    mApp.applicationContext,
                    "${response.body()?.message}"
                )
            }
        }
    }

    fun getColleges() {
        _loadingLD.value = true
        viewModelScope.launch {
            val response = mpRepoImpl.getColleges()
            _loadingLD.value = false
            if (response.body()?.data != null) {
                _collegesLD.value = response.body()?.data
            } else {
                MpUtil.showLongToast(
                    mApp.applicationContext,
                    "${response.body()?.message}"
                )
            }
        }
    }

    /**
     * Follows the same flow as the no-argument overload but passes searchText to the repository.
     */
    fun getColleges(searchText: String) {
        _loadingLD.value = true
        viewModelScope.launch {
            val response = mpRepoImpl.getColleges(searchText)
            _loadingLD.value = false
            if (response.body()?.data != null) {
                _collegesLD.value = response.body()?.data
            } else {
                MpUtil.showLongToast(
                    mApp.applicationContext,
                    "${response.body()?.message}"
                )
            }
        }

    }

    /**
     * These getters hand out the mutable LiveData itself rather than a read-only view.
     */
    val schoolDetailResponse: MutableLiveData<SchoolDetail?>
        get() = _schoolDetailLD

    val collegeResponse: MutableLiveData<List<CollegeInterest?>?>
        get() = _collegesLD

    val loadingResponse: MutableLiveData<Boolean?>
        get() = _loadingLD
}
