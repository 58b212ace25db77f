/*
 * Holds seven providers and builds a new TagTournamentCostViewModelFactory from them on each get,
 * passing them on unresolved so nothing is fetched here. The constructor, create and newInstance
 * all take the same seven in one order: the person screen's order minus the navigator. All are raw
 * Provider types, so a swapped pair still compiles.
 */
package com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.view_model;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TagTournamentCostViewModel_Factory implements Factory {
    /**
     * The fields are declared alphabetically; the constructor fills them from parameters ordered
     * repository, fetcher, saver, analytics, dispatcher, resource, saved state.
     */
    private final Provider analyticsProvider;
    private final Provider dispatcherProvider;
    private final Provider fetcherProvider;
    private final Provider repositoryProvider;
    private final Provider resourceProvider;
    private final Provider saverProvider;
    private final Provider savedStateProvider;

    public TagTournamentCostViewModel_Factory(
            Provider repositoryProvider,
            Provider fetcherProvider,
            Provider saverProvider,
            Provider analyticsProvider,
            Provider dispatcherProvider,
            Provider resourceProvider,
            Provider savedStateProvider) {
        this.repositoryProvider = repositoryProvider;
        this.fetcherProvider = fetcherProvider;
        this.saverProvider = saverProvider;
        this.analyticsProvider = analyticsProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.resourceProvider = resourceProvider;
        this.savedStateProvider = savedStateProvider;
    }

    /**
     * Only forwards to the constructor; no provider is checked for null at this point.
     */
    public static TagTournamentCostViewModel_Factory create(
            Provider repositoryProvider,
            Provider fetcherProvider,
            Provider saverProvider,
            Provider analyticsProvider,
            Provider dispatcherProvider,
            Provider resourceProvider,
            Provider savedStateProvider) {
        return new TagTournamentCostViewModel_Factory(
                repositoryProvider,
                fetcherProvider,
                saverProvider,
                analyticsProvider,
                dispatcherProvider,
                resourceProvider,
                savedStateProvider
        );
    }

    public static TagTournamentCostViewModelFactory newInstance(
            javax.inject.Provider repositoryProvider,
            javax.inject.Provider fetcherProvider,
            javax.inject.Provider saverProvider,
            javax.inject.Provider analyticsProvider,
            javax.inject.Provider dispatcherProvider,
            javax.inject.Provider resourceProvider,
            javax.inject.Provider savedStateProvider) {
        return new TagTournamentCostViewModelFactory(
                repositoryProvider,
                fetcherProvider,
                saverProvider,
                analyticsProvider,
                dispatcherProvider,
                resourceProvider,
                savedStateProvider
        );
    }

    /**
     * Each call builds a distinct view-model factory from the same seven providers, and nothing is
     * kept between calls.
     */
    @Override
    public TagTournamentCostViewModelFactory get() {
        return newInstance(
                repositoryProvider,
                fetcherProvider,
                saverProvider,
                analyticsProvider,
                dispatcherProvider,
                resourceProvider,
                savedStateProvider
        );
    }
}
