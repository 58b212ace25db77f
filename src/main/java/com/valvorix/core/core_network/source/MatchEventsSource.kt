/*
 * Suspend loads of one post or one news item, each wrapped in Result2, and of one custom tab of a
 * tag, which comes back without the wrapper.
 */
package com.valvorix.core.core_network.source

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.tags.TagCustomTabContent
import com.valvorix.core.core_network.models.NewsResponse
import com.valvorix.core.core_network.models.PostResponse

/** What ContentDetailNetworkSourceImpl serves; the network component hands it out under this type. */
interface MatchEventsSource {
    suspend fun loadPost(postId: String, locale: String, contentId: String, superTag: String?): Result2<PostResponse>

    suspend fun loadNews(eventId: String, locale: String, newsId: String, superTag: String?): Result2<NewsResponse>

    suspend fun loadTagCustomTabContent(tagId: String, tabHru: String, locale: String): TagCustomTabContent
}
