/*
 * Contract that the enclosing application fulfils to supply the tag statistics component. Each
 * method returns one ready collaborator: rank and season interactors, player stats and hint
 * interactors, ad, analytics, navigation, date, resource and sharing helpers. The component wraps
 * most of these methods in per-method provider objects and reads them through those providers;
 * imageShareHandler is the one it calls directly.
 */
package com.valvorix.features.tags.feature_tag_statistics.di;

import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor;
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor;
import com.valvorix.common.common_bl.players.domain.CheckShouldShowPlayerStatsHintInteractor;
import com.valvorix.common.common_bl.players.domain.DismissPlayerStatsHintInteractor;
import com.valvorix.common.common_bl.players.domain.GetPlayerMatchStatsInfoInteractor;
import com.valvorix.common.common_bl.players.domain.GetPlayerSeasonMatchesStatsInteractor;
import com.valvorix.common.common_bl.players.domain.GetPlayerSeasonsForStatInteractor;
import com.valvorix.common.common_bl.players.domain.GetPlayerStatsForSeasonInteractor;
import com.valvorix.common.common_bl.players.domain.IncreasePlayerStatsHintShownCounterInteractor;
import com.valvorix.common.common_bl.teams.domain.GetPlayersPerGameRankStatInteractor;
import com.valvorix.common.common_bl.teams.domain.GetPlayersRankStatInteractor;
import com.valvorix.common.common_bl.teams.domain.GetSeasonPlayersRankStatsInteractor;
import com.valvorix.common.common_bl.teams.domain.GetTeamsPerGameRankStatInteractor;
import com.valvorix.common.common_bl.teams.domain.GetTeamsRankStatInteractor;
import com.valvorix.common.common_bl.tournaments.domain.GetTournamentSeasonsInteractor;
import com.valvorix.common.common_utils.date.DateUtils;
import com.valvorix.common.common_utils.event_mediator.EventMediator;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.common_tool.share.ImageShareHandler;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_ads.presentation.AdsDelegateFactory;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.module_injector.ModuleInjector;

/**
 * Extending ModuleInjector means the object handed to
 * TagStatisticsComponentBuilder.Builder.dependencies must satisfy that contract as well as the
 * methods listed here.
 */
public interface TagStatisticsDependencies extends ModuleInjector {

    /**
     * Tournament seasons and the five rank stat interactors declared in this interface feed only
     * the tournament statistics view model factory.
     */
    GetTournamentSeasonsInteractor tournamentSeasonsInteractor();

    GetPlayersRankStatInteractor playersRankStatInteractor();

    GetSeasonPlayersRankStatsInteractor seasonPlayersRankStatsInteractor();

    GetTeamsPerGameRankStatInteractor teamsPerGameRankStatInteractor();

    /**
     * The match stats info interactor, the event mediator and the player season interactors feed
     * only the person statistics view model factory.
     */
    GetPlayerMatchStatsInfoInteractor playerMatchStatsInfoInteractor();

    EventMediator eventMediator();

    GetPlayersPerGameRankStatInteractor playersPerGameRankStatInteractor();

    /**
     * View models never get the tracker directly; the module wraps it in one analytics interactor,
     * and both statistics screens share that interactor.
     */
    AnalyticsTracker analyticsTracker();

    /**
     * The resource manager feeds most of the mappers the module builds, including the rank stats,
     * bottom sheet, person statistics and match teaser mappers.
     */
    ResourceManager resourceManager();

    /**
     * The three hint interactors (check whether to show, increase the shown counter, dismiss)
     * reach only the person statistics view model factory.
     */
    IncreasePlayerStatsHintShownCounterInteractor increasePlayerStatsHintShownCounterInteractor();

    NavigationRouter navigationRouter();

    /**
     * Both banner ad interactors, like navigationRouter, are passed to both the person and the
     * tournament view model factories.
     */
    GetFooterBannerAdInteractor footerBannerAdInteractor();

    GetPlayerSeasonsForStatInteractor playerSeasonsForStatInteractor();

    DismissPlayerStatsHintInteractor dismissPlayerStatsHintInteractor();

    GetHeaderBannerAdInteractor headerBannerAdInteractor();

    /**
     * Date utilities feed two mappers: the person statistics table mapper and the match teaser
     * mapper.
     */
    DateUtils dateUtils();

    /**
     * This value is not given to any view model factory; both fragment injections pass it to their
     * injectAndroidInjector step.
     */
    AdsDelegateFactory adsDelegateFactory();

    /**
     * Fragment injection calls this method directly instead of reading it through a stored
     * provider, so it is called once for every fragment injected.
     */
    ImageShareHandler imageShareHandler();

    GetPlayerStatsForSeasonInteractor playerStatsForSeasonInteractor();

    CheckShouldShowPlayerStatsHintInteractor checkShouldShowPlayerStatsHintInteractor();

    GetTeamsRankStatInteractor teamsRankStatInteractor();

    GetPlayerSeasonMatchesStatsInteractor playerSeasonMatchesStatsInteractor();

}
