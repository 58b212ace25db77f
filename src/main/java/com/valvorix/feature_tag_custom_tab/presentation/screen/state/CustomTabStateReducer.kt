/*
 * Builds each new CustomTabState as a copy of the previous one, turning loading, loaded content,
 * failure and per-item load completion into the rows the adapter renders. Loading and error
 * replace every row with a single placeholder item, and content wraps the tab's items in a fixed
 * frame. updateItemById changes matching rows by id and leaves all other rows as they were.
 * Callers must keep the returned state, because the input state is never modified.
 */
package com.valvorix.feature_tag_custom_tab.presentation.screen.state

import com.valvorix.common.common_models.domain.ErrorItem
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.LoaderItem
import com.valvorix.common.common_models.domain.structured_body.StructuredBodyItem
import com.valvorix.common.common_models.domain.tags.TagCustomTabContent
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.common.common_ui.presentation.ui_model.help.MainBackgroundUiModel

internal class CustomTabStateReducer {

    fun showLoading(state: CustomTabState): CustomTabState {
        return state.copy(
            loadStateType = LoadUIStateType.LOADING,
            renderItems = listOf(LoaderItem())
        )
    }

    /**
     * The output is a 16dp space, an 8dp top-rounded background, data.items in their order, an 8dp
     * bottom-rounded background and a 16dp space. Three items give seven rows, and an empty tab
     * gives four. The frame rows keep the same ids on every call.
     */
    fun showContent(state: CustomTabState, data: TagCustomTabContent): CustomTabState {
        return state.copy(
            loadStateType = LoadUIStateType.NONE,
            renderItems = listOf<ListItem>(
                VerticalSpaceUIModel(
                    id = "custom_tab_top_space_item_id",
                    sizeDp = 16
                ),
                MainBackgroundUiModel(
                    id = "custom_tab_top_main_background_item_id",
                    heightDp = 8,
                    backgroundMainType = BackgroundMainType.TOP_ROUNDED
                )
            ) + data.items + MainBackgroundUiModel(
                id = "custom_tab_bottom_main_background_item_id",
                heightDp = 8,
                backgroundMainType = BackgroundMainType.BOTTOM_ROUNDED
            ) + VerticalSpaceUIModel(
                id = "custom_tab_bottom_space_item_id",
                sizeDp = 16
            )
        )
    }

    fun showError(state: CustomTabState): CustomTabState {
        return state.copy(
            loadStateType = LoadUIStateType.ERROR,
            renderItems = listOf(
                ErrorItem()
            )
        )
    }

    /**
     * Clears isLoading on every structured-body row whose id equals contentId, duplicates
     * included, but only for the six block kinds listed. Other kinds, other ids and non-structured
     * rows pass through unchanged. With no match, the new list holds the same rows, and
     * loadStateType is kept in every case.
     */
    fun updateItemById(state: CustomTabState, contentId: String): CustomTabState {
        val updatedItems = state.renderItems.map { item ->
            if (item is StructuredBodyItem && item.id == contentId) {
                when (item) {
                    is StructuredBodyItem.ImageBlock -> item.copy(isLoading = false)
                    is StructuredBodyItem.IFrameBlock -> item.copy(isLoading = false)
                    is StructuredBodyItem.LinkBlock -> item.copy(isLoading = false)
                    is StructuredBodyItem.EmbedBlock -> item.copy(isLoading = false)
                    is StructuredBodyItem.WebPageBlock -> item.copy(isLoading = false)
                    is StructuredBodyItem.ContentBlockerBlock -> item.copy(isLoading = false)
                    else -> item
                }
            } else {
                item
            }
        }
        return state.copy(renderItems = updatedItems)
    }
}
