/*
 * Lists every service the squad tab reads from the app; SquadInjector is the code shown that reads
 * these properties. As a ModuleInjector it can be found through the app's dependency lookup.
 */
package com.valvorix.features.tags.feature_tag_squad.di

import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.teams.domain.GetPlayersPerGameRankStatInteractor
import com.valvorix.common.common_bl.teams.domain.GetPlayersRankStatInteractor
import com.valvorix.common.common_bl.teams.domain.GetSeasonPlayersRankStatsInteractor
import com.valvorix.common.common_bl.teams.domain.TeamPopularLineupInteractor
import com.valvorix.common.common_bl.teams.domain.TeamRosterYearsInteractor
import com.valvorix.common.common_bl.teams.domain.TeamSeasonsInteractor
import com.valvorix.common.common_bl.teams.domain.TeamTypeInteractor
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.common_tool.share.ImageShareHandler
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.source.MatchSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.module_injector.ModuleInjector

/**
 * What the squad tab takes from the app (common_main TagsModule.TagSquadDependencies), registered in
 * the app's dependencies map under this class.
 */
interface SquadDependencies : ModuleInjector {
    /**
     * Passed straight through to the view model factory through a Provider, as are the other
     * interactors returned directly here.
     */
    val teamTypeInteractor: TeamTypeInteractor
    val teamSeasonsInteractor: TeamSeasonsInteractor
    val getPlayersRankStatInteractor: GetPlayersRankStatInteractor
    val getSeasonPlayersRankStatsInteractor: GetSeasonPlayersRankStatsInteractor
    /**
     * The one network source behind all three Squad interactor impls, which read it together with
     * resultHandler.
     */
    val matchSource: MatchSource
    val teamPopularLineupInteractor: TeamPopularLineupInteractor
    /**
     * Wraps each MatchSource call in the interactor impls so that they return Result2.
     */
    val resultHandler: ResultHandler
    val eventMediator: EventMediator
    val getPlayersPerGameRankStatInteractor: GetPlayersPerGameRankStatInteractor
    /**
     * Not given to the view model directly; TagLineUpAnalyticsImpl wraps it.
     */
    val analyticsTracker: AnalyticsTracker
    val teamRosterYearsInteractor: TeamRosterYearsInteractor
    /**
     * Used by every mapper built in SquadInjector.stateReducer.
     */
    val resourceManager: ResourceManager
    val navigationRouter: NavigationRouter
    val getFooterBannerAdInteractor: GetFooterBannerAdInteractor
    val getHeaderBannerAdInteractor: GetHeaderBannerAdInteractor
    val settingsLocalSource: SettingsLocalSource
    /**
     * Given to the fragment's share manager.
     */
    val imageShareHandler: ImageShareHandler
}
