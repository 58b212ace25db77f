/*
 * Lists every outside object the tag matches graph consumes, one accessor per object.
 * DaggerTagMatchesComponent wraps each accessor except imageShareHandler in one provider adapter,
 * which calls the accessor on every get and checks the result with checkNotNullFromComponent. A
 * null return therefore throws when that provider is used, not when the graph is built.
 */
package com.valvorix.features.tags.feature_tag_matches.di;

import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor;
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor;
import com.valvorix.common.common_bl.matches.domain.GetFavoriteMatchesInfoInteractor;
import com.valvorix.common.common_bl.matches.domain.GetMatchesInteractor;
import com.valvorix.common.common_bl.matches.domain.GetTeamFiltersInteractor;
import com.valvorix.common.common_bl.matches.domain.GetTournamentMatchesUseCase;
import com.valvorix.common.common_bl.matches.domain.RemoveFavoriteMatchesInfoInteractor;
import com.valvorix.common.common_bl.matches.domain.SaveFavoriteMatchesInfoInteractor;
import com.valvorix.common.common_bl.matches.domain.TournamentMatchesInteractor;
import com.valvorix.common.common_bl.page.domen.PageShareLinkInteractor;
import com.valvorix.common.common_utils.date.DateUtils;
import com.valvorix.common.common_utils.event_mediator.EventMediator;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.common_tool.share.ScreenWidgetsImageShareHandler;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_ads.domain.AdsManager;
import com.valvorix.core.core_ads.presentation.AdsDelegateFactory;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.module_injector.ModuleInjector;

public interface TagMatchesDependencies extends ModuleInjector {
    SaveFavoriteMatchesInfoInteractor saveFavoriteMatchesInfoInteractor();

    RemoveFavoriteMatchesInfoInteractor removeFavoriteMatchesInfoInteractor();

    GetFavoriteMatchesInfoInteractor getFavoriteMatchesInfoInteractor();

    PageShareLinkInteractor pageShareLinkInteractor();

    EventMediator eventMediator();

    AnalyticsTracker analyticsTracker();

    ResourceManager resourceManager();

    NavigationRouter navigationRouter();

    GetTournamentMatchesUseCase getTournamentMatchesUseCase();

    GetFooterBannerAdInteractor getFooterBannerAdInteractor();

    GetHeaderBannerAdInteractor getHeaderBannerAdInteractor();

    DateUtils dateUtils();

    /**
     * Feeds matchesInteractorProvider, the tournament view-model factory's first argument.
     */
    TournamentMatchesInteractor tournamentMatchesInteractor();

    AdsDelegateFactory adsDelegateFactory();

    /**
     * Read directly during each fragment injection rather than through a provider; the team
     * injection casts the result to ImageShareHandler.
     */
    ScreenWidgetsImageShareHandler imageShareHandler();

    GetTeamFiltersInteractor getTeamFiltersInteractor();

    /**
     * Feeds matchesConverterProvider, the team view-model factory's first argument.
     */
    GetMatchesInteractor getMatchesInteractor();

    AdsManager adsRepository();
}
