/*
 * Holds the ten providers given to create() in one array and, on each get(), passes them by
 * position into a MatchSquadViewModelFactory constructor. The array position is the only link
 * between a create() argument and a constructor parameter.
 */
package com.valvorix.features.match.feature_match_squad.presentation.screen.view_model;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a MatchSquadViewModelFactory over the component's providers, in the factory's parameter
 * order; every get() makes a new factory.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class MatchSquadViewModelFactoryProvider implements Factory<MatchSquadViewModelFactory> {
    // Slot i holds the i-th create() argument, and get() reads slots 0 to 9.
    private final Provider[] providers;

    private MatchSquadViewModelFactoryProvider(Provider... providers) {
        this.providers = providers;
    }

    // With raw Provider types, the compiler does not check that an argument suits the factory
    // parameter in the same position, so swapped arguments still compile.
    public static MatchSquadViewModelFactoryProvider create(Provider appNavigator, Provider screenStateReducer,
            Provider getMatchSquadTabDataInteractor, Provider getHeaderBannerAdInteractor,
            Provider getFooterBannerAdInteractor, Provider getTeamPopularLineupInteractor,
            Provider getTeamTopPlayersStatsInteractor, Provider setSuspendedHintDismissedInteractor,
            Provider checkShouldShowSuspendedHintInteractor, Provider matchSquadAnalyticsTracker) {
        return new MatchSquadViewModelFactoryProvider(appNavigator, screenStateReducer, getMatchSquadTabDataInteractor,
                getHeaderBannerAdInteractor, getFooterBannerAdInteractor, getTeamPopularLineupInteractor,
                getTeamTopPlayersStatsInteractor, setSuspendedHintDismissedInteractor,
                checkShouldShowSuspendedHintInteractor, matchSquadAnalyticsTracker);
    }

    @Override
    public MatchSquadViewModelFactory get() {
        // Hands over the Provider objects themselves, not values got from them.
        return new MatchSquadViewModelFactory(providers[0], providers[1], providers[2], providers[3], providers[4],
                providers[5], providers[6], providers[7], providers[8], providers[9]);
    }
}
