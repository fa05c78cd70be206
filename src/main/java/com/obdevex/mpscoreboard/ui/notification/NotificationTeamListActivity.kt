/*
 * Shows the notification settings hub, with the followed teams in a list, a summary of favorite
 * athletes and how many have notifications on, and a count of active subscription topics. onCreate
 * injects dependencies, builds the two view models and asks for favorites. Each observer copies
 * its LiveData result into a local list and redraws its section. onResume reads the system
 * notification permission again, redraws both sections from the cached lists and reloads
 * subscription categories. The categories observer then requests the user's topics, so the active
 * count is always computed against a fresh category list.
 */
package com.obdevex.mpscoreboard.ui.notification

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModelProvider
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ActivityNotificationTeamListBinding
import com.obdevex.mpscoreboard.model.favorites.AthleteModel
import com.obdevex.mpscoreboard.model.favorites.Team
import com.obdevex.mpscoreboard.model.notification.subscription.SubscriptionTopic
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.ui.following.FollowingViewModel
import com.obdevex.mpscoreboard.ui.notification.notificationsubscription.NotificationSubscriptionActivity
import com.obdevex.mpscoreboard.ui.notification.notificationsubscription.NotificationSubscriptionViewModel
import com.obdevex.mpscoreboard.ui.search.SearchActivity
import com.obdevex.mpscoreboard.ui.setting.FollowingTeamAdapter
import com.obdevex.mpscoreboard.utils.MpUtil
import javax.inject.Inject

class NotificationTeamListActivity : AppCompatActivity() {

    companion object {
        /**
         * Opens this screen with a plain explicit intent and no extras.
         */
        fun start(context: Context) = with(context) {
            startActivity(Intent(this, NotificationTeamListActivity::class.java))
        }
    }

    /**
     * Filled by the component injection in onCreate, which runs before onResume reads it for
     * analytics.
     */
    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    /**
     * Local copies of observed results, kept so onResume can redraw without waiting for new data.
     */
    private val athletes: MutableList<AthleteModel> = ArrayList()
    private val teams: MutableList<Team> = ArrayList()
    /**
     * Every topic from every category, flattened, and used as the denominator of the active count.
     */
    private val subscriptionTopics: MutableList<SubscriptionTopic> = ArrayList()
    /**
     * Topics the user is subscribed to, matched against subscriptionTopics by id.
     */
    private val selectedSubscriptionTopics: MutableList<SubscriptionTopic> = ArrayList()
    private var followingTeamAdapter: FollowingTeamAdapter? = null
    private lateinit var mPageViewGuid: String
    lateinit var viewModel: FollowingViewModel
    private lateinit var notificationSubscriptionViewModel: NotificationSubscriptionViewModel
    private lateinit var binding: ActivityNotificationTeamListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ObdeVexApp.mAppComponent.inject(this)
        mPageViewGuid = MpUtil.genPageViewGuid()
        binding = ActivityNotificationTeamListBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this).get(FollowingViewModel::class.java)
        notificationSubscriptionViewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[NotificationSubscriptionViewModel::class.java]
        setContentView(binding.root)
        // The adapter must exist before observers run, since handleTeamResponse reaches it through
        // safe calls that would silently do nothing otherwise.
        init()

        viewModel.getUserFavorites()
        viewModel.getUserFavoritesAthletes()

        observeViewModels()
        setOnClickListeners()
    }

    private fun init() {
        // At this point the switch still holds its layout default, and handleTeamResponse later
        // pushes the real state through updateNotification.
        followingTeamAdapter = FollowingTeamAdapter(binding.enablePushNotification.isChecked) {
            NotificationDetailActivity.start(this, it)
        }

        binding.recyclerView.adapter = followingTeamAdapter
    }

    override fun onResume() {
        super.onResume()
        callOmniture()
        // This is read on every resume because the switch sends the user to system settings, where
        // the permission may have changed.
        binding.enablePushNotification.isChecked = NotificationManagerCompat.from(this).areNotificationsEnabled()
        // Both sections are redrawn from the cached lists so their counts follow the new
        // permission state.
        handleTeamResponse()
        handleAthleteResponse()

        notificationSubscriptionViewModel.getSubscriptionCategories()
    }

    private fun setOnClickListeners() {
        binding.close.setOnClickListener {
            onBackPressed()
        }

        binding.subscriptionContainer.setOnClickListener {
            NotificationSubscriptionActivity.start(this)
        }

        binding.athleteContainer.setOnClickListener {
            // The message equals the empty-state text only when athletes is empty, so the list
            // screen opens only when there are favorites.
            if (binding.athletesMsg.text != getString(R.string.notification_athlete_msg))
                startActivity(Intent(this, NotificationAthleteActivity::class.java))
        }

        binding.addAthlete.setOnClickListener {
            SearchActivity.startForAthletes(this)
        }

        binding.addTeam.setOnClickListener {
            SearchActivity.start(this)
        }

        // A click listener is used rather than a checked listener, and the tap only opens
        // settings, since onResume overwrites the checked state from the system.
        binding.enablePushNotification.setOnClickListener {
            openAllowNotificationScreen()
        }
    }

    private fun openAllowNotificationScreen() {
        // EXTRA_APP_PACKAGE points the settings screen at this app's own page.
        startActivity(Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(Settings.EXTRA_APP_PACKAGE, packageName))
    }

    private fun observeViewModels() {
        viewModel.userFavoritesTeamsResponse.observe(this) {
            teams.clear()
            teams.addAll(it)
            handleTeamResponse()
        }

        viewModel.userFavoritesAthletesResponse.observe(this) {
            athletes.clear()
            athletes.addAll(it)
            handleAthleteResponse()
        }

        notificationSubscriptionViewModel.subscriptionCategoriesResponse.observe(this) { subscriptionCategories ->
            if (subscriptionCategories != null) {
                subscriptionTopics.clear()
                for (subscriptionCategory in subscriptionCategories) {
                    for (subscriptionTopic in subscriptionCategory.subscriptionTopics) {
                        subscriptionTopics.add(subscriptionTopic)
                    }
                }
            }
            // Requesting here ensures the count below runs after the category list has been
            // filled.
            notificationSubscriptionViewModel.getSubscriptionTopics()
        }

        notificationSubscriptionViewModel.subscriptionTopicsResponse.observe(this) { subscriptionTopics ->
            if (subscriptionTopics != null) {
                selectedSubscriptionTopics.clear()
                selectedSubscriptionTopics.addAll(subscriptionTopics)
                // For example, with 5 category topics and selected ids matching 2 of them, the
                // text reads "2 of 5 active". The break keeps repeated selected ids from counting
                // twice.
                var count = 0
                for (topic in this.subscriptionTopics) {
                    for (temp in selectedSubscriptionTopics) {
                        if (temp.subscriptionTopicId == topic.subscriptionTopicId) {
                            count++
                            break
                        }
                    }
                }
                binding.subscriptionsMsg.text = "$count of ${this.subscriptionTopics.size} active"
            }
        }
    }

    private fun handleAthleteResponse() {
        var enabledCount = 0
        // When system notifications are off, enabledCount stays 0 whatever the athletes' settings
        // say.
        if (binding.enablePushNotification.isChecked) {
            for (athlete in athletes) {
                // Only the first notification setting of each athlete is checked.
                if (athlete.notificationSettings!=null &&
                    athlete.notificationSettings!!.isNotEmpty() &&
                    athlete.notificationSettings!![0] != null && athlete.notificationSettings!![0]!!.isEnabledForApp) {
                    enabledCount++
                }
            }
        }
        if (athletes.isEmpty()) {
            binding.athletesMsg.text = getString(R.string.notification_athlete_msg)
            binding.manageAthleteNotifications.visibility = View.GONE
            binding.athletesNotificationCount.visibility = View.GONE

        } else {
            binding.athletesMsg.text = getString(R.string.notification_athletes_msg)
            binding.manageAthleteNotifications.visibility = View.VISIBLE
            binding.athletesNotificationCount.visibility = View.VISIBLE
            // For example, 1 athlete gives "1 favorite, 0 with notifications", and 3 athletes with
            // 2 enabled give "3 favorites, 2 with notifications".
            binding.athletesNotificationCount.text = "${athletes.size}${if (athletes.size < 2) " favorite, " else " favorites, "}${enabledCount} with notifications"
        }
    }

    private fun handleTeamResponse() {
        followingTeamAdapter?.submitList(teams)
        if (teams.isEmpty()) {
            binding.teamsMsg.text = getString(R.string.notification_no_team_msg)
        } else {
            binding.teamsMsg.text = getString(R.string.notification_team_msg)
        }
        // This passes the current permission state to the adapter before the rebind.
        followingTeamAdapter?.updateNotification(binding.enablePushNotification.isChecked)
        // This forces every row to rebind so the notification flag shows even when the team list
        // itself is unchanged.
        followingTeamAdapter?.notifyDataSetChanged()
    }

    /**
     * Reports a page view with fixed page names and this screen's guid. The trailing positional
     * arguments are passed as empty strings.
     */
    private fun callOmniture() {
        val accessState = "membership"
        val propVar = "$accessState|notifications|notifications-home|"
        val pageNameVar = "notifications-home"
         OmnitureUtils.callOmniture(
        pageNameVar,
                accessState,
                mPageViewGuid,
                propVar,
                pageNameVar,
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                 "",
                 "",
                 "",
                 "",
                 mSharedPreferences)
    }
}
