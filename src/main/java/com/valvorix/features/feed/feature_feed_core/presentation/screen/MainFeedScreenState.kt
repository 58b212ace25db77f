/*
 * Holds the main feed screen state as one immutable data class, so each change means a copy with
 * new field values; every field has a default, so the no-argument constructor gives an idle screen
 * with no error, an empty feed, the default category, refresh on and only the USER role.
 */
package com.valvorix.features.feed.feature_feed_core.presentation.screen

import com.valvorix.common.common_models.domain.Category
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.ads.AdBookmakerWidgetModel
import com.valvorix.common.common_models.domain.ads.AdTeaserModel
import com.valvorix.common.common_models.domain.match.ShortTeaserMatchModel
import com.valvorix.common.common_models.domain.user.UserRole

data class MainFeedScreenState(
    val loading: Boolean = false,
    val userInfoLoading: Boolean = false,
    val loadingMore: Boolean = false,
    val hasMore: Boolean = false,
    val showPremiumButton: Boolean = false,
    val refreshEnabled: Boolean = true,
    val hasError: Boolean = false,
    val data: List<ListItem> = emptyList(),
    val selectedSport: Category = Category.createDefault(),
    val bestPostShown: Boolean = false,
    val authUserId: String = "",
    val sports: List<Category> = emptyList(),
    val teaserMatches: List<ShortTeaserMatchModel>? = null,
    val teaserAd: AdTeaserModel? = null,
    val bookmakersWidgetAd: List<AdBookmakerWidgetModel>? = null,
    val reloadTimeMs: Long = 0L,
    val currentUserRoles: Set<UserRole> = setOf(UserRole.USER),
)
