/*
 * Declares the read operations for comment lists as suspend functions seen from Java, each ending
 * in a Continuation and returning Object. They cover reading comments by filter with a
 * CommentsPagination, reading comments with a SortType and two int arguments, and reading replies,
 * which takes one more string.
 */
package com.valvorix.features.feature_comments.domain.repository;

import com.valvorix.common.common_models.domain.ContentType;
import com.valvorix.common.common_models.domain.comments.CommentsPagination;
import com.valvorix.common.common_models.domain.comments.SortType;

import kotlin.coroutines.Continuation;

public interface CommentsFeedRepository {
	Object getCommentsByFilter(String arg0, String arg1, ContentType arg2, CommentsPagination arg3, String arg4, Continuation arg5);

	Object getComments(String arg0, ContentType arg1, SortType arg2, int arg3, int arg4, String arg5, Continuation arg6);

	Object getCommentReplies(String arg0, ContentType arg1, SortType arg2, int arg3, int arg4, String arg5, String arg6, Continuation arg7);
}
