/*
 * Assembles the statistics tab's objects by hand. Builder stores the host's
 * FeatureMatchStatisticsDependencies, build() pairs them with a new MatchStatisticsModule, and
 * inject() hands MatchStatisticsFragment a Lazy over the view model factory. The provider lambdas
 * call the module and the dependencies again on every invocation, and the component keeps no
 * instances of its own.
 */
package com.valvorix.features.match.feature_match_statistics.di

import com.valvorix.features.match.feature_match_statistics.presentation.screen.MatchStatisticsFragment
import com.valvorix.features.match.feature_match_statistics.presentation.screen.StatisticsFragmentInjector
import com.valvorix.features.match.feature_match_statistics.presentation.screen.view_model.StatisticsViewModelFactory
import dagger.internal.DoubleCheck
import dagger.internal.Provider

/**
 * The statistics graph, wired by hand in Dagger's shape: builder() takes the host's dependencies,
 * and every injection gets a factory whose view model and mappers are built on first use.
 */
internal class DaggerMatchStatisticsComponent private constructor(
    private val module: MatchStatisticsModule,
    private val dependencies: FeatureMatchStatisticsDependencies,
) : MatchStatisticsComponent() {

    class Builder internal constructor() {
        /**
         * Null until featureMatchStatisticsDependencies() is called.
         */
        private var dependencies: FeatureMatchStatisticsDependencies? = null

        fun featureMatchStatisticsDependencies(dependencies: FeatureMatchStatisticsDependencies) = apply {
            this.dependencies = dependencies
        }

        /**
         * checkNotNull throws IllegalStateException naming the dependencies class if the setter
         * was skipped. The module takes no input and is made per component.
         */
        fun build(): MatchStatisticsComponent = DaggerMatchStatisticsComponent(
            MatchStatisticsModule(),
            checkNotNull(dependencies) { "${FeatureMatchStatisticsDependencies::class.java.canonicalName} must be set" },
        )
    }

    /**
     * Each call builds a new reducer over seven new mappers, all sharing the resource manager and
     * date utils read at its start. Meetings history takes the date utils first, while last
     * matches takes the resource manager first.
     */
    private fun reducer() = with(module) {
        val resources = dependencies.getResourceManager()
        val dates = dependencies.getDateUtils()
        provideMatchStatisticsState(
            provideMatchStatisticsUIMapper(
                provideMeetingsHistoryUIMapper(dates, resources),
                provideMatchStatisticsWidgetUIMapper(resources),
                provideMatchTeamsLastMatchesUIMapper(resources, dates),
                provideMatchSummaryStatsWidgetUIMapper(resources),
                provideMatchAvgGameStatsWidgetUIMapper(resources),
                provideMatchBestPlayersStatsWidgetUIMapper(resources),
                provideMatchTeamsGoalsPerQuarterWidgetUIMapper(resources),
            )
        )
    }

    private fun viewModelFactory() = StatisticsViewModelFactory.newInstance(
        Provider { dependencies.getNavigationRouter() },
        Provider { reducer() },
        Provider {
            // The repository is created inside this provider, so each use case gets its own.
            module.provideMatchStatisticsUseCase(
                module.provideMatchStatisticsRepository(dependencies.getResultHandler(), dependencies.getMatchNetworkSource())
            )
        },
        Provider { dependencies.getBannerAdInteractor() },
        Provider { dependencies.getFooterBannerAdInteractor() },
        Provider { dependencies.getHeaderBannerAdInteractor() },
        Provider { module.provideMatchStatisticsAnalytics(dependencies.getAnalyticsTracker()) },
    )

    override fun inject(fragment: MatchStatisticsFragment) {
        // viewModelFactory() runs here, at inject time. DoubleCheck.lazy defers the result's own
        // get() to the first read of the Lazy and returns that same value afterwards.
        StatisticsFragmentInjector.injectMembersInjector(fragment, DoubleCheck.lazy(viewModelFactory()))
    }

    companion object {
        fun builder() = Builder()
    }
}
