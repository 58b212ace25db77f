/*
 * Immutable snapshot of the news screen that NewsScreenReducer copies field by field; its defaults
 * describe an idle, empty screen with refresh enabled.
 */
package com.valvorix.features.feed.feature_feed_news.presentation.screen.state

import com.valvorix.common.common_models.domain.Category
import com.valvorix.common.common_models.domain.ListItem

data class NewsScreenState(
    val loading: Boolean = false,
    val loadingMore: Boolean = false,
    val hasMore: Boolean = false,
    val refreshEnabled: Boolean = true,
    val showPremiumButton: Boolean = false,
    val hasError: Boolean = false,
    val showUpdateIndicator: Boolean = false,
    val indicatorNewItemsCount: Int = 0,
    val data: List<ListItem> = emptyList(),
    val selectedSport: Category? = null,
    val bestPostShown: Boolean = false,
    val authUserId: String = "",
    val firstLoadedNewsItemId: String = "",
    val sports: List<Category> = emptyList(),
)
