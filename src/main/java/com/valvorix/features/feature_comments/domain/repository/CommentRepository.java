/*
 * Declares reply, update and delete operations on comments as Kotlin suspend functions seen from
 * Java. Each takes a trailing Continuation and returns Object, which is either the result or the
 * coroutine suspension marker.
 */
package com.valvorix.features.feature_comments.domain.repository;

import com.valvorix.common.common_models.domain.ContentType;
import com.valvorix.common.common_models.domain.comments.CommentModel;

import kotlin.coroutines.Continuation;

public interface CommentRepository {
	Object addReply(String arg0, String arg1, ContentType arg2, String arg3, Continuation arg4);

	Object updateComment(String arg0, ContentType arg1, CommentModel arg2, String arg3, Continuation arg4);

	Object deleteComment(String arg0, String arg1, ContentType arg2, Continuation arg3);
}
