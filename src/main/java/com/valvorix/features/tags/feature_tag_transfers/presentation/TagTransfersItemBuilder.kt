/*
 * Builds the flat row list for a tag's transfers screen by appending in a fixed order: an optional
 * header ad, then the transfer rows, then the news rows, then an optional footer ad. Callers get a
 * new mutable list on each call, so building twice never shares state.
 */
package com.valvorix.features.tags.feature_tag_transfers.presentation

import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsFooterBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsHeaderBannerUIModel

class TagTransfersItemBuilder() {
    fun buildItems(
        headerBanner: AdsHeaderBannerModel?,
        footerBanner: AdsFooterBannerModel?,
        transferItems: List<ListItem>,
        newsItems: List<ListItem>,
        showFooterBanner: Boolean,
    ): List<ListItem> {
        val items = mutableListOf<ListItem>()

        // A header model alone is enough to add the header row, with no flag, and its constant id
        // is the same on every rebuild.
        headerBanner?.let {
            items.add(
                AdsHeaderBannerUIModel(
                    id = "header_banner_item_id",
                    adUnitId = it.adUnitId,
                    topMarginDp = 16,
                    bottomMarginDp = 0,
                ),
            )
        }

        // Both lists are appended exactly as given, with no sorting or deduplication. With empty
        // lists and no banners the result is empty.
        items.addAll(transferItems)
        items.addAll(newsItems)

        // The footer needs both a model and the flag. For example, a non-null footer with
        // showFooterBanner false is left out.
        if (footerBanner != null && showFooterBanner) {
            items.add(
                AdsFooterBannerUIModel(
                    id = "footer_banner_item_id",
                    adUnitId = footerBanner.adUnitId,
                    bottomMarginDp = 8,
                    topMarginDp = 8,
                ),
            )
        }

        return items
    }
}
