/*
 * Dagger-style factory that keeps seven providers and, on each get(), builds a new
 * MatchStatisticsViewModelFactory from them through createInstance. The constructor and
 * newInstance only store the providers. None of them is called here; the produced factory decides
 * when to resolve them.
 */
package com.valvorix.features.match.feature_match_statistics.presentation.screen.view_model;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StatisticsViewModelFactory implements Factory {
    private final Provider repositoryProvider;
    private final Provider statisticsProvider;
    private final Provider dispatcherProvider;
    private final Provider mapperProvider;
    private final Provider resourceProvider;
    private final Provider analyticsProvider;
    private final Provider settingsProvider;

    public StatisticsViewModelFactory(Provider repositoryProvider, Provider statisticsProvider, Provider dispatcherProvider, Provider mapperProvider, Provider resourceProvider, Provider analyticsProvider, Provider settingsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.statisticsProvider = statisticsProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.mapperProvider = mapperProvider;
        this.resourceProvider = resourceProvider;
        this.analyticsProvider = analyticsProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Static creation hook that is equivalent to the constructor and keeps no state of its own.
     */
    public static StatisticsViewModelFactory newInstance(Provider repositoryProvider, Provider statisticsProvider, Provider dispatcherProvider, Provider mapperProvider, Provider resourceProvider, Provider analyticsProvider, Provider settingsProvider) {
        return new StatisticsViewModelFactory(repositoryProvider, statisticsProvider, dispatcherProvider, mapperProvider, resourceProvider, analyticsProvider, settingsProvider);
    }

    /**
     * Builds the view-model factory from seven providers in positional order; no provider's get()
     * is called in this method.
     */
    public static MatchStatisticsViewModelFactory createInstance(javax.inject.Provider appNavigatorProvider, javax.inject.Provider screenStateReducerProvider, javax.inject.Provider getMatchStatisticsTabDataInteractorProvider, javax.inject.Provider getBannerAdInteractorProvider, javax.inject.Provider getFooterBannerAdInteractorProvider, javax.inject.Provider getHeaderBannerAdInteractorProvider, javax.inject.Provider matchStatisticsAnalyticsTrackerProvider) {
        return new MatchStatisticsViewModelFactory(appNavigatorProvider, screenStateReducerProvider, getMatchStatisticsTabDataInteractorProvider, getBannerAdInteractorProvider, getFooterBannerAdInteractorProvider, getHeaderBannerAdInteractorProvider, matchStatisticsAnalyticsTrackerProvider);
    }

    /**
     * Stored providers are passed strictly by position: repositoryProvider fills the
     * appNavigatorProvider slot, statisticsProvider fills screenStateReducerProvider, and so on
     * down to settingsProvider in matchStatisticsAnalyticsTrackerProvider. Reordering fields or
     * parameters therefore changes which dependency each slot gets. Each call returns a fresh
     * instance, and nothing is cached.
     */
    @Override
    public MatchStatisticsViewModelFactory get() {
        return createInstance(this.repositoryProvider, this.statisticsProvider, this.dispatcherProvider, this.mapperProvider, this.resourceProvider, this.analyticsProvider, this.settingsProvider);
    }
}
