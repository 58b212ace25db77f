/*
 * Turns match factoids into the list items of a rounded card: a 16 dp spacer, a title row with a
 * rounded top, then one row per factoid with the last row rounded at the bottom. Null or empty
 * input gives an empty list. Unless showAll is set, only the first DEFAULT_COUNT factoids are
 * shown.
 */
package com.valvorix.common.common_ui.presentation.mapper.match

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.match.MatchFactoid
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchFactoidUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchWidgetTitleUIModel
import com.valvorix.common.common_utils.resource_manager.ResourceManager

class MatchFactoidsMapper(
    private val resourceManager: ResourceManager
) {

    fun buildFactoids(list: List<MatchFactoid>?, showAll: Boolean = false): List<ListItem> {
        return list?.let { factoids ->
            if (factoids.isEmpty()) {
                // This return inside the inline let leaves buildFactoids itself, so an empty list
                // gets no spacer and no title.
                return emptyList()
            }
            val result = mutableListOf<ListItem>()
            val data = if (showAll) {
                factoids
            } else {
                factoids.take(DEFAULT_COUNT)
            }
            result.add(
                VerticalSpaceUIModel(
                    id = TOP_SPACE_ITEM_ID,
                    sizeDp = 16
                )
            )
            result.add(
                MatchWidgetTitleUIModel(
                    title = resourceManager.getString(R.string.match_factoids_title),
                    backgroundMainType = BackgroundMainType.TOP_ROUNDED
                )
            )
            // Ids follow the position in the shown list, as in match_factoid_0_item_id. With six
            // factoids and showAll false, take keeps four, so index 3 is the last row: it is
            // BOTTOM_ROUNDED and has no separator, while indices 0 to 2 are FLAT and have
            // separators. Missing icon urls become empty strings.
            val factoidsItemsList = data.mapIndexed { index, factoid ->
                MatchFactoidUIModel(
                    id = "${FACTOIDS_ITEM_ID}${index}_item_id",
                    text = factoid.text,
                    firstLogo = factoid.iconUrl.orEmpty(),
                    secondLogo = factoid.vectorIconUrl.orEmpty(),
                    backgroundMainType = if (index == data.lastIndex) {
                        BackgroundMainType.BOTTOM_ROUNDED
                    } else {
                        BackgroundMainType.FLAT
                    },
                    showSeparator = index != data.lastIndex
                )
            }
            result.addAll(factoidsItemsList)
            result
        }.orEmpty()
    }

    private companion object {
        /**
         * Number of factoids shown when showAll is false; when the input has fewer, all of them
         * are shown.
         */
        const val DEFAULT_COUNT = 4
        const val TOP_SPACE_ITEM_ID = "match_factoids_block_top_space_item_id"
        const val FACTOIDS_ITEM_ID = "match_factoid_"
    }

}
