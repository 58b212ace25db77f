package com.valvorix.core.core_network.source

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.core.core_network.models.FeedResponse

/**
 * What MainFeedNetworkSourceImpl serves: the first page of the main feed (news, posts and the top post).
 * initialList holds the sport ids to filter by (null: all sports); loadRegion is the locale code.
 */
interface ListSource {
    /** The feed without the sports list (the caller already holds it). */
    suspend fun loadPaginatedList(
        initialList: List<String>?,
        loadRegion: String,
        maxPaginatedItemsAmount: Int,
        maxNewsAmount: Int,
        forceUpdate: Boolean,
        userToken: String?,
    ): Result2<FeedResponse>

    /** The same feed with the sports to filter by (FeedResponse.sports). */
    suspend fun loadPaginatedListPage(
        initialList: List<String>?,
        loadRegion: String,
        maxPaginatedItemsAmount: Int,
        maxNewsAmount: Int,
        forceUpdate: Boolean,
        userToken: String?,
    ): Result2<FeedResponse>
}
