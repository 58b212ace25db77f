package com.valvorix.features.content.feature_content_core.domain.model

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.comments.CommentsPagination

/**
 * One loaded news or post page as the content interactors emit it: the content id, the local
 * user id, the user's avatar, the share url, the load error (null on success), the list items
 * (null when the content is unavailable), the replies pagination of each parent comment, and the
 * content's language and category.
 */
data class ContentData(
    val id: String = "",
    val userId: String = "",
    val avatar: String = "",
    val url: String = "",
    val error: Throwable? = null,
    val items: List<ListItem>? = null,
    val commentsPagination: Map<String, CommentsPagination> = emptyMap(),
    val lang: String = "",
    val category: String = "",
)
