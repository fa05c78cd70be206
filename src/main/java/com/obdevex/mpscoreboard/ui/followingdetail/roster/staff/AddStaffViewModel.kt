/*
 * Sends add, update and delete requests for a school's sport-season staff through the repository
 * and publishes each response body on LiveData. Every call first sets loading to true, then
 * launches a coroutine in viewModelScope, posts the body and sets loading back to false. Add and
 * update both post to addStaffResponse, so an observer of that field cannot tell which call
 * produced a value. Delete posts to deleteStaffResponse instead. No status check is done here, so
 * observers must read the body themselves.
 */
package com.obdevex.mpscoreboard.ui.followingdetail.roster.staff

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdevex.mpscoreboard.model.MpBaseResponse
import com.obdevex.mpscoreboard.model.UpdateItems
import com.obdevex.mpscoreboard.model.roster.coach.AddStaffRequest
import com.obdevex.mpscoreboard.model.roster.coach.Permission
import com.obdevex.mpscoreboard.viewmodel.BaseViewModel
import kotlinx.coroutines.launch

class AddStaffViewModel : BaseViewModel() {

   private val _loadingLD: MutableLiveData<Boolean> = MutableLiveData()
   val loading:MutableLiveData<Boolean> get()=_loadingLD
    private var _addStaffLD: MutableLiveData<MpBaseResponse<Any>> = MutableLiveData()
    val addStaffResponse:MutableLiveData<MpBaseResponse<Any>> get()= _addStaffLD
    private var _deleteStaffLD: MutableLiveData<MpBaseResponse<Any>> = MutableLiveData()
    val deleteStaffResponse:MutableLiveData<MpBaseResponse<Any>> get()= _deleteStaffLD

    /**
     * Replaces whatever permissions the caller set on the request with three fixed permission
     * entries. The caller's request object is changed in place before it is sent.
     */
    fun addStaff(schoolId:String?,
                 sportSeasonId:String?,
                 addStaffRequest: AddStaffRequest) {

        // Fixed set of permission ids assigned to every new staff member
        val tempList = arrayListOf<Permission>(Permission("20b19769-89e9-45d3-947d-95fcfe3ad4dc"))
        tempList.add(Permission("b1b50ac7-56c2-4cee-b177-e6eae284817f"))
        tempList.add(Permission("a80c8e18-f4e0-46c8-a509-6d47489d512d"))
        addStaffRequest.permissions = tempList

        _loadingLD.value = true
        viewModelScope.launch {
            // Null school, season or staff ids become empty strings here and in the other calls.
            val response = mpRepoImpl.addStaff(schoolId.orEmpty(), sportSeasonId.orEmpty(), addStaffRequest)
            // The body is posted as is. A missing body reaches observers as null.
            _addStaffLD.value = response.body()
            _loadingLD.value = false
        }
    }

    fun updateStaff(schoolId:String?,
                 sportSeasonId:String?,
                 staffId: String?,
                 updateItems: ArrayList<UpdateItems>) {

        _loadingLD.value = true
        viewModelScope.launch {
            val response = mpRepoImpl.updateStaff(schoolId.orEmpty(), sportSeasonId.orEmpty(), staffId.orEmpty(), updateItems)
            // Shares addStaffResponse with addStaff, so one screen observer can handle both add
            // and update results.
            _addStaffLD.value = response.body()
            _loadingLD.value = false
        }
    }

    fun deleteStaff(schoolId:String?, sportSeasonId:String?, staffId:String?) {
        _loadingLD.value = true
        viewModelScope.launch {
            val response = mpRepoImpl.deleteStaff(schoolId.orEmpty(), sportSeasonId.orEmpty(), staffId.orEmpty())
            // Delete results go to their own LiveData, kept apart from the add and update results.
            _deleteStaffLD.value = response.body()
            _loadingLD.value = false
        }
    }

}
