/*
 * Declares every outside object the match-table component needs: twenty-two getters, each
 * returning one collaborator, with ModuleInjector as supertype. MatchTableComponent wraps every
 * getter except getShare in its own adapter and calls it on each get(). getShare is read directly
 * during fragment injection. A null from any getter makes the calling provider or injection throw.
 */
package com.valvorix.features.match.feature_match_table.di;

import com.valvorix.common.common_bl.ads.domain.GetBannerAdInteractor;
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor;
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor;
import com.valvorix.common.common_bl.matches.domain.GetFavoriteMatchesInfoInteractor;
import com.valvorix.common.common_bl.matches.domain.GetTournamentTeaserMatchesInteractor;
import com.valvorix.common.common_bl.matches.domain.RemoveFavoriteMatchesInfoInteractor;
import com.valvorix.common.common_bl.matches.domain.SaveFavoriteMatchesInfoInteractor;
import com.valvorix.common.common_bl.settings.domain.CheckShouldShowTableHintInteractor;
import com.valvorix.common.common_bl.settings.domain.SaveTableHintIsShownInteractor;
import com.valvorix.common.common_bl.settings.domain.SetNeverShowTableHintInteractor;
import com.valvorix.common.common_bl.table.domen.tournament.GetFifaTableInteractor;
import com.valvorix.common.common_bl.tournaments.domain.GetTournamentTopPlayersStatsInteractor;
import com.valvorix.common.common_utils.date.DateUtils;
import com.valvorix.common.common_utils.event_mediator.EventMediator;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.common_tool.share.ImageShareHandler;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.core.core_network.source.ArticleSource;
import com.valvorix.core.core_network.source.ProfileUpdateSource;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.module_injector.ModuleInjector;

public interface MatchTableDependencies extends ModuleInjector {
    /**
     * The return type, not the method name, tells what each getter supplies: getAdsRepository
     * yields GetFooterBannerAdInteractor, getAdsUseCase yields GetHeaderBannerAdInteractor, and
     * getAdsDomain yields GetBannerAdInteractor.
     */
    NavigationRouter getNavigation();

    EventMediator getEventMediator();

    ArticleSource getNetworkSource();

    ProfileUpdateSource getRemoteSource();

    SettingsLocalSource getMainSettings();

    AnalyticsTracker getAnalytics();

    /**
     * The only getter read outside an adapter: injectFragment calls it once per injection and
     * passes the handler to injectTracker.
     */
    ImageShareHandler getShare();

    ResultHandler getResultHandler();

    /**
     * Feeds seven factories through one shared adapter, so a null here breaks each of them on
     * first use.
     */
    ResourceManager getResourceManager();

    DateUtils getDateUtils();

    GetTournamentTeaserMatchesInteractor getMatchesInteractor();

    GetFavoriteMatchesInfoInteractor getMatchesDomain();

    SaveFavoriteMatchesInfoInteractor getMatchesUseCase();

    RemoveFavoriteMatchesInfoInteractor getMatchesRepository();

    GetTournamentTopPlayersStatsInteractor getTournamentsDomain();

    GetFifaTableInteractor getTableDomain();

    GetFooterBannerAdInteractor getAdsRepository();

    GetHeaderBannerAdInteractor getAdsUseCase();

    GetBannerAdInteractor getAdsDomain();

    /**
     * These three hint interactors reach MatchTableViewModelFactory as arguments ten (check),
     * eleven (never show) and twelve (save shown).
     */
    CheckShouldShowTableHintInteractor getSettingsDomain();

    SetNeverShowTableHintInteractor getSettingsUseCase();

    SaveTableHintIsShownInteractor getSettingsRepository();
}
