/*
 * Models a notification subscription category that carries its own list of SubscriptionTopic
 * entries; as a data class, equality compares every field, including that list.
 */
package com.obdevex.mpscoreboard.model.notification.subscription

data class SubscriptionCategory(
    val createdOn: String,
    val description: String,
    val displayOrder: Int,
    val frequency: String,
    val isEnabled: Boolean,
    val name: String,
    val roleCode: String,
    val subscriptionCategoryId: String,
    val subscriptionTopics: List<SubscriptionTopic>,
    val updatedOn: String
)
