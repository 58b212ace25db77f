/*
 * Builds the posts feed repository for dependency injection from a network source and two local
 * settings sources, which are taken from their providers and passed to the module's
 * providePostsFeedRepository. Callers either build an instance with create and then call get, or
 * call provideRepository directly with values they have already resolved. Both paths end in the
 * same module call and null check.
 */
package com.valvorix.features.feed.feature_feed_post.di;

import com.valvorix.core.core_network.source.UserPostsSource;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import com.valvorix.features.feed.feature_feed_post.domain.repository.PostsFeedRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PostRepositoryFactory implements Factory<PostsFeedRepository> {
    private final FeedPostModule component;
    private final Provider<UserPostsSource> networkSourceProvider;
    private final Provider<SettingsLocalSource> mainSettingsProvider;
    private final Provider<UserDataLocalSource> userSettingsProvider;

    public PostRepositoryFactory(FeedPostModule component, Provider<UserPostsSource> networkSourceProvider, Provider<SettingsLocalSource> mainSettingsProvider, Provider<UserDataLocalSource> userSettingsProvider) {
        this.component = component;
        this.networkSourceProvider = networkSourceProvider;
        this.mainSettingsProvider = mainSettingsProvider;
        this.userSettingsProvider = userSettingsProvider;
    }

    public static PostRepositoryFactory create(
            FeedPostModule component, Provider<UserPostsSource> networkSourceProvider,
            Provider<SettingsLocalSource> mainSettingsProvider,
            Provider<UserDataLocalSource> userSettingsProvider
    ) {
        return new PostRepositoryFactory(
                component,
                networkSourceProvider,
                mainSettingsProvider,
                userSettingsProvider
        );
    }

    /**
     * Fails with Dagger's null-provision error if the module method returns null, so a repository
     * handed out here is never null.
     */
    public static PostsFeedRepository provideRepository(FeedPostModule component, UserPostsSource network, SettingsLocalSource main, UserDataLocalSource user) {
        return Preconditions.checkNotNullFromProvides(component.providePostsFeedRepository(network, main, user));
    }

    @Override
    public PostsFeedRepository get() {
        // Each call asks all three providers again, so whether the repository or its sources are
        // reused depends on how those providers are scoped.
        return provideRepository(
                component,
                networkSourceProvider.get(),
                mainSettingsProvider.get(),
                userSettingsProvider.get()
        );
    }
}
