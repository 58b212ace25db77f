/*
 * Groups everything the main feed shows into one value: the paged FeedDataModel, optional short
 * match teasers, a rate-us flag and three ad slots. The teaser list and every ad field may be
 * null.
 */
package com.valvorix.features.feed.feature_feed_core.domain.models

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.ads.AdBookmakerWidgetModel
import com.valvorix.common.common_models.domain.ads.AdTeaserModel
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.common.common_models.domain.match.ShortTeaserMatchModel

data class MainFeedData(
    val teaser: List<ShortTeaserMatchModel>?,
    val showRateUs: Boolean,
    val feedDataModel: FeedDataModel,
    val teaserAd: AdTeaserModel?,
    val bookmakerWidgetAd: List<AdBookmakerWidgetModel>?,
    val headerBannerAd: AdsHeaderBannerModel?,
)
