/*
 * Supplies the posts feed UI mapper to the injection graph by resolving a resource manager and
 * passing it to the module's providePostsFeedUIMapper. get delegates to the static provideMapper,
 * so both entry points share the same null check.
 */
package com.valvorix.features.feed.feature_feed_post.di;

import com.valvorix.common.common_ui.presentation.mapper.posts_feed.PostsFeedMapper;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PostsFeedMapperFactory implements Factory<PostsFeedMapper> {
    private final FeedPostModule component;
    private final Provider<ResourceManager> resourceManagerProvider;

    public PostsFeedMapperFactory(FeedPostModule component, Provider<ResourceManager> resourceManagerProvider) {
        this.component = component;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    public static PostsFeedMapperFactory create(
            FeedPostModule component,
            Provider<ResourceManager> resourceManagerProvider
    ) {
        return new PostsFeedMapperFactory(
                component,
                resourceManagerProvider
        );
    }

    public static PostsFeedMapper provideMapper(FeedPostModule component, ResourceManager resourceManager) {
        // Throws if the module returns null rather than handing a null mapper to consumers.
        return Preconditions.checkNotNullFromProvides(component.providePostsFeedUIMapper(resourceManager));
    }

    @Override
    public PostsFeedMapper get() {
        // The resource manager is fetched from its provider on every call and is not cached here.
        return provideMapper(
                component,
                resourceManagerProvider.get()
        );
    }
}
