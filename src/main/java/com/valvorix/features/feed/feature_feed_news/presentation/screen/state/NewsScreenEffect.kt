/*
 * Lists the one-off effects the news screen posts alongside its state; Dismiss and Refresh carry
 * no data, while the others pass a sport selection, icon URL or flag.
 */
package com.valvorix.features.feed.feature_feed_news.presentation.screen.state

import com.valvorix.common.common_models.domain.Category

sealed interface NewsScreenEffect {
    class SportsSelected(val selectedSport: Category, val sports: List<Category>) : NewsScreenEffect

    data class ShowUserIcon(val iconUrl: String) : NewsScreenEffect

    object Dismiss : NewsScreenEffect

    object Refresh : NewsScreenEffect

    class BestPostShown(val shown: Boolean) : NewsScreenEffect

    class UnreadDiscussions(val hasUnread: Boolean) : NewsScreenEffect
}
