/*
 * Turns the transfer news state into the rows a list shows: a top spacer, a rounded title header,
 * the loaded news, then an optional footer chosen from the state's flags. Nothing at all is shown
 * until at least one news item has loaded.
 */
package com.valvorix.features.tags.feature_tag_transfers.presentation.news.mapper

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.SimpleItem
import com.valvorix.common.common_models.domain.BottomLoadingIndicator
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.FeatureTitleUIModel
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.features.tags.feature_tag_transfers.presentation.news.TransferNewsState

class TransferNewsMapper(
    private val resourceManager: ResourceManager,
) {

    fun map(state: TransferNewsState): List<ListItem> {
        // With no loaded items even the header is skipped, so error or loading flags alone produce
        // no rows.
        if (state.loadedNewsItems.isEmpty()) return emptyList()
        // The capacity covers only the news items; the header and footer rows make the list grow
        // past it.
        return ArrayList<ListItem>(state.loadedNewsItems.size).apply {
            add(VerticalSpaceUIModel(id = "top_title_news_offset_item_id", sizeDp = 16))
            add(
                FeatureTitleUIModel(
                    id = "transfer_news_feature_title_item_id",
                    title = resourceManager.getString(StringResourceIds.transferNewsTitle),
                    mainType = BackgroundMainType.TOP_ROUNDED,
                ),
            )
            addAll(state.loadedNewsItems)
            // Branches are checked in order: error beats loading, and loading beats hasMoreNews.
            // With none set, no footer is added. Example: newsError and newsLoading both true give
            // only the retry row plus an 8dp spacer.
            when {
                state.newsError -> {
                    add(SimpleItem(id = "news_bottom_retry_item_id"))
                    add(VerticalSpaceUIModel(id = "bottom_news_loading_item_offset_item_id", sizeDp = 8))
                }

                state.newsLoading -> {
                    add(BottomLoadingIndicator(id = "bottom_transfer_news_loading_item_id"))
                    add(VerticalSpaceUIModel(id = "bottom_news_loading_item_offset_item_id", sizeDp = 8))
                }

                // hasMoreNews alone shows the same loading row and spacer, with the same ids, as
                // the loading branch.
                state.hasMoreNews -> {
                    add(BottomLoadingIndicator(id = "bottom_transfer_news_loading_item_id"))
                    add(VerticalSpaceUIModel(id = "bottom_news_loading_item_offset_item_id", sizeDp = 8))
                }
            }
        }
    }
}
