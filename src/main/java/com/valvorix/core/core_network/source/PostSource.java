package com.valvorix.core.core_network.source;

import kotlin.coroutines.Continuation;

/**
 * Suspending post calls; each Object result may be the suspension marker.
 */
public interface PostSource {
    Object loadPost(String id, String locale, Continuation continuation);

    Object loadPostComments(String requestModel, Continuation continuation);

    Object loadPostLikes(String requestModel, Continuation continuation);

    Object deletePost(String id, String requestModel, Continuation continuation);

    Object updatePost(String text, String requestModel, Continuation continuation);

    Object reportPost(String requestModel, String requestHeader, Continuation continuation);
}
