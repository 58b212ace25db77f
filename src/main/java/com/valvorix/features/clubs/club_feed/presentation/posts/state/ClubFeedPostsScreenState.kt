/*
 * An immutable snapshot of the club feed posts screen. posts accumulates the raw items from every
 * loaded page, and renderItems holds the rows derived from it and the flags. By default the feed
 * starts on page 1 with POPULAR selected from POPULAR and NEW. The user is assumed to hold only
 * UserRole.USER until updateUserRoles runs.
 */
package com.valvorix.features.clubs.club_feed.presentation.posts.state

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.common.common_models.domain.user.UserRole
import com.valvorix.common.common_ui.presentation.ui_model.posts_feed.PostsFeedFilter

internal data class ClubFeedPostsScreenState(
    val renderItems: List<ListItem> = emptyList(),
    val posts: List<ListItem> = emptyList(),
    val adPosition: Int = 3,
    val error: Boolean = false,
    val loading: Boolean = false,
    val postsError: Boolean = false,
    val postsLoading: Boolean = false,
    val hasMore: Boolean = false,
    val pageSize: Int = 20,
    val pageNumber: Int = 1,
    val selectedPostFilter: PostsFeedFilter = PostsFeedFilter.POPULAR,
    val availablePostFilters: List<PostsFeedFilter> = listOf(PostsFeedFilter.POPULAR, PostsFeedFilter.NEW),
    val adsHeaderBannerModel: AdsHeaderBannerModel? = null,

    val currentUserRoles: Set<UserRole> = setOf(UserRole.USER),
)
