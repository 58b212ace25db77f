package com.valvorix.core.core_network.source

import com.valvorix.core.core_network.models.FeedResponse

/** One tag's main feed (a club's home tab): news and posts mixed, newest first (ClubMainFeedQuery). */
interface MainFeedSource {
    suspend fun loadTagMainFeed(tagId: String, locale: String, pageSize: Int, pageNumber: Int): FeedResponse
}
