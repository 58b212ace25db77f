/*
 * Holds eight providers and, on each get, builds a new TagPersonCostViewModelFactory from them.
 * The providers are passed on unresolved, so no dependency is fetched here. The constructor and
 * create take the same eight providers in one order, and newInstance forwards them to the
 * view-model factory constructor in that order too. Every parameter is a raw Provider type, so the
 * compiler cannot catch two swapped arguments, and position is the only thing tying each provider
 * to its role.
 */
package com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.view_model;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TagPersonCostViewModel_Factory implements Factory {
    /**
     * The fields are declared alphabetically, but the constructor fills them from parameters in
     * another order: repository, fetcher, saver, analytics, dispatcher, resource, saved state,
     * navigator.
     */
    private final Provider analyticsProvider;
    private final Provider dispatcherProvider;
    private final Provider fetcherProvider;
    private final Provider navigatorProvider;
    private final Provider repositoryProvider;
    private final Provider resourceProvider;
    private final Provider saverProvider;
    private final Provider savedStateProvider;

    public TagPersonCostViewModel_Factory(
            Provider repositoryProvider,
            Provider fetcherProvider,
            Provider saverProvider,
            Provider analyticsProvider,
            Provider dispatcherProvider,
            Provider resourceProvider,
            Provider savedStateProvider,
            Provider navigatorProvider) {
        this.repositoryProvider = repositoryProvider;
        this.fetcherProvider = fetcherProvider;
        this.saverProvider = saverProvider;
        this.analyticsProvider = analyticsProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.resourceProvider = resourceProvider;
        this.savedStateProvider = savedStateProvider;
        this.navigatorProvider = navigatorProvider;
    }

    /**
     * Static entry point for wiring; it only forwards to the constructor and does no null check on
     * any provider.
     */
    public static TagPersonCostViewModel_Factory create(
            Provider repositoryProvider,
            Provider fetcherProvider,
            Provider saverProvider,
            Provider analyticsProvider,
            Provider dispatcherProvider,
            Provider resourceProvider,
            Provider savedStateProvider,
            Provider navigatorProvider) {
        return new TagPersonCostViewModel_Factory(
                repositoryProvider,
                fetcherProvider,
                saverProvider,
                analyticsProvider,
                dispatcherProvider,
                resourceProvider,
                savedStateProvider,
                navigatorProvider
        );
    }

    public static TagPersonCostViewModelFactory newInstance(
            javax.inject.Provider repositoryProvider,
            javax.inject.Provider fetcherProvider,
            javax.inject.Provider saverProvider,
            javax.inject.Provider analyticsProvider,
            javax.inject.Provider dispatcherProvider,
            javax.inject.Provider resourceProvider,
            javax.inject.Provider savedStateProvider,
            javax.inject.Provider navigatorProvider) {
        return new TagPersonCostViewModelFactory(
                repositoryProvider,
                fetcherProvider,
                saverProvider,
                analyticsProvider,
                dispatcherProvider,
                resourceProvider,
                savedStateProvider,
                navigatorProvider
        );
    }

    /**
     * Returns a new view-model factory on every call because nothing here caches the result, so
     * two calls give two distinct instances that share the same eight providers.
     */
    @Override
    public TagPersonCostViewModelFactory get() {
        return newInstance(
                repositoryProvider,
                fetcherProvider,
                saverProvider,
                analyticsProvider,
                dispatcherProvider,
                resourceProvider,
                savedStateProvider,
                navigatorProvider
        );
    }
}
