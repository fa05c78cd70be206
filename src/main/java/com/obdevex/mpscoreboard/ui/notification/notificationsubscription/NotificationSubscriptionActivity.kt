/*
 * Shows notification topics and lets the user subscribe to or unsubscribe from each one. On
 * creation it builds the adapter over two lists it owns: all topics, and the subscribed subset. It
 * then observes the view model and requests both lists. Category responses are flattened into the
 * topic list, and topic responses replace the subscribed subset. Each change ends in a full
 * adapter refresh. A tap asks the view model to add or delete that one topic and updates the
 * subscribed subset at once, without waiting for the request's result.
 */
package com.obdevex.mpscoreboard.ui.notification.notificationsubscription

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.databinding.ActivityNotificationSubscriptionBinding
import com.obdevex.mpscoreboard.model.notification.subscription.SubscriptionTopic
import com.obdevex.mpscoreboard.utils.MpUtil
import javax.inject.Inject

class NotificationSubscriptionActivity : AppCompatActivity() {
    private lateinit var binding: ActivityNotificationSubscriptionBinding

    @Inject
    lateinit var mSharedPreferences: SharedPreferences
    private var notificationSubscriptionAdapter: NotificationSubscriptionAdapter? = null
    private lateinit var viewModel: NotificationSubscriptionViewModel
    /**
     * Both lists go to the adapter by reference, so they are changed in place and never
     * reassigned. The adapter sees a change only after notifyDataSetChanged.
     */
    private val subscriptionTopics = ArrayList<SubscriptionTopic>()
    private val selectedSubscriptionTopics = ArrayList<SubscriptionTopic>()
    private var mPageViewGuid: String? = null

    companion object {
        fun start(context: Context) = with(context) {
            startActivity(Intent(this, NotificationSubscriptionActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ObdeVexApp.mAppComponent.inject(this)
        mPageViewGuid = MpUtil.genPageViewGuid()
        binding = ActivityNotificationSubscriptionBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[NotificationSubscriptionViewModel::class.java]
        setContentView(binding.root)

        // init runs first so the adapter is attached before the observers and requests start
        // filling the shared lists.
        init()
        observeViewModels()
        callApis()
    }

    private fun init() {
        notificationSubscriptionAdapter = NotificationSubscriptionAdapter(
            subscriptionTopics,
            selectedSubscriptionTopics,
        ) { isChecked, subscriptionTopic ->
            val tempSubscriptionTopics = arrayListOf<String>(subscriptionTopic.subscriptionTopicId)
            // A checked topic is being switched off, an unchecked one switched on
            if (isChecked) {
                Log.d(
                    "SubscriptionAdapter",
                    "subscriptionTopicId " + subscriptionTopic.subscriptionTopicId + ", tempSubscriptionTopics: " + tempSubscriptionTopics,
                )
                viewModel.deleteSubscription(tempSubscriptionTopics)
                // Matches by id, not by object, because subscribed topics come from a separate
                // response and may be different instances from the category topics.
                selectedSubscriptionTopics.removeIf { it.subscriptionTopicId == subscriptionTopic.subscriptionTopicId }
            } else {
                Log.d(
                    "SubscriptionAdapter",
                    "subscriptionTopicId " + subscriptionTopic.subscriptionTopicId + ", tempSubscriptionTopics: " + tempSubscriptionTopics,
                )
                viewModel.addSubscription(tempSubscriptionTopics)
                selectedSubscriptionTopics.add(subscriptionTopic)
            }

            // Redraws every row so each checkbox reflects the updated subset.
            notificationSubscriptionAdapter?.notifyDataSetChanged()
        }

        binding.recyclerView.adapter = notificationSubscriptionAdapter
        setOnClickListeners()
    }

    private fun observeViewModels() {
        viewModel.loading.observe(this) { isLoading ->
            binding.run {
                progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
                recyclerView.visibility = if (isLoading) View.GONE else View.VISIBLE
            }
        }

        viewModel.subscriptionCategoriesResponse.observe(this) { subscriptionCategories ->
            if (subscriptionCategories != null) {
                subscriptionTopics.clear()
                // Each topic copies its category's frequency, so a category with frequency Weekly
                // gives all its topics Weekly for the row to show.
                for (category in subscriptionCategories) {
                    for (topic in category.subscriptionTopics) {
                        topic.frequency = category.frequency
                        subscriptionTopics.add(topic)
                    }
                }
                notificationSubscriptionAdapter?.notifyDataSetChanged()
            }
        }

        viewModel.subscriptionTopicsResponse.observe(this) { subscriptionTopics ->
            if (subscriptionTopics != null) {
                // The subset is replaced wholesale, so any toggles applied before this response
                // arrives are overwritten.
                selectedSubscriptionTopics.clear()
                selectedSubscriptionTopics.addAll(subscriptionTopics)
                notificationSubscriptionAdapter?.notifyDataSetChanged()
            }
        }
    }

    private fun callApis() {
        // The two requests are independent and either may return first. Each observer refreshes
        // the list on its own.
        viewModel.getSubscriptionCategories()
        viewModel.getSubscriptionTopics()
    }

    private fun setOnClickListeners() {
        binding.apply {
            close.setOnClickListener {
                onBackPressed()
            }
        }
    }
}
