/*
 * Supplies MatchBroadcastViewModelFactory instances by handing the seven stored providers,
 * unresolved, to that factory's constructor. The constructor and create take the providers in one
 * fixed order, and get forwards them through newInstance in that same order. The providers are
 * therefore resolved later by the built factory, not here. Each get builds a new
 * MatchBroadcastViewModelFactory, and nothing is cached.
 */
package com.valvorix.features.match.feature_match_broadcast.presentation.screen.view_model;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MatchBroadcastViewModel_Factory implements Factory {
    private final Provider analyticsProvider;
    private final Provider dispatcherProvider;
    private final Provider listenerProvider;
    private final Provider repositoryProvider;
    private final Provider resourceProvider;
    private final Provider routerProvider;
    private final Provider streamRepositoryProvider;

    /**
     * The providers are raw types, so two of them passed in swapped order still compile; the order
     * must match newInstance and the MatchBroadcastViewModelFactory constructor.
     */
    public MatchBroadcastViewModel_Factory(Provider repositoryProvider, Provider streamRepositoryProvider, Provider listenerProvider, Provider dispatcherProvider, Provider resourceProvider, Provider analyticsProvider, Provider routerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.streamRepositoryProvider = streamRepositoryProvider;
        this.listenerProvider = listenerProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.resourceProvider = resourceProvider;
        this.analyticsProvider = analyticsProvider;
        this.routerProvider = routerProvider;
    }

    public static MatchBroadcastViewModel_Factory create(Provider repositoryProvider, Provider streamRepositoryProvider, Provider listenerProvider, Provider dispatcherProvider, Provider resourceProvider, Provider analyticsProvider, Provider routerProvider) {
        return new MatchBroadcastViewModel_Factory(repositoryProvider, streamRepositoryProvider, listenerProvider, dispatcherProvider, resourceProvider, analyticsProvider, routerProvider);
    }

    /**
     * Accepts javax.inject.Provider so that get can pass the stored dagger.internal.Provider
     * fields, which extend it.
     */
    public static MatchBroadcastViewModelFactory newInstance(javax.inject.Provider repositoryProvider, javax.inject.Provider streamRepositoryProvider, javax.inject.Provider listenerProvider, javax.inject.Provider dispatcherProvider, javax.inject.Provider resourceProvider, javax.inject.Provider analyticsProvider, javax.inject.Provider routerProvider) {
        return new MatchBroadcastViewModelFactory(repositoryProvider, streamRepositoryProvider, listenerProvider, dispatcherProvider, resourceProvider, analyticsProvider, routerProvider);
    }

    @Override // javax.inject.Provider
    public MatchBroadcastViewModelFactory get() {
        return newInstance(this.repositoryProvider, this.streamRepositoryProvider, this.listenerProvider, this.dispatcherProvider, this.resourceProvider, this.analyticsProvider, this.routerProvider);
    }
}
