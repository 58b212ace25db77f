/*
 * Defines suspending page loaders for the posts feed, each taking a PostsFeedFilter and a
 * Continuation in coroutine style. They cover general posts with a page size and category, posts
 * for a numeric tag, posts for a tag with team, sport and tournament ids, and a user's posts.
 */
package com.valvorix.features.feed.feature_feed_post.domain.repository;

import com.valvorix.common.common_models.domain.Category;
import com.valvorix.common.common_models.domain.tags.TagCategory;
import com.valvorix.common.common_ui.presentation.ui_model.posts_feed.PostsFeedFilter;

import kotlin.coroutines.Continuation;

public interface PostsFeedRepository {
    Object loadPostsByTag(int tagId, String tagObjectId, int page, PostsFeedFilter postsFilter, Continuation continuation);

    Object loadPosts(PostsFeedFilter postsFilter, int page, int perPage, Category category, Continuation continuation);

    Object loadTaggedPosts(String postsTagId, TagCategory category, String teamId, String sportId, String tournamentId, int page, PostsFeedFilter postFilter, Continuation continuation);

    Object loadUserPosts(Category category, int page, PostsFeedFilter postsFilter, Continuation continuation);
}
