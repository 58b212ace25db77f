/*
 * Declares a suspending call that announces a newly added comment for a content item and parent,
 * and a subscription method keyed by the same three values. A static helper fills in omitted
 * subscription keys before delegating.
 */
package com.valvorix.common.common_utils.ui.comment_count_notificator;

import com.valvorix.common.common_models.domain.ContentType;
import com.valvorix.common.common_models.domain.comments.CommentModel;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.c;

public interface CommentCountNotificator {
    Object notifyCommentAdded(String contentId, ContentType contentType, String parentId, CommentModel commentModel, Continuation continuation);

    c subscribeToCommentAddedNotifications(String contentId, ContentType contentType, String parentId);

    public static abstract class CommentCountNotificatorDefaults {
        public static c subscribeToCommentAddedNotifications$default(CommentCountNotificator commentCountNotificator, String contentId, ContentType contentType, String parentId, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: subscribeToCommentAddedNotifications");
            }
            // Each mask bit marks one omitted argument: 1 for contentId, 2 for contentType and 4
            // for parentId. For example, mask = 5 replaces contentId and parentId with empty
            // strings but keeps the passed contentType.
            if ((mask & 1) != 0) {
                contentId = "";
            }
            if ((mask & 2) != 0) {
                contentType = null;
            }
            if ((mask & 4) != 0) {
                parentId = "";
            }
            return commentCountNotificator.subscribeToCommentAddedNotifications(contentId, contentType, parentId);
        }
    }
}
