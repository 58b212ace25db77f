package com.valvorix.features.clubs.club_app_team.di;

import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.features.clubs.club_app_team.domain.ClubAppTeamAction;

/**
 * Provides the screen's analytics action: refresh() reports a tap on the top bar's premium button.
 */
public class ClubAppTeamInteractorModule {

    public ClubAppTeamAction provideInteractor(AnalyticsTracker analyticsTracker) {
        return () -> analyticsTracker.event("promo_header", "click_premium", null, null);
    }
}
