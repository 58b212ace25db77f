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
	Object getCommentsByFilter(String parentCommentId, String contentId, ContentType sectionName, CommentsPagination pagination, String superTagId, Continuation continuation);

	Object getComments(String contentId, ContentType sectionName, SortType sortType, int perPage, int answerCount, String superTagId, Continuation continuation);

	Object getCommentReplies(String contentId, ContentType sectionName, SortType sortType, int perPage, int answerCount, String endCursor, String superTagId, Continuation continuation);
}
