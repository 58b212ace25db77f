/*
 * Immutable snapshot of the profile comments screen: first-load and load-more flags with their
 * separate errors, the accumulated comments, the mapped render items, paging counters and whose
 * profile is shown.
 */
package com.valvorix.feature.feature_profile.presentation.screen.profile.comments.state

import com.valvorix.common.common_models.domain.ViewRenderItems
import com.valvorix.common.common_models.domain.user.UserType
import com.valvorix.common.common_models.domain.comments.UserCommentModel

/**
 * page starts at 1 and the reducer increments it after each appended batch; pageSize defaults to
 * 20.
 */
data class ProfileCommentsScreenState(
    val loading: Boolean = false,
    val loadingMore: Boolean = false,
    val hasMore: Boolean = false,
    val renderItems: ViewRenderItems = ViewRenderItems(),
    val comments: List<UserCommentModel> = emptyList(),
    val error: Throwable? = null,
    val errorLoadingMore: Throwable? = null,
    val pageSize: Int = 20,
    val page: Int = 1,
    val userType: UserType = UserType.ANOTHER_USER
)
