/*
 * Builds the flat item list for the career screen from section lists that were already mapped,
 * plus optional ad models. combine first checks whether every section list is empty. If so, it
 * emits only CareerEmptyItem with no banners. Otherwise it emits these parts in a fixed order: a
 * header banner, play history, transfers, an optional spacer and inline ad, positions, trophies,
 * injuries, and a footer banner.
 */
package com.valvorix.features.tags.feature_tag_career.presentation.screen

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsFooterBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsHeaderBannerUIModel
import com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model.CareerEmptyItem

class RenderItemsCombiner {
    fun combine(
        playHistoryItems: List<ListItem>,
        transferHistoryListItems: List<ListItem>,
        playerPositionsItems: List<ListItem>,
        trophiesItems: List<ListItem>,
        adsModel: ListItem?,
        adsHeaderBannerModel: AdsHeaderBannerModel?,
        adsFooterBannerModel: AdsFooterBannerModel?,
        playerInjuriesItems: List<ListItem>,
    ): List<ListItem> {
        // The inline ad and the banners are left out of this check, so ads alone never stop the
        // empty state from being shown.
        val isAllEmpty = areAllEmpty(
            playHistoryItems,
            transferHistoryListItems,
            playerPositionsItems,
            trophiesItems,
            playerInjuriesItems,
        )
        return buildList {
            // Both banners depend on non-empty content, so the empty state is exactly one
            // CareerEmptyItem.
            if (!isAllEmpty && adsHeaderBannerModel != null) {
                add(
                    AdsHeaderBannerUIModel(
                        id = "ads_header_banner_id",
                        adUnitId = adsHeaderBannerModel.adUnitId,
                        topMarginDp = 16
                    )
                )
            }
            addAll(
                if (isAllEmpty) {
                    listOf(CareerEmptyItem.instance)
                } else if (adsModel != null) {
                    // The inline ad sits between transfer history and player positions, with a
                    // spacer before it. For example, play history [a, b], transfers [t], ad x and
                    // positions [p] give a, b, t, spacer, x, p, and then the trophies and
                    // injuries.
                    playHistoryItems +
                            transferHistoryListItems +
                            advertisementTopSpaceItem() +
                            adsModel +
                            playerPositionsItems +
                            trophiesItems +
                            playerInjuriesItems
                } else {
                    playHistoryItems +
                            transferHistoryListItems +
                            playerPositionsItems +
                            trophiesItems +
                            playerInjuriesItems
                }
            )
            // The footer banner is appended after every section item, so it is always the last
            // element when present.
            if (!isAllEmpty && adsFooterBannerModel != null) {
                add(
                    AdsFooterBannerUIModel(
                        id = "ads_footer_banner_id",
                        adUnitId = adsFooterBannerModel.adUnitId,
                        bottomMarginDp = 8
                    )
                )
            }
        }
    }

    private fun advertisementTopSpaceItem() =
        VerticalSpaceUIModel(id = "advertisement_top_space_item_id", sizeDp = 5)

    /**
     * The sizes are summed, so the sum is zero only when every list is empty. For example, sizes
     * 0, 0, 1, 0, 0 sum to 1, which counts as not empty.
     */
    private fun areAllEmpty(vararg lists: List<*>) = lists.sumOf { it.size } == 0
}
