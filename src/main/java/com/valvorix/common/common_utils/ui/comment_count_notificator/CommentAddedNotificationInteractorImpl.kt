/*
 * Broadcasts added comments to in-process subscribers through one shared flow, each subscriber
 * filtering by the keys it passed.
 */
package com.valvorix.common.common_utils.ui.comment_count_notificator

import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.comments.CommentModel
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.withContext

/**
 * A subscription with empty keys (null type) takes every added comment; a set key must match.
 */
class CommentAddedNotificationInteractorImpl(
    private val dispatchers: CoroutineDispatchers,
) : CommentCountNotificator {
    /**
     * There is no replay, so only subscribers collecting at emit time get an update. The 16 extra
     * buffer slots let emit return while slow collectors catch up; once full, emit suspends.
     */
    private val added = MutableSharedFlow<CommentCountUpdate>(extraBufferCapacity = 16)

    override suspend fun notifyCommentAdded(contentId: String, contentType: ContentType?, parentId: String, commentModel: CommentModel) {
        withContext(dispatchers.background) {
            added.emit(CommentCountUpdate(contentId, contentType, parentId, commentModel))
        }
    }

    /**
     * For example, subscribing with contentId "42" and the default keys receives every update for
     * content 42, of any type and under any parent.
     */
    override fun subscribeToCommentAddedNotifications(contentId: String, contentType: ContentType?, parentId: String): Flow<CommentCountUpdate> =
        added.filter { update ->
            (contentId.isEmpty() || update.contentId == contentId) &&
                (contentType == null || update.contentType == contentType) &&
                (parentId.isEmpty() || update.parentId == parentId)
        }
}
