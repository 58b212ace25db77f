/*
 * Holds the immutable search screen state. The defaults describe an idle screen with no query, no
 * banner and no error. Updates replace it through copy.
 */
package com.example.feature_search.presentation.screen.state

import com.valvorix.common.common_models.domain.ViewRenderItems
import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel

data class SearchScreenState(
    val searchValue: String = "",
    val loading: Boolean = false,
    val loadingMore: Boolean = false,
    val hasMore: Boolean = false,
    val refreshEnabled: Boolean = true,
    val hasError: Boolean = false,
    val profileIcon: String = "",
    val adsFooterBannerModel: AdsFooterBannerModel? = null,
    val data: ViewRenderItems = ViewRenderItems(),
    val recommendations: ViewRenderItems = ViewRenderItems(),
    val unreadDiscussions: Boolean = false,
    val error: Throwable? = null,
)
