/*
 * Holds paging progress for transfer news: a page counter starting at 1, error and loading flags,
 * whether more pages exist, and the items loaded so far.
 */
package com.valvorix.features.tags.feature_tag_transfers.presentation.news

import com.valvorix.common.common_models.domain.ListItem

data class TransferNewsState(
    val newsPage: Int = 1,
    val newsError: Boolean = false,
    val newsLoading: Boolean = false,
    val hasMoreNews: Boolean = false,
    val loadedNewsItems: List<ListItem> = emptyList()
)
