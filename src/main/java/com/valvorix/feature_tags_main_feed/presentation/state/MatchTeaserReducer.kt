/*
 * Puts match teasers at the top of the feed's render list when raw teaser matches exist: the
 * mapper builds their UI items using the favourite match ids, and a 16 dp spacer goes above them.
 * With no teaser data the state is returned unchanged.
 */
package com.valvorix.feature_tags_main_feed.presentation.state

import com.valvorix.common.common_ui.presentation.mapper.matches.MatchTeaserMapper
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel

internal class MatchTeaserReducer(
    private val matchTeaserUIMapper: MatchTeaserMapper,
) {

    fun withMatchTeasers(
        state: MainFeedScreenState,
    ): MainFeedScreenState {
        var currentState = state
        if (state.teaserMatchesRawData.isNotEmpty()) {
            val items = currentState.renderItems.toMutableList()
            items.addAll(
                index = 0,
                elements = matchTeaserUIMapper.mapMatches(
                    matches = state.teaserMatchesRawData,
                    favoriteMatchesIds = state.favoriteMatchesIds
                )
            )
            // This is inserted at index 0 after the teasers, so it pushes them down and ends up as
            // the very first item.
            items.add(
                index = 0,
                element = VerticalSpaceUIModel(
                    id = "teaser_matches_top_offset_item_id",
                    sizeDp = 16
                )
            )
            currentState = currentState.copy(
                renderItems = items
            )
        }
        return currentState
    }
}
