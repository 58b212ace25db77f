/*
 * Lists every object the table feature takes from outside its own module. TableComponentImpl wraps
 * twenty-one of these getters in small provider classes that call them on each resolution. It
 * calls imageShareHandler directly, once per fragment injection. Every value read goes through
 * Preconditions.checkNotNullFromComponent, so an implementation that returns null causes a
 * NullPointerException when that value is first needed, not when the component is built.
 */
package com.valvorix.features.tags.feature_tag_table.di;

import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor;
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor;
import com.valvorix.common.common_bl.matches.domain.GetFavoriteMatchesInfoInteractor;
import com.valvorix.common.common_bl.matches.domain.GetTournamentTeaserMatchesInteractor;
import com.valvorix.common.common_bl.matches.domain.RemoveFavoriteMatchesInfoInteractor;
import com.valvorix.common.common_bl.matches.domain.SaveFavoriteMatchesInfoInteractor;
import com.valvorix.common.common_bl.settings.domain.CheckShouldShowTableHintInteractor;
import com.valvorix.common.common_bl.settings.domain.SaveTableHintIsShownInteractor;
import com.valvorix.common.common_bl.settings.domain.SetNeverShowTableHintInteractor;
import com.valvorix.common.common_bl.table.domen.team.GetTeamTableInteractor;
import com.valvorix.common.common_bl.table.domen.tournament.GetTournamentTableInteractor;
import com.valvorix.common.common_bl.teams.domain.GetTeamSeasonsAndTournamentsInteractor;
import com.valvorix.common.common_bl.tournaments.domain.GetTournamentTopPlayersStatsInteractor;
import com.valvorix.common.common_utils.date.DateUtils;
import com.valvorix.common.common_utils.event_mediator.EventMediator;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.common_tool.share.ImageShareHandler;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.core.core_network.source.ProfileUpdateSource;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.module_injector.ModuleInjector;

/**
 * Extends ModuleInjector, so implementations also take on that interface's members.
 */
public interface TableDependencies extends ModuleInjector {
    GetTeamTableInteractor teamTableInteractor();

    GetTournamentTableInteractor tournamentTableInteractor();

    GetTeamSeasonsAndTournamentsInteractor teamSeasonsAndTournamentsInteractor();

    /**
     * Consumed only by TableRepositoryFactory, together with settingsLocalSource and resultHandler
     * below, never by the view model directly.
     */
    ProfileUpdateSource profileUpdateSource();

    SettingsLocalSource settingsLocalSource();

    ResultHandler resultHandler();

    /**
     * Reaches the view model only through the result of AnalyticsInteractorFactory.
     */
    AnalyticsTracker analyticsTracker();

    GetHeaderBannerAdInteractor headerBannerAdInteractor();

    GetFooterBannerAdInteractor footerBannerAdInteractor();

    EventMediator eventMediator();

    CheckShouldShowTableHintInteractor checkShouldShowTableHintUseCase();

    SetNeverShowTableHintInteractor setNeverShowTableHintInteractor();

    SaveTableHintIsShownInteractor saveTableHintIsShownInteractor();

    GetTournamentTeaserMatchesInteractor tournamentTeaserMatchesInteractor();

    GetFavoriteMatchesInfoInteractor favoriteMatchesInfoInteractor();

    SaveFavoriteMatchesInfoInteractor saveFavoriteMatchesInfoInteractor();

    RemoveFavoriteMatchesInfoInteractor removeFavoriteMatchesInfoInteractor();

    GetTournamentTopPlayersStatsInteractor tournamentTopPlayersStatsInteractor();

    NavigationRouter navigationRouter();

    /**
     * resourceManager and dateUtils feed only the mapper and formatter factories.
     */
    ResourceManager resourceManager();

    DateUtils dateUtils();

    /**
     * Not wrapped in a provider: it is read at injection and handed straight to the fragment.
     */
    ImageShareHandler imageShareHandler();
}
