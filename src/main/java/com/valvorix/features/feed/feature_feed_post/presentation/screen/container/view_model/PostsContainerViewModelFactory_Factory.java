/*
 * Supplies PostsContainerViewModelFactory to the injection graph from ten dependency providers:
 * the feed and container interactors, analytics, a mapper, resources, settings, user data, feed
 * state, a repository and a dispatcher. Unlike the module-based factories, it calls the view model
 * factory's constructor directly. It passes the providers themselves rather than their values, so
 * no dependency is resolved when get runs.
 */
package com.valvorix.features.feed.feature_feed_post.presentation.screen.container.view_model;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PostsContainerViewModelFactory_Factory implements Factory<PostsContainerViewModelFactory> {
    private final Provider postsFeedInteractorProvider;
    private final Provider containerInteractorProvider;
    private final Provider analyticsProvider;
    private final Provider mapperProvider;
    private final Provider resourceManagerProvider;
    private final Provider settingsProvider;
    private final Provider userProvider;
    private final Provider feedStateProvider;
    private final Provider repositoryProvider;
    private final Provider dispatcherProvider;

    /**
     * The providers are stored untyped, so the argument order here must match create,
     * newInstance and the PostsContainerViewModelFactory constructor exactly; swapping two
     * raw providers would still compile.
     */
    public PostsContainerViewModelFactory_Factory(Provider postsFeedInteractorProvider, Provider containerInteractorProvider, Provider analyticsProvider, Provider mapperProvider, Provider resourceManagerProvider, Provider settingsProvider, Provider userProvider, Provider feedStateProvider, Provider repositoryProvider, Provider dispatcherProvider) {
        this.postsFeedInteractorProvider = postsFeedInteractorProvider;
        this.containerInteractorProvider = containerInteractorProvider;
        this.analyticsProvider = analyticsProvider;
        this.mapperProvider = mapperProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.settingsProvider = settingsProvider;
        this.userProvider = userProvider;
        this.feedStateProvider = feedStateProvider;
        this.repositoryProvider = repositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static PostsContainerViewModelFactory_Factory create(Provider postsFeedInteractorProvider, Provider containerInteractorProvider, Provider analyticsProvider, Provider mapperProvider, Provider resourceManagerProvider, Provider settingsProvider, Provider userProvider, Provider feedStateProvider, Provider repositoryProvider, Provider dispatcherProvider) {
        return new PostsContainerViewModelFactory_Factory(postsFeedInteractorProvider, containerInteractorProvider, analyticsProvider, mapperProvider, resourceManagerProvider, settingsProvider, userProvider, feedStateProvider, repositoryProvider, dispatcherProvider);
    }

    public static PostsContainerViewModelFactory newInstance(javax.inject.Provider postsFeedInteractor, javax.inject.Provider containerInteractor, javax.inject.Provider analytics, javax.inject.Provider mapper, javax.inject.Provider resourceManager, javax.inject.Provider settings, javax.inject.Provider user, javax.inject.Provider feedState, javax.inject.Provider repository, javax.inject.Provider dispatcher) {
        // Because the providers go in unresolved, each view model factory created here decides
        // when, and how often, to call get on them.
        return new PostsContainerViewModelFactory(postsFeedInteractor, containerInteractor, analytics, mapper, resourceManager, settings, user, feedState, repository, dispatcher);
    }

    @Override
    public PostsContainerViewModelFactory get() {
        // Each call builds a new PostsContainerViewModelFactory around the same provider
        // instances. There is no null check, since a constructor cannot return null.
        return newInstance(
                postsFeedInteractorProvider, containerInteractorProvider, analyticsProvider, mapperProvider, resourceManagerProvider, settingsProvider, userProvider, feedStateProvider, repositoryProvider, dispatcherProvider);
    }
}
