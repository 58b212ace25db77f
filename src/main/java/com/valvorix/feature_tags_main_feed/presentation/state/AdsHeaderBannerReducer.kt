/*
 * Prepends one ads header banner item to the feed's render list when the state holds a banner ad
 * unit id.
 */
package com.valvorix.feature_tags_main_feed.presentation.state

import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsHeaderBannerUIModel

internal class AdsHeaderBannerReducer {

    fun addHeaderBanner(
        state: MainFeedScreenState,
    ): MainFeedScreenState {
        // A null model or a null id returns the state untouched; otherwise the banner lands at
        // index 0 with a top margin of 16 dp.
        val adsAdUnitId = state.adsHeaderBannerModel?.adUnitId ?: return state
        return state.copy(
            renderItems = listOf(
                AdsHeaderBannerUIModel(
                    id = HEADER_BANNER_ITEM_ID,
                    adUnitId = adsAdUnitId,
                    topMarginDp = ADS_HEADER_BANNER_TYPE
                )
            ) + state.renderItems
        )
    }

    companion object {
        private const val HEADER_BANNER_ITEM_ID = "header_banner_item_id"
        private const val ADS_HEADER_BANNER_TYPE = 16
    }

}
