/*
 * Assembles the table tab's objects by hand. Builder stores MatchTableDependencies, build() adds a
 * new FeatureMatchTableModule, and inject() sets two fields on MatchTableFragment. Most view model
 * factory providers return an object straight from the dependencies. Only the reducer, the
 * tab-data interactor and the analytics tracker are assembled from the module, anew on each
 * invocation.
 */
package com.valvorix.features.match.feature_match_table.di

import androidx.lifecycle.ViewModelProvider
import com.valvorix.features.match.feature_match_table.presentation.screen.MatchTableFragment
import com.valvorix.features.match.feature_match_table.presentation.screen.view_model.MatchTableViewModelFactory
import dagger.internal.DoubleCheck
import javax.inject.Provider

/**
 * The table tab's graph, wired by hand in Dagger's shape: builder() takes the host's dependencies,
 * and every injection gets a factory whose view model, interactors and mappers are built on first use.
 */
internal class DaggerFeatureMatchTableComponent private constructor(
    private val module: FeatureMatchTableModule,
    private val dependencies: MatchTableDependencies,
) : FeatureMatchTableComponent() {

    class Builder internal constructor() {
        private var dependencies: MatchTableDependencies? = null

        fun dependencies(dependencies: MatchTableDependencies) = apply {
            this.dependencies = dependencies
        }

        /**
         * checkNotNull throws IllegalStateException naming MatchTableDependencies if
         * dependencies() was never called.
         */
        fun build(): FeatureMatchTableComponent = DaggerFeatureMatchTableComponent(
            FeatureMatchTableModule(),
            checkNotNull(dependencies) { "${MatchTableDependencies::class.java.canonicalName} must be set" },
        )
    }

    /**
     * Each call builds a new mapper tree. One tableItems instance is shared by the table component
     * mapper and the friendly standings mapper, while getDateUtils() is read separately for the
     * playoff and matches mappers. The tab mapper also takes the resource manager itself.
     */
    private fun reducer() = with(module) {
        val resources = dependencies.getResourceManager()
        val tableItems = provideTableItemsUIMapper(resources)
        provideMatchTableTabStateMapper(
            provideMatchTableTabUIMapper(
                provideMatchTableComponentUIMapper(tableItems),
                providePlayoffDuelsMapper(providePlayoffDuelUIMapper(resources, dependencies.getDateUtils())),
                provideTeaserMatchesUIMapper(provideMatchesUIMapper(dependencies.getDateUtils(), resources)),
                provideRankStatsUIMapper(resources),
                provideTeamsTournamentPromotionUIMapper(resources),
                provideTableFifaUIMapper(resources),
                provideFriendlyTeamsStandingsUIMapper(tableItems),
                resources,
            )
        )
    }

    /**
     * Arguments are named, so their order is free, but the pairing of each parameter with its
     * dependency getter lives only here. For example, getFavoriteMatchesInfoInteractor comes from
     * getMatchesDomain() and getHeaderBannerAdInteractor from getAdsUseCase().
     */
    private fun viewModelFactory() = MatchTableViewModelFactory(
        appNavigator = Provider { dependencies.getNavigation() },
        screenStateReducer = Provider { reducer() },
        eventMediator = Provider { dependencies.getEventMediator() },
        getMatchTableTabDataInteractor = Provider {
            // The repository takes the result handler, both sources and the main settings, and is
            // created anew with each interactor.
            module.provideMatchTableTabDataInteractor(
                module.provideMatchTableTabRepository(
                    dependencies.getResultHandler(),
                    dependencies.getNetworkSource(),
                    dependencies.getRemoteSource(),
                    dependencies.getMainSettings(),
                )
            )
        },
        getTournamentTeaserMatchesInteractor = Provider { dependencies.getMatchesInteractor() },
        getFavoriteMatchesInfoInteractor = Provider { dependencies.getMatchesDomain() },
        saveFavoriteMatchesInfoInteractor = Provider { dependencies.getMatchesUseCase() },
        removeFavoriteMatchesInfoInteractor = Provider { dependencies.getMatchesRepository() },
        getTournamentTopPlayersStatsInteractor = Provider { dependencies.getTournamentsDomain() },
        checkShouldShowTableHintInteractor = Provider { dependencies.getSettingsDomain() },
        setNeverShowTableHintInteractor = Provider { dependencies.getSettingsUseCase() },
        saveTableHintIsShownInteractor = Provider { dependencies.getSettingsRepository() },
        getHeaderBannerAdInteractor = Provider { dependencies.getAdsUseCase() },
        getFooterBannerAdInteractor = Provider { dependencies.getAdsRepository() },
        getBannerAdInteractor = Provider { dependencies.getAdsDomain() },
        getFifaTableInteractor = Provider { dependencies.getTableDomain() },
        matchTableAnalyticsTracker = Provider { module.provideMatchTableAnalytics(dependencies.getAnalytics()) },
    )

    override fun inject(fragment: MatchTableFragment) {
        // Here the Lazy wraps a provider lambda, so viewModelFactory() runs only on the first read
        // of factoryCreator, and that factory is kept for later reads.
        fragment.factoryCreator = DoubleCheck.lazy(Provider<ViewModelProvider.Factory> { viewModelFactory() })
        // Set on every inject from the host's getShare(); the fragment has neither field set until
        // inject() runs.
        fragment.screenWidgetsCaptureRegister = dependencies.getShare()
    }

    companion object {
        fun builder() = Builder()
    }
}
