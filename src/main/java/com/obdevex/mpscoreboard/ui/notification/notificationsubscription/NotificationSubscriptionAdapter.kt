/*
 * Binds each topic in the activity's full list to a row with its name, frequency and description,
 * checked when the topic's id is in the subscribed list. Both lists are read live at bind time, so
 * the adapter relies on its owner to call refreshes. Taps report the bound check state through the
 * callback instead of changing any state here.
 */
package com.obdevex.mpscoreboard.ui.notification.notificationsubscription

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obdevex.mpscoreboard.databinding.ItemNotificationSubstiptionCategoriesBinding
import com.obdevex.mpscoreboard.model.notification.subscription.SubscriptionTopic
import java.util.Locale

class NotificationSubscriptionAdapter(
    private val subscriptionTopics: List<SubscriptionTopic>,
    private val selectedSubscriptionTopics: List<SubscriptionTopic>,
    private val onItemClick: (isChecked: Boolean, subscriptionTopic: SubscriptionTopic) -> Unit,
) :
    RecyclerView.Adapter<NotificationSubscriptionAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemNotificationSubstiptionCategoriesBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return ViewHolder(binding, onItemClick = onItemClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val subscriptionTopic = subscriptionTopics[position]
        holder.bind(subscriptionTopic, selectedSubscriptionTopics)
    }

    override fun getItemCount() = subscriptionTopics.size

    class ViewHolder(
        private val binding: ItemNotificationSubstiptionCategoriesBinding,
        private val onItemClick: (Boolean, SubscriptionTopic) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(subscriptionTopic: SubscriptionTopic, selectedSubscriptionTopics: List<SubscriptionTopic>) {
            binding.name.text = subscriptionTopic.displayName
            // A frequency of Daily becomes "(daily)". Locale.ROOT keeps the lowercasing the same
            // whatever the device locale.
            binding.frequency.text = "(${subscriptionTopic.frequency})".lowercase(Locale.ROOT)
            binding.description.text = subscriptionTopic.description
            // Compares by id, so a subscribed topic is recognised even when it is a different
            // object.
            binding.name.isChecked = selectedSubscriptionTopics.any {
                it.subscriptionTopicId == subscriptionTopic.subscriptionTopicId
            }

            // The listener is reset on every bind, so it captures the topic this row currently
            // shows.
            itemView.rootView.setOnClickListener {
                onItemClick(binding.name.isChecked, subscriptionTopic)
            }
        }
    }
}
