/*
 * Declares a suspending call that announces a newly added comment for a content item and parent,
 * and a subscription method keyed by the same three values. Omitted keys are empty (type null).
 */
package com.valvorix.common.common_utils.ui.comment_count_notificator

import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.comments.CommentModel
import kotlinx.coroutines.flow.Flow

interface CommentCountNotificator {
    suspend fun notifyCommentAdded(contentId: String, contentType: ContentType?, parentId: String, commentModel: CommentModel)

    fun subscribeToCommentAddedNotifications(
        contentId: String = "",
        contentType: ContentType? = null,
        parentId: String = "",
    ): Flow<CommentCountUpdate>
}
