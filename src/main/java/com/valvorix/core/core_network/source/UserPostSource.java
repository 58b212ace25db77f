package com.valvorix.core.core_network.source;

import com.valvorix.common.common_models.domain.posts.PostStatus;
import com.valvorix.common.common_models.domain.user.UserInfoModel;

import kotlin.coroutines.Continuation;

/**
 * Suspending calls; loadDraftPosts and loadPostDrafts take no arguments besides the Continuation.
 */
public interface UserPostSource {
    Object loadUserPostStats(String requestModel, Continuation continuation);

    Object loadPostsByStatus(PostStatus query, Continuation continuation);

    Object loadDraftPosts(Continuation continuation);

    Object loadPostsByUser(UserInfoModel userId, Continuation continuation);

    Object loadPostsPage(int pageSize, int locale, String type, String page, Continuation continuation);

    Object publishPost(String id, String text, Continuation continuation);

    Object loadPostDrafts(Continuation continuation);

    Object archivePost(String id, String requestModel, Continuation continuation);

    /**
     * The adjacent ints requestModel and query, and the Strings around them, are positional;
     * swapping like types still compiles.
     */
    Object searchPosts(String locale, int requestModel, int query, String type, String requestHeader, PostStatus status, Continuation continuation);
}
