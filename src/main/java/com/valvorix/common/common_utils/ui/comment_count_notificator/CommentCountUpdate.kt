package com.valvorix.common.common_utils.ui.comment_count_notificator

import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.comments.CommentModel

/** One comment added under [contentId] (and [parentId] for a reply). */
data class CommentCountUpdate(
    val contentId: String,
    val contentType: ContentType?,
    val parentId: String,
    val commentModel: CommentModel,
)
