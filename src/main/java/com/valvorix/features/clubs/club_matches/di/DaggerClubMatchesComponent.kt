/*
 * Builds the club matches screens' objects from a ClubMatchesModule and the supplied
 * ClubMatchesDependencies. Module-made objects live in lazy fields: each is created on first read
 * and then reused by every later injection on this component. Values from deps are wrapped in
 * Provider lambdas that read the property only when asked. Each inject() builds a new view model
 * factory. The list and container factories share the same analytics wrapper.
 */
package com.valvorix.features.clubs.club_matches.di

import com.valvorix.features.clubs.club_matches.presentation.screen.ClubMatchesFragment
import com.valvorix.features.clubs.club_matches.presentation.screen.container.ClubMatchesContainerFragment
import com.valvorix.features.clubs.club_matches.presentation.screen.container.view_model.ClubMatchesContainerViewModelFactory
import com.valvorix.features.clubs.club_matches.presentation.screen.view_model.ClubMatchesViewModelFactory
import javax.inject.Provider

/**
 * The club matches component, written out by hand in the shape Dagger generates for
 * ClubMatchesComponent: every ClubMatchesModule binding is scoped (one instance per component),
 * the rest comes from ClubMatchesDependencies.
 */
internal class DaggerClubMatchesComponent(
    private val module: ClubMatchesModule,
    private val deps: ClubMatchesDependencies,
) : ClubMatchesComponent() {

    /**
     * The same synchronizer instance goes both into filterReducer and directly to the list view
     * model factory.
     */
    private val filterStateSynchronizer by lazy { module.provideFilterStateSynchronizer() }
    private val screenStateMapper by lazy { module.provideMatchesScreenHelper() }
    /**
     * Each lazy field builds on first read and reads the fields it needs, triggering their
     * creation in turn. Kotlin's default lazy is synchronized, so concurrent first reads still
     * create one instance.
     */
    private val matchTeaserMapper by lazy { module.provideMatchTeaserUIMapper(deps.dateUtils, deps.resourceManager) }
    private val playoffDuelMapper by lazy { module.providePlayoffDuelUIMapper(deps.resourceManager, deps.dateUtils) }
    /**
     * The first read of tableContentMapper also creates playoffDuelMapper if it is not built yet.
     */
    private val tableContentMapper by lazy { module.provideTableUIMapper(deps.resourceManager, playoffDuelMapper) }
    private val tableSelectionMapper by lazy { module.provideTeamTableStageFinder() }
    private val tableUiMapper by lazy { module.provideTableFiltersUIMapper(tableContentMapper, deps.resourceManager) }
    /**
     * The first read builds the whole table chain: tableUiMapper, tableContentMapper,
     * playoffDuelMapper and tableSelectionMapper, in addition to this reducer.
     */
    private val tableStateReducer by lazy { module.provideTeamTableState(tableUiMapper, tableSelectionMapper) }
    /**
     * One analytics wrapper per component, given to both the list and the container factories.
     */
    private val analytics by lazy { module.provideClubMatchesAnalytics(deps.analyticsTracker) }
    private val filterMapper by lazy { module.provideTeamMatchesFiltersUIMapper(deps.resourceManager) }
    private val filterReducer by lazy { module.provideClubMatchesState(deps.dateUtils, filterStateSynchronizer) }
    private val matchesUiMapper by lazy { module.provideTagMatchesUIMapper(filterMapper, matchTeaserMapper) }
    /**
     * The first read builds matchesUiMapper, which in turn builds filterMapper and
     * matchTeaserMapper.
     */
    private val stateReducer by lazy { module.provideTagMatchesState(matchesUiMapper) }

    /**
     * A new factory on every call. Its Provider lambdas read the lazy fields and deps only when
     * invoked, so creating the factory builds no mapper or reducer.
     */
    private fun viewModelFactory() = ClubMatchesViewModelFactory(
        getTeamTableInteractor = Provider { deps.getTeamTableInteractor },
        getTeamSeasonsAndTournamentsInteractor = Provider { deps.getTeamSeasonsAndTournamentsInteractor },
        getTournamentTableInteractor = Provider { deps.getTournamentTableInteractor },
        getMatchesInteractor = Provider { deps.getMatchesInteractor },
        getTeamFiltersInteractor = Provider { deps.getTeamFiltersInteractor },
        getUnreadDiscussionsCountInteractor = Provider { deps.getUnreadDiscussionsCountInteractor },
        getCurrentUserIdInteractor = Provider { deps.getCurrentUserIdInteractor },
        analyticsTracker = Provider { analytics },
        stateReducer = Provider { stateReducer },
        tableStateReducer = Provider { tableStateReducer },
        getMatchesIntentCreator = Provider { screenStateMapper },
        filterStateReducer = Provider { filterReducer },
        filterStateSynchronizer = Provider { filterStateSynchronizer },
        getPageShareLinkInteractor = Provider { deps.pageShareLinkInteractor },
        getHeaderBannerAdInteractor = Provider { deps.getHeaderBannerAdInteractor },
        getFooterBannerAdInteractor = Provider { deps.getFooterBannerAdInteractor },
        eventMediator = Provider { deps.eventMediator },
        adsManager = Provider { deps.adsManager },
        appNavigator = Provider { deps.navigationRouter },
        screensCounter = Provider { deps.screensCounter },
        getFavoriteMatchesInfoInteractor = Provider { deps.getFavoriteMatchesInfoInteractor },
        saveFavoriteMatchesInfoInteractor = Provider { deps.saveFavoriteMatchesInfoInteractor },
        removeFavoriteMatchesInfoInteractor = Provider { deps.removeFavoriteMatchesInfoInteractor },
        checkShouldShowTableHintInteractor = Provider { deps.checkShouldShowTableHintInteractor },
        setNeverShowTableHintInteractor = Provider { deps.setNeverShowTableHintInteractor },
        saveTableHintIsShownInteractor = Provider { deps.saveTableHintIsShownInteractor },
    )

    /**
     * Each injection gets its own factory, but the mappers and reducers behind its providers are
     * this component's single instances.
     */
    override fun inject(fragment: ClubMatchesFragment) {
        fragment.viewModelFactory = viewModelFactory()
        // Each get() on this Lazy reads the property from deps again, because the lambda keeps no
        // cached value of its own.
        fragment.adsDelegatesProvider = dagger.Lazy { deps.adsDelegateFactory }
    }

    /**
     * Rebuilt on every injection, with six providers: navigation, the user id, the subscription
     * button check, the team icon, the shared analytics wrapper and the event mediator.
     */
    override fun inject(containerFragment: ClubMatchesContainerFragment) {
        containerFragment.viewModelFactory = ClubMatchesContainerViewModelFactory(
            appNavigator = Provider { deps.navigationRouter },
            getCurrentUserIdInteractor = Provider { deps.getCurrentUserIdInteractor },
            checkShouldShowTopBarSubscriptionButtonInteractor = Provider { deps.checkShouldShowTopBarSubscriptionButtonInteractor },
            getTeamIconInteractor = Provider { deps.getTeamIconInteractor },
            clubMatchesAnalyticsTracker = Provider { analytics },
            eventMediator = Provider { deps.eventMediator },
        )
    }
}
