/*
 * Turns a `ClubFeedNewsScreenState` into the flat list the adapter renders. One full-screen
 * placeholder (loader, error or empty) replaces all content, picked by priority. Otherwise the
 * list is an optional header banner, the news items, at most one footer, and a trailing spacer.
 * Fixed ids from the companion give these synthetic items the same id on every mapping.
 */
package com.valvorix.features.clubs.club_feed.presentation.news.mapper

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.EmptyItem
import com.valvorix.common.common_models.domain.ErrorItem
import com.valvorix.common.common_models.domain.BottomLoadingIndicator
import com.valvorix.common.common_models.domain.LoaderItem
import com.valvorix.common.common_models.domain.SimpleItem
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsHeaderBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.features.clubs.club_feed.presentation.news.state.ClubFeedNewsScreenState

class ClubFeedNewsMapper {

    fun toRenderItems(state: ClubFeedNewsScreenState): List<ListItem> {
        val items = mutableListOf<ListItem>()
        // Branch order sets priority. With loading=true and error=true only the loader shows, and
        // existing news is hidden while either flag is set.
        when {
            state.loading -> {
                items.add(LoaderItem())
            }

            state.error -> {
                items.add(ErrorItem())
            }

            state.news.isEmpty() -> {
                items.add(EmptyItem())
            }

            else -> {
                // The banner is added, always first, only when both the model and its `adUnitId`
                // are non-null.
                state.adsHeaderBannerModel?.adUnitId?.let { adUnitId ->
                    items.add(AdsHeaderBannerUIModel(HEADER_BANNER_ITEM_ID, adUnitId, 8))
                }
                items.addAll(state.news)
                // `newsError` wins over `newsLoading` and `hasMore`, so the footer is either the
                // load-more item or the loading indicator, never both. With all three false there
                // is no footer.
                when {
                    state.newsError -> {
                        items.add(
                            SimpleItem(id = NEWS_LOAD_MORE_ITEM_ID)
                        )
                    }

                    state.newsLoading || state.hasMore -> {
                        items.add(BottomLoadingIndicator(id = NEWS_LOADING_ITEM_ID))
                    }
                }
                // The spacer ends every content list, including one with no footer.
                items.add(VerticalSpaceUIModel(NEWS_ITEM_OFFSET, 8))
            }
        }
        return items
    }

    private companion object {
        const val NEWS_ITEM_OFFSET = "club_feed_news_item_offset_item_id"
        const val HEADER_BANNER_ITEM_ID = "header_banner_item_id"
        const val NEWS_LOADING_ITEM_ID = "club_feed_news_loading_item_id"
        const val NEWS_LOAD_MORE_ITEM_ID = "club_feed_news_load_more_item_id"
    }
}
