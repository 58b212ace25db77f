package com.valvorix.feature.feature_profile.presentation.screen.profile.posts.state

import com.valvorix.common.common_models.domain.posts.PostStatus
import com.valvorix.common.common_models.domain.user.UserRole
import com.valvorix.common.common_models.domain.user.UserType

/**
 * The profile's posts tab. items are the loaded posts of the selected status; posts is the list the
 * adapter shows, rebuilt by PostsStateReducer from the other fields. offset is the next page number.
 */
data class ProfilePostsState(
    val status: PostStatus = PostStatus.PUBLISHED,
    val userType: UserType = UserType.ANOTHER_USER,
    val canViewDrafts: Boolean = false,
    val items: List<Any> = emptyList(),
    val posts: List<Any> = emptyList(),
    val offset: Int = 1,
    val limit: Int = 20,
    val hasMore: Boolean = false,
    val isLoading: Boolean = false,
    val isLoadingMore: Boolean = false,
    val error: Throwable? = null,
    val loadMoreError: Throwable? = null,
    val roles: Set<UserRole> = setOf(UserRole.USER),
) {
    /** Only the signed-in user's own profile switches between published posts and drafts. */
    val isStatusSwitcherVisible: Boolean get() = canViewDrafts

    val hasNextPage: Boolean get() = hasMore
}
