/*
 * Exposes posts feed streams: one narrowed only by the feed filter, and one narrowed by category,
 * tag, post, sport and tournament ids together with the filter.
 */
package com.valvorix.features.feed.feature_feed_post.domain.interactor.posts_feed;

import com.valvorix.common.common_models.domain.Category;
import com.valvorix.common.common_models.domain.tags.TagCategory;
import com.valvorix.common.common_ui.presentation.ui_model.posts_feed.PostsFeedFilter;

import kotlinx.coroutines.flow.Flow;

public interface PostsFeedInteractor {
    Flow observeFeed(PostsFeedFilter filter);

    Flow observeFilteredPosts(
            Category category,
            String tagObjectId,
            TagCategory tagCategory, String postId,
            String sportId, String tournamentId,
            PostsFeedFilter filter
    );
}
