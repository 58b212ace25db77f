/*
 * Rows are rebuilt through items() whenever discussions change, so the load-more row follows
 * hasNextPage. loading and error instead replace the rows outright while keeping the loaded
 * discussions and cursor.
 */
package com.valvorix.feature.feature_profile.presentation.screen.notifications.state.reducer

import com.valvorix.common.common_models.domain.BottomLoadingIndicator
import com.valvorix.common.common_models.domain.ErrorItem
import com.valvorix.common.common_models.domain.LoaderItem
import com.valvorix.common.common_models.domain.SimpleItem
import com.valvorix.common.common_models.domain.comments.CurrentUserDiscussionsData
import com.valvorix.common.common_models.domain.comments.UserDiscussionModel
import com.valvorix.feature.feature_profile.presentation.screen.notifications.NotificationsState
import com.valvorix.feature.feature_profile.presentation.screen.notifications.state.NotificationsScreenState

/**
 * Builds each next notifications state: the loader, a first page, a further page (with the
 * load-more row while more pages exist), the full-screen error, the load-more error row and a
 * discussion's fresh unread count.
 */
class NotificationsReducer(private val uiMapper: NotificationsState) {

    /**
     * Shows a single loader row. The discussions are kept until the first page replaces them.
     */
    fun loading(state: NotificationsScreenState) =
        state.copy(isLoading = true, items = listOf(LoaderItem()))

    fun firstPage(state: NotificationsScreenState, page: CurrentUserDiscussionsData) =
        withDiscussions(state, page.userDiscussions, page)

    /**
     * Appends to what is already loaded: 20 discussions plus a page of 20 give 40, and the new
     * page's cursor replaces the old one.
     */
    fun nextPage(state: NotificationsScreenState, page: CurrentUserDiscussionsData) =
        withDiscussions(state, state.discussions + page.userDiscussions, page)

    /**
     * Only the flag changes and the rows stay as they are, so an earlier load-more error row
     * remains until the next page arrives.
     */
    fun loadingMore(state: NotificationsScreenState) = state.copy(isLoadingMore = true)

    fun error(state: NotificationsScreenState) =
        state.copy(isLoading = false, items = listOf(ErrorItem()))

    /**
     * Swaps the bottom progress row for the error row. hasNextPage stays true, so a retry can
     * still reach loadMore's request.
     */
    fun loadMoreError(state: NotificationsScreenState) = state.copy(
        isLoadingMore = false,
        items = state.items.filterNot { it is BottomLoadingIndicator } + SimpleItem(LOAD_MORE_ERROR_ID),
    )

    /**
     * Rebuilds the rows from the updated discussions, so an unknown id changes no count, and any
     * load-more error row is dropped.
     */
    fun unreadCount(state: NotificationsScreenState, discussionId: String, count: Int): NotificationsScreenState {
        val discussions = state.discussions.map {
            if (it.id == discussionId) it.copy(unreadMessagesCount = count) else it
        }
        return state.copy(discussions = discussions, items = items(discussions, state.hasNextPage))
    }

    private fun withDiscussions(
        state: NotificationsScreenState,
        discussions: List<UserDiscussionModel>,
        page: CurrentUserDiscussionsData,
    ) = state.copy(
        discussions = discussions,
        endCursor = page.paginationInfo.endCursor,
        hasNextPage = page.paginationInfo.hasNextPage,
        isLoading = false,
        isLoadingMore = false,
        items = items(discussions, page.paginationInfo.hasNextPage),
    )

    private fun items(
        discussions: List<UserDiscussionModel>,
        hasNextPage: Boolean,
    ) = uiMapper.mapItems(discussions) + if (hasNextPage) listOf(BottomLoadingIndicator()) else emptyList()

    companion object {
        const val LOAD_MORE_ERROR_ID = "notifications_load_more_error"
    }
}
