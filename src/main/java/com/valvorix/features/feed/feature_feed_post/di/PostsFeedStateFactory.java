/*
 * Produces the feed screen state mapper by combining a best-posts UI mapper with a posts feed
 * mapper through the module's provideFeedState. Both mapper dependencies arrive as providers and
 * are resolved only when get runs. The module's result is then checked for null before it is
 * returned.
 */
package com.valvorix.features.feed.feature_feed_post.di;

import com.valvorix.common.common_ui.presentation.mapper.best_posts.BestPostsUIMapper;
import com.valvorix.common.common_ui.presentation.mapper.posts_feed.PostsFeedMapper;
import com.valvorix.features.feed.feature_feed_post.presentation.screen.state.FeedPostScreenStateMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PostsFeedStateFactory implements Factory<FeedPostScreenStateMapper> {
    private final FeedPostModule component;
    private final Provider<BestPostsUIMapper> bestPostsMapperProvider;
    /**
     * Resolved once per get call, after the best-posts mapper, following the parameter order of
     * provideFeedState.
     */
    private final Provider<PostsFeedMapper> postsFeedMapperProvider;

    public PostsFeedStateFactory(FeedPostModule component, Provider<BestPostsUIMapper> bestPostsMapperProvider, Provider<PostsFeedMapper> postsFeedMapperProvider) {
        this.component = component;
        this.bestPostsMapperProvider = bestPostsMapperProvider;
        this.postsFeedMapperProvider = postsFeedMapperProvider;
    }

    public static PostsFeedStateFactory create(
            FeedPostModule component, Provider<BestPostsUIMapper> bestPostsMapperProvider,
            Provider<PostsFeedMapper> postsFeedMapperProvider
    ) {
        return new PostsFeedStateFactory(
                component,
                bestPostsMapperProvider,
                postsFeedMapperProvider
        );
    }

    public static FeedPostScreenStateMapper provideState(FeedPostModule component, BestPostsUIMapper bestPostsUIMapper, PostsFeedMapper postsFeedMapper) {
        // A null from provideFeedState makes this throw rather than return.
        return Preconditions.checkNotNullFromProvides(component.provideFeedState(bestPostsUIMapper, postsFeedMapper));
    }

    @Override
    public FeedPostScreenStateMapper get() {
        // The static provideState and this method share one code path, so a change to the module
        // call only has to be made in provideState.
        return provideState(
                component,
                bestPostsMapperProvider.get(),
                postsFeedMapperProvider.get()
        );
    }
}
