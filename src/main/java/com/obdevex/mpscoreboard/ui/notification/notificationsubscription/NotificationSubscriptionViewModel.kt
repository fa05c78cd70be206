/*
 * Loads and changes the user's notification subscriptions through the inherited repository and
 * reports results to the UI by LiveData. Each public call reads the user id from shared
 * preferences, raises the loading flag, then runs the repository request in viewModelScope. Any
 * response whose body status is not 200 shows its message as a long toast, and the loading flag is
 * lowered when the coroutine ends. Only the two fetch calls publish data; add and delete report
 * through the toast and the loading flag alone.
 */
package com.obdevex.mpscoreboard.ui.notification.notificationsubscription

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdevex.mpscoreboard.model.notification.subscription.SubscriptionCategory
import com.obdevex.mpscoreboard.model.notification.subscription.SubscriptionTopic
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import com.obdevex.mpscoreboard.utils.MpUtil
import com.obdevex.mpscoreboard.viewmodel.BaseViewModel
import kotlinx.coroutines.launch

class NotificationSubscriptionViewModel: BaseViewModel() {
    // live data
    private val _loadingLD = MutableLiveData<Boolean>()
    val loading: MutableLiveData<Boolean> get() = _loadingLD

    private val _subscriptionCategoriesLD = MutableLiveData<List<SubscriptionCategory>>()
    val subscriptionCategoriesResponse: MutableLiveData<List<SubscriptionCategory>> get() = _subscriptionCategoriesLD

    private val _subscriptionTopicsLD = MutableLiveData<List<SubscriptionTopic>>()
    val subscriptionTopicsResponse: MutableLiveData<List<SubscriptionTopic>> get() = _subscriptionTopicsLD

    fun getSubscriptionCategories() {
        val userId = MpSharedPrefs.getUserId(mSharedPreferences)
        // Set before launch on the calling thread, so observers see loading before the request
        // starts.
        _loadingLD.value = true
        viewModelScope.launch {
            val subscriptionCategoriesResponse = mpRepoImpl.getSubscriptionCategories(userId)
            // A null body also fails this check, since null != 200, and the message passed is then
            // null.
            if (subscriptionCategoriesResponse.body()?.status != 200) MpUtil.showLongToast(mApp.applicationContext, subscriptionCategoriesResponse.body()?.message)
            // Published even after a non-200 status, so observers may receive null or whatever
            // data the body holds.
            _subscriptionCategoriesLD.value = subscriptionCategoriesResponse.body()?.data
            _loadingLD.value = false
        }
    }

    fun getSubscriptionTopics() {
        val userId = MpSharedPrefs.getUserId(mSharedPreferences)
        _loadingLD.value = true
        viewModelScope.launch {
            val subscriptionTopicsResponse = mpRepoImpl.getSubscriptionTopics(userId)
            if (subscriptionTopicsResponse.body()?.status != 200) MpUtil.showLongToast(mApp.applicationContext, subscriptionTopicsResponse.body()?.message)
            // As with categories, the published value may be null.
            _subscriptionTopicsLD.value = subscriptionTopicsResponse.body()?.data
            _loadingLD.value = false
        }
    }

    fun addSubscription(subscriptionTopics: List<String>) {
        val userId = MpSharedPrefs.getUserId(mSharedPreferences)
        _loadingLD.value = true
        viewModelScope.launch {
            val addSubscriptionTopicsResponse = mpRepoImpl.addSubscriptionTopics(userId, subscriptionTopics)
            // A 200 status gives no toast and no data; observers only see loading turn false.
            if (addSubscriptionTopicsResponse.body()?.status != 200) MpUtil.showLongToast(mApp.applicationContext, addSubscriptionTopicsResponse.body()?.message)
            _loadingLD.value = false
        }
    }

    fun deleteSubscription(subscriptionTopics: List<String>) {
        val userId = MpSharedPrefs.getUserId(mSharedPreferences)
        _loadingLD.value = true
        viewModelScope.launch {
            val deleteSubscriptionsResponse = mpRepoImpl.deleteSubscriptionTopics(userId, subscriptionTopics)
            if (deleteSubscriptionsResponse.body()?.status != 200) MpUtil.showLongToast(mApp.applicationContext, deleteSubscriptionsResponse.body()?.message)
            _loadingLD.value = false
        }
    }
}
