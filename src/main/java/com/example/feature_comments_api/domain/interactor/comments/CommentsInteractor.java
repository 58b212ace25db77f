/*
 * Declares the comments data contract: updateFilters sets the filters, the load methods each
 * return a Flow for a first page, a further page after a cursor or further replies to one comment,
 * and postComment submits a new comment. The nested DefaultImpls lets Java callers leave out the
 * trailing optional argument of the two paging methods by passing a bit mask, which it turns into
 * null before delegating to the interactor.
 */
package com.example.feature_comments_api.domain.interactor.comments;

import com.valvorix.common.common_models.domain.ContentType;
import com.valvorix.common.common_models.domain.comments.CommentModel;
import com.valvorix.common.common_models.domain.comments.SortType;

import java.util.Map;

import kotlinx.coroutines.flow.Flow;

public interface CommentsInteractor {
    void updateFilters(Map filters);

    Flow loadComments(String id, ContentType type, SortType sort, String superTagFilter);

    Flow loadMoreComments(String id, ContentType type, SortType sort, String cursorAfter, String commentsIds);

    void postComment(CommentModel comment);

    Flow loadMoreCommentResponses(String sourceId, String contentId, ContentType type, String cursorAfter);

    abstract class DefaultImpls {
        // Fills in the Kotlin default arguments selected by the bit mask.
        public static Flow loadMoreCommentResponses$default(CommentsInteractor interactor, String sourceId,
                String contentId, ContentType type, String cursorAfter, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadMoreCommentResponses");
            } else {
                // Bit 8 marks the fourth argument, cursorAfter, as omitted; mask 8 turns any
                // passed cursor into null, while other bits leave it as given.
                if ((mask & 8) != 0) {
                    cursorAfter = null;
                }

                return interactor.loadMoreCommentResponses(sourceId, contentId, type, cursorAfter);
            }
        }

        // Fills in the Kotlin default arguments selected by the bit mask.
        public static Flow loadMoreComments$default(CommentsInteractor interactor, String id, ContentType type,
                SortType sort, String cursorAfter, String commentsIds, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadMoreComments");
            } else {
                // Bit 0x10 marks the fifth argument, commentsIds; with mask 0x18 only this bit is
                // checked, so commentsIds becomes null while cursorAfter stays as passed.
                if ((mask & 0x10) != 0) {
                    commentsIds = null;
                }

                return interactor.loadMoreComments(id, type, sort, cursorAfter, commentsIds);
            }
        }
    }
}
