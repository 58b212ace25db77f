package com.valvorix.core.core_network.source;

import com.valvorix.common.common_models.domain.ContentType;
import com.valvorix.common.common_models.domain.comments.CommentModel;

import kotlin.coroutines.Continuation;

/**
 * Suspending calls. unlikeContent takes likeContent's arguments plus a trailing mode string;
 * reportContent takes a CommentModel reason.
 */
public interface ContentReactionSource {
    Object likeContent(String text, String limit, ContentType sport, Continuation continuation);

    Object unlikeContent(String text, String limit, ContentType sport, String mode, Continuation continuation);

    Object reportContent(String contentId, ContentType contentType, CommentModel reason, String reasonText, Continuation continuation);

    Object loadContentLikes(String requestModel, ContentType contentType, String id, Continuation continuation);
}
