package com.valvorix.core.core_network.models.news

/** One page of the news that carry any of the given tags (MultipleTagNewsFeedQuery). */
data class NewsIntent(
    val tagIds: List<String>,
    val pageSize: Int,
    val pageNumber: Int,
)
