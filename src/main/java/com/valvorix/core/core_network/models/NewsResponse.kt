package com.valvorix.core.core_network.models

import com.valvorix.common.common_models.domain.comments.CommentThreadsPage
import com.valvorix.common.common_models.domain.news.NewsDetails

/** One news item with its first comments and the matches it links, as the news screen reads it. */
data class NewsResponse(
    val news: NewsDetails?,
    val comments: CommentThreadsPage?,
    val item: List<MatchResponse>,
)
