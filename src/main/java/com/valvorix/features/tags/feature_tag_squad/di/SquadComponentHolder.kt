/*
 * Keeps one SquadInjector alive between init and reset, and that injector wires a SquadFragment
 * from the SquadDependencies the app supplies. Control runs holder, then injector, then
 * SquadViewModelFactory, which gets a Provider for each collaborator, and then the fragment's view
 * model and share manager. init must come before get, and inject works only through the injector
 * that get returns.
 */
package com.valvorix.features.tags.feature_tag_squad.di

import com.valvorix.common.common_ui.presentation.mapper.PersonNameUIMapper
import com.valvorix.common.common_ui.presentation.mapper.rank_stats.PlayerRankStatsMapper
import com.valvorix.common.common_ui.presentation.mapper.rank_stats.RankStatsGroupMapper
import com.valvorix.common.common_ui.presentation.mapper.rank_stats.RankStatsLabelMapper
import com.valvorix.common.common_ui.presentation.mapper.team.TeamPopularLineupMapper
import com.valvorix.features.tags.feature_tag_squad.domain.interactor.analytics.TagLineUpAnalyticsImpl
import com.valvorix.features.tags.feature_tag_squad.domain.interactor.impl.SquadLineUpInteractorImpl
import com.valvorix.features.tags.feature_tag_squad.domain.interactor.impl.SquadLoanedPlayersInteractorImpl
import com.valvorix.features.tags.feature_tag_squad.domain.interactor.impl.TeamSquadStatisticsInteractorImpl
import com.valvorix.features.tags.feature_tag_squad.presentation.mapper.CommonSquadUIMapper
import com.valvorix.features.tags.feature_tag_squad.presentation.mapper.LoanedPlayersUIMapper
import com.valvorix.features.tags.feature_tag_squad.presentation.mapper.SquadBlocksUIMapper
import com.valvorix.features.tags.feature_tag_squad.presentation.mapper.SquadRenderItemsMapper
import com.valvorix.features.tags.feature_tag_squad.presentation.mapper.SquadStatisticsUIMapper
import com.valvorix.features.tags.feature_tag_squad.presentation.mapper.SquadUIMapper
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadFragment
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadFragmentInjector
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadScreenStateReducer
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.view_model.SquadViewModelFactory
import javax.inject.Provider

/** Holds the squad graph while a squad tab is shown; reset drops it. */
object SquadComponentHolder {

    /**
     * Plain var with no lock or count, so the holder assumes init, get and reset happen on one
     * thread.
     */
    private var component: SquadInjector? = null

    fun init(dependencies: SquadDependencies) {
        // A second init while a graph exists is ignored, even with different dependencies; the
        // first ones stay until reset.
        if (component == null) component = SquadInjector(dependencies)
    }

    /**
     * checkNotNull throws IllegalStateException with this message before init and after reset.
     */
    fun get(): SquadInjector = checkNotNull(component) { "SquadComponentHolder: init was not called" }

    fun reset() {
        // A single reset drops the graph no matter how many init calls came before it.
        component = null
    }
}

/** Fills the squad fragment from the app's dependencies; the reducer and its mappers are made per view model. */
class SquadInjector internal constructor(private val deps: SquadDependencies) {

    /**
     * Builds a fresh reducer and mapper tree on each call; nothing here is cached between calls.
     */
    private fun stateReducer(): SquadScreenStateReducer {
        val resourceManager = deps.resourceManager
        // One CommonSquadUIMapper is shared by every mapper in this reducer that takes it.
        val common = CommonSquadUIMapper(resourceManager)
        // The label mapper is shared by both RankStatsGroupMapper instances and by
        // PlayerRankStatsMapper.
        val labels = RankStatsLabelMapper(resourceManager)
        return SquadScreenStateReducer(
            SquadRenderItemsMapper(
                SquadUIMapper(
                    resourceManager,
                    common,
                    LoanedPlayersUIMapper(resourceManager, common),
                    PersonNameUIMapper(),
                    TeamPopularLineupMapper(resourceManager),
                ),
                SquadStatisticsUIMapper(resourceManager, RankStatsGroupMapper(resourceManager, labels), common),
                SquadBlocksUIMapper(RankStatsGroupMapper(resourceManager, labels), common),
            ),
            PlayerRankStatsMapper(resourceManager, labels),
        )
    }

    fun inject(fragment: SquadFragment) {
        // Each Provider lambda runs only when the factory calls get(). Lambdas that construct
        // something, such as the analytics wrapper, the three Squad interactor impls and
        // stateReducer(), make a new instance on every get(), while the others hand back whatever
        // the matching deps property returns.
        SquadFragmentInjector.injectViewModel(
            fragment,
            SquadViewModelFactory(
                analyticsInteractor = Provider { TagLineUpAnalyticsImpl(deps.analyticsTracker) },
                headerBannerAdInteractor = Provider { deps.getHeaderBannerAdInteractor },
                footerBannerAdInteractor = Provider { deps.getFooterBannerAdInteractor },
                navigator = Provider { deps.navigationRouter },
                stateReducer = Provider { stateReducer() },
                eventMediator = Provider { deps.eventMediator },
                teamTypeInteractor = Provider { deps.teamTypeInteractor },
                teamRosterYearsInteractor = Provider { deps.teamRosterYearsInteractor },
                teamLineUpListInteractor = Provider { SquadLineUpInteractorImpl(deps.matchSource, deps.resultHandler) },
                teamLoanPlayersInteractor = Provider { SquadLoanedPlayersInteractorImpl(deps.matchSource, deps.resultHandler) },
                teamSeasonsInteractor = Provider { deps.teamSeasonsInteractor },
                teamSquadStatisticsInteractor = Provider { TeamSquadStatisticsInteractorImpl(deps.matchSource, deps.resultHandler) },
                seasonPlayersRankStatsInteractor = Provider { deps.getSeasonPlayersRankStatsInteractor },
                playersRankStatInteractor = Provider { deps.getPlayersRankStatInteractor },
                playersPerGameRankStatInteractor = Provider { deps.getPlayersPerGameRankStatInteractor },
                teamPopularLineupInteractor = Provider { deps.teamPopularLineupInteractor },
            ),
        )
        // The share handler is passed directly rather than through a Provider, so the fragment
        // receives the object that deps returns at inject time.
        SquadFragmentInjector.injectShareManager(fragment, deps.imageShareHandler)
    }
}
