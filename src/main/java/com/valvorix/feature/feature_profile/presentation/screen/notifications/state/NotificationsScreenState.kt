package com.valvorix.feature.feature_profile.presentation.screen.notifications.state

import com.valvorix.common.common_models.domain.comments.UserDiscussionModel

/**
 * The notifications screen: the discussions loaded so far, the cursor of the next page, and the
 * rows the list shows.
 */
data class NotificationsScreenState(
    val discussions: List<UserDiscussionModel> = emptyList(),
    val endCursor: String = "",
    val hasNextPage: Boolean = false,
    val isLoading: Boolean = false,
    val isLoadingMore: Boolean = false,
    val items: List<Any> = emptyList(),
)
