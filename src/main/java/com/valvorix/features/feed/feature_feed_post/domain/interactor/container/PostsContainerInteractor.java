/*
 * Loads a posts container for a category as a suspending call and exposes a stream of container
 * data keyed by object id.
 */
package com.valvorix.features.feed.feature_feed_post.domain.interactor.container;

import com.valvorix.common.common_models.domain.Category;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface PostsContainerInteractor {
    Object fetchContainer(Category category, Continuation continuation);

    Flow observeContainer(String objectId);
}
