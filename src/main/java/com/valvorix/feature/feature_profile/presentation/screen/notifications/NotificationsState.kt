/*
 * Holds no data between calls. Each call rebuilds the rows from the list it is given, and
 * NotificationsReducer calls mapItems whenever its discussions change.
 */
package com.valvorix.feature.feature_profile.presentation.screen.notifications

import com.valvorix.common.common_models.domain.EmptyItem
import com.valvorix.common.common_models.domain.comments.UserDiscussionModel
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.feature.feature_profile.R
import com.valvorix.feature.feature_profile.presentation.screen.notifications.state.model.DiscussionItem
import com.valvorix.feature.feature_profile.presentation.screen.notifications.state.model.ThreadsTitleItem

/**
 * Maps the user's discussions to the notifications list rows: a title, then one row per
 * discussion, or the empty row when there are none.
 */
class NotificationsState(private val resourceManager: ResourceManager) {

    /**
     * The title row always comes first: three discussions give four rows, and an empty list gives
     * the title plus a single EmptyItem.
     */
    fun mapItems(discussions: List<UserDiscussionModel>): List<Any> =
        listOf(ThreadsTitleItem(resourceManager.getString(R.string.profile_notifications_threads_title))) +
            if (discussions.isEmpty()) listOf(EmptyItem()) else discussions.map(::mapDiscussion)

    /**
     * The discussion's comment becomes the row title and its dateTime becomes updatedAt. The id is
     * kept unchanged because unreadCount later matches discussions by that id.
     */
    fun mapDiscussion(discussion: UserDiscussionModel) = DiscussionItem(
        id = discussion.id,
        authorName = discussion.userName,
        avatarUrl = discussion.avatar,
        title = discussion.comment,
        updatedAt = discussion.dateTime,
        unreadCount = discussion.unreadMessagesCount,
    )
}
