/*
 * Immutable snapshot of the news screen. The reducer changes it only through copies, and
 * `renderItems` is always derived from the other fields by the mapper. Paging starts at page 1.
 */
package com.valvorix.features.clubs.club_feed.presentation.news.state

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel

data class ClubFeedNewsScreenState(
    val renderItems: List<ListItem> = emptyList(),
    val news: List<ListItem> = emptyList(),
    val error: Boolean = false,
    val loading: Boolean = false,
    val newsError: Boolean = false,
    val newsLoading: Boolean = false,
    val hasMore: Boolean = false,
    val pageSize: Int = 20,
    val pageNumber: Int = 1,
    val adPosition: Int = 3,
    val adsHeaderBannerModel: AdsHeaderBannerModel? = null
)
