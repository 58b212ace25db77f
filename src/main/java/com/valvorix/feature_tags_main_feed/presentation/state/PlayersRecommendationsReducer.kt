/*
 * Inserts player recommendation UI items, built from the teammates data and the layout state, into
 * the feed's render list. They go at the first EmptyItem if there is one, else right after the
 * post or news item that indexOfNthMatch finds with 19, else at the end. There is no null check,
 * so the mapper's list is inserted on every call.
 */
package com.valvorix.feature_tags_main_feed.presentation.state

import com.valvorix.common.common_models.domain.EmptyItem
import com.valvorix.common.common_models.domain.news.NewsItem
import com.valvorix.common.common_models.domain.posts.Post
import com.valvorix.common.common_utils.extension.indexOfFirstMatch
import com.valvorix.common.common_utils.extension.indexOfNthMatch
import com.valvorix.feature_tags_main_feed.presentation.mapper.PlayerRecommendationsMapper

internal class PlayersRecommendationsReducer(
    private val playersRecommendationsUIMapper: PlayerRecommendationsMapper,
) {

    fun withPlayersRecommendations(
        state: MainFeedScreenState,
    ): MainFeedScreenState {
        val recommendations = playersRecommendationsUIMapper.toRecommendationsUiModel(
            state.teammatesRawData,
            state.playerRecommendationLayoutState
        )
        // An EmptyItem takes priority, and inserting at its index places the recommendations
        // before it.
        var insertIndex = indexOfFirstMatch(state.renderItems) { item -> item is EmptyItem }
        val postOrNewsIndex = indexOfNthMatch(state.renderItems, 19) { item -> item is Post || item is NewsItem }
        // Without an empty item, insert after the found post or news item, else at the end
        if (insertIndex == -1) {
            insertIndex = if (postOrNewsIndex != -1) postOrNewsIndex + 1 else state.renderItems.size
        }
        val items = state.renderItems.toMutableList()
        // addAll keeps the block's order at a single index, so an empty recommendations list
        // leaves the items as they were.
        items.addAll(insertIndex, recommendations)
        return state.copy(
            renderItems = items
        )
    }

    companion object
}
