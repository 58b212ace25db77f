package com.valvorix.core.core_network.source;

import kotlin.coroutines.Continuation;

/**
 * Suspending comment calls, all taking productFilter; its position differs between loadComments
 * and the others.
 */
public interface CommentSource {
    Object loadComments(String query, String productFilter, Continuation continuation);

    Object createComment(String productFilter, String commentText, Continuation continuation);

    Object deleteComment(String productFilter, String listId, Continuation continuation);
}
