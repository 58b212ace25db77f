/*
 * Holds the whole render state of the posts feed screen as one immutable value, so each change is
 * made by copying it with new field values.
 */
package com.valvorix.features.feed.feature_feed_post.presentation.screen.state

import com.valvorix.common.common_models.domain.Category
import com.valvorix.common.common_models.domain.user.UserRole
import com.valvorix.common.common_ui.presentation.ui_model.posts_feed.PostsFeedFilter

/**
 * Defaults describe a fresh screen: nothing loading, refresh enabled, an empty item list typed as
 * Any, no sport selected, an empty auth user id, the popular filter chosen from popular and new,
 * and only the user role.
 */
data class PostsScreenState(
    val loading: Boolean = false,
    val userInfoLoading: Boolean = false,
    val loadingMore: Boolean = false,
    val hasMore: Boolean = false,
    val showPremiumButton: Boolean = false,
    val refreshEnabled: Boolean = true,
    val hasError: Boolean = false,
    val data: List<Any> = emptyList(),
    val voteProgressSet: Set<String> = emptySet(),
    val selectedSport: Category? = null,
    val bestPostShown: Boolean = false,
    val authUserId: String = "",
    val sports: List<Category> = emptyList(),
    val postFilterSwitcherVisible: Boolean = true,
    val postFilterSelected: PostsFeedFilter = PostsFeedFilter.POPULAR,
    val availablePostFilters: List<PostsFeedFilter> = listOf(PostsFeedFilter.POPULAR, PostsFeedFilter.NEW),
    val currentUserRoles: Set<UserRole> = setOf(UserRole.USER),
)
