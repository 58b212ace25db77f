package com.valvorix.features.feed.feature_feed_post.presentation.screen.state

import com.valvorix.common.common_models.domain.Category
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.user.UserRole
import com.valvorix.common.common_ui.presentation.ui_model.posts_feed.PostsFeedFilter

/**
 * The posts feed screen's state as FeedPostScreenStateMapper reduces it: the shown items, the
 * paging and error flags, the filter buttons, the user's roles for newly shown posts and the
 * toolbar's premium button.
 */
data class PostsFeedState(
    val isLoading: Boolean = false,
    val isLoadingMore: Boolean = false,
    val isPostsKept: Boolean = false,
    val shouldLoadMore: Boolean = false,
    val isDataLoaded: Boolean = false,
    val hasError: Boolean = false,
    val items: List<ListItem> = emptyList(),
    val menuCategories: List<Category> = emptyList(),
    val selectedSport: Category? = null,
    val hasFilterButtons: Boolean = false,
    val filterButtons: List<PostsFeedFilter> = listOf(PostsFeedFilter.POPULAR, PostsFeedFilter.NEW),
    val postsFeedFilter: PostsFeedFilter = PostsFeedFilter.POPULAR,
    val userRoles: Set<UserRole> = emptySet(),
    val votingPostIds: Set<String> = emptySet(),
    val showPremiumButton: Boolean = false,
)
