/*
 * Supplies the feature's ClubAppTeamAction by delegating to
 * ClubAppTeamInteractorModule.provideInteractor, with an analytics tracker taken from a provider.
 * get resolves the tracker and calls the module again on every request, so nothing is cached here.
 * A null result from the module is rejected with an exception.
 */
package com.valvorix.features.clubs.club_app_team.di;

import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.features.clubs.club_app_team.domain.ClubAppTeamAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ClubAppTeamInteractorFactory implements Factory {

    private final Provider analyticsProvider;
    private final ClubAppTeamInteractorModule module;

    public ClubAppTeamInteractorFactory(ClubAppTeamInteractorModule module, Provider analyticsProvider) {
        this.module = module;
        this.analyticsProvider = analyticsProvider;
    }

    public static ClubAppTeamAction provideInteractor(
            ClubAppTeamInteractorModule module, AnalyticsTracker analyticsInteractor) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // callers never receive a null action.
        return Preconditions.checkNotNullFromProvides(module.provideInteractor(analyticsInteractor));
    }

    public static ClubAppTeamInteractorFactory create(
            ClubAppTeamInteractorModule module, Provider analyticsProvider) {
        return new ClubAppTeamInteractorFactory(module, analyticsProvider);
    }

    @Override
    public ClubAppTeamAction get() {
        return provideInteractor(
                module,
                (AnalyticsTracker) analyticsProvider.get());
    }
}
