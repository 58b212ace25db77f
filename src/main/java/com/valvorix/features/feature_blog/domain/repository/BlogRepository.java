/*
 * Declares suspendable blog loading: each method ends with a Kotlin Continuation and returns
 * Object, which is how suspend functions appear from Java.
 */
package com.valvorix.features.feature_blog.domain.repository;

import kotlin.coroutines.Continuation;

public interface BlogRepository {

    Object fetchBlog(String blogId, Continuation continuation);

    Object fetchBlogPage(String pageKey, String blogId, int commentContentState, int commentId, String commentPath, Continuation continuation);
}
