package com.valvorix.features.clubs.club_feed.presentation.main.state

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.ads.AdBookmakerWidgetModel
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.common.common_models.domain.user.UserInfoModel
import com.valvorix.common.common_models.domain.user.UserRole

/**
 * The club home's main feed: its news (NewsItem) and posts (UserPost) in server order, the page
 * to load next, and the banners shown above them (ClubFeedItemsMapper turns it into list rows).
 */
data class ClubFeedMainState(
    val items: List<ListItem> = emptyList(),
    val page: Int = 1,
    val pageSize: Int = 20,
    val hasMore: Boolean = false,
    val isLoading: Boolean = true,
    val isLoadingMore: Boolean = false,
    val isRefreshing: Boolean = false,
    val isError: Boolean = false,
    val headerBanner: AdsHeaderBannerModel? = null,
    val ads: List<AdBookmakerWidgetModel>? = null,
    val showRateUs: Boolean = false,
    val currentUser: UserInfoModel? = null,
    val userRoles: Set<UserRole> = emptySet(),
)
