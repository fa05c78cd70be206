/*
 * Holds one subscription topic's display data; only frequency is mutable, and changing it also
 * changes the data class's equals and hashCode.
 */
package com.obdevex.mpscoreboard.model.notification.subscription

data class SubscriptionTopic(
    val bannerImageUrl: String,
    val categoryId: String,
    val createdOn: String,
    val description: String,
    val displayName: String,
    val displayOrder: Int,
    val isEnabled: Boolean,
    val isFeatured: Boolean,
    val previewImageUrl: String,
    val subscriptionTopicId: String,
    val systemName: String,
    val updatedOn: String,
    var frequency: String
)
