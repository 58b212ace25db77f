package com.valvorix.core.core_network.source;

import com.valvorix.common.common_models.domain.ContentType;
import com.valvorix.common.common_models.domain.comments.CommentsPagination;
import com.valvorix.common.common_models.domain.comments.SortType;

import kotlin.coroutines.Continuation;

/**
 * Suspending comment feed calls; loadCommentsFeedStats takes no arguments besides the
 * Continuation.
 */
public interface CommentsFeedSource {
    Object loadCommentsFeedStats(Continuation continuation);

    Object loadComments(String locale, ContentType list, Continuation continuation);

    Object loadCommentPage(String requestModel, int locale, int value, Continuation continuation);

    Object loadCommentsCount(String requestModel, ContentType limit, Continuation continuation);

    /**
     * value and matchId are adjacent ints between mode and requestHeader; swapping them still
     * compiles.
     */
    Object loadSortedComments(String locale, ContentType limit, SortType text, String mode, int value, int matchId, String requestHeader, String cursor, Continuation continuation);

    Object postComment(String requestModel, String requestHeader, ContentType contentType, CommentsPagination sport, String mode, String params, Continuation continuation);
}
