/*
 * Builds the match home tab's object graph by hand and injects MatchHomeFragment. inject gives the
 * fragment a DoubleCheck-wrapped view model factory, a share helper and a snackbar controller. The
 * factory receives Provider lambdas that call back into reducer() and the dependencies, so each
 * get builds a fresh object. build() creates one module instance that every provider shares, and
 * MatchHomeDependencies must be set on the builder before build().
 */
package com.valvorix.features.match.feature_match_home.di

import androidx.lifecycle.ViewModelProvider
import com.valvorix.features.match.feature_match_home.presentation.screen.MatchHomeFragment
import com.valvorix.features.match.feature_match_home.presentation.screen.MatchHomeFragmentInjector
import com.valvorix.features.match.feature_match_home.presentation.screen.view_model.MatchViewModelFactory
import dagger.internal.DoubleCheck
import javax.inject.Provider

/**
 * The home tab's graph, wired by hand in Dagger's shape: builder() takes the host's dependencies,
 * and every injection gets a factory whose view model, interactors and mappers are built on first use.
 */
internal class DaggerFeatureMatchHomeComponent private constructor(
    private val module: FeatureMatchHomeModule,
    private val dependencies: MatchHomeDependencies,
) : FeatureMatchHomeComponent() {

    class Builder internal constructor() {
        /**
         * Stays null until matchHomeDependencies is called, and a second call replaces the earlier
         * value.
         */
        private var dependencies: MatchHomeDependencies? = null

        fun matchHomeDependencies(dependencies: MatchHomeDependencies) = apply {
            this.dependencies = dependencies
        }

        /**
         * Throws IllegalStateException naming MatchHomeDependencies when no dependencies were set.
         * Each call creates a new component with its own FeatureMatchHomeModule.
         */
        fun build(): FeatureMatchHomeComponent = DaggerFeatureMatchHomeComponent(
            FeatureMatchHomeModule(),
            checkNotNull(dependencies) { "${MatchHomeDependencies::class.java.canonicalName} must be set" },
        )
    }

    /**
     * Builds the whole screen state reducer anew on each call. The resource manager, person name
     * mapper and squad common mapper are created once per call and passed to several mappers
     * below. Within one reducer, the squad, field, line-up and player stats sheet mappers
     * therefore share those instances.
     */
    private fun reducer() = with(module) {
        val resources = dependencies.getResourceManager()
        val personName = CommonMapperFactory.provideCommonMapper(module)
        val squadCommon = provideMatchSquadCommonUIMapper(resources)
        // provideMatchHomeState takes the screen mapper, then the player stats sheet mapper, then
        // the expanded group resolver. The screen mapper's many arguments are positional, so their
        // order must match the module's signature.
        provideMatchHomeState(
            provideMatchScreenUIMapper(
                PenaltyShootoutMapperFactory.provideStatsMapper(module),
                MatchDateMapperFactory.provideDateMapper(module, dependencies.getDateProvider(), resources),
                provideMatchEventsWidgetUIMapper(resources),
                MatchDetailsMapperFactory.provideDetailsMapper(module, resources),
                TeamsInformationMapperFactory.provideInfoMapper(module, TagMapperFactory.provideTagMapper(module, resources), resources),
                MatchMapperFactory.provideMatchMapper(module, resources),
                provideMatchHomeTabTableUIMapper(TableMapperFactory.provideTableMapper(module, resources)),
                MatchSquadUIMapperFactory.provideSquadUIMapper(
                    module, squadCommon,
                    provideMatchSquadFieldUIMapper(squadCommon, resources, personName),
                    MatchSquadLineUpMapperFactory.provideSquadLineUpMapper(module, squadCommon, resources, personName),
                    resources,
                ),
                MatchHomeMapperFactory.providePresentationMapper(module, MatchInfoMapperFactory.provideInfoMapper(module, resources)),
                MatchEventMapperFactory.provideEventMapper(module),
                provideMatchFactoidsUIMapper(resources),
                provideMatchContentFeedUIMapper(NewsFeedMapperFactory.provideNewsFeedMapper(module, resources), PostsFeedMapperFactory.providePostsFeedMapper(module, resources), resources),
                MatchStatsMapperFactory.provideMapper(module, resources),
            ),
            provideMatchPlayerStatsBottomSheetUIMapper(resources, squadCommon, personName, provideMatchPlayerStatsListUIMapper()),
            provideMatchSquadExpandedGroupTypeResolver(),
        )
    }

    /**
     * Each Provider lambda runs on every get, so every request rebuilds the reducer, the analytics
     * wrapper and the tab data use case with its repository. The other lambdas only forward a
     * dependency getter.
     */
    private fun viewModelFactory() = MatchViewModelFactory(
        appNavigator = Provider { dependencies.getNavigation() },
        screenStateReducer = Provider { reducer() },
        getMatchHomeTabDataInteractor = Provider {
            // The repository receives the network source, remote source, main settings and result
            // handler in that order, and the use case wraps it using the same module.
            MatchHomeUseCaseFactory.provideUseCase(
                module, module.provideMatchHomeTabDataRepository(
                    dependencies.getNetworkSource(),
                    dependencies.getRemoteSource(),
                    dependencies.getMainSettings(),
                    dependencies.getResultHandler(),
                )
            )
        },
        eventMediator = Provider { dependencies.getEventMediator() },
        getBannerAdInteractor = Provider { dependencies.getAdsRepository() },
        getBettingOddsAdInteractor = Provider { dependencies.getAdsSettings() },
        getHeaderBannerAdInteractor = Provider { dependencies.getAdsUseCase() },
        getFooterBannerAdInteractor = Provider { dependencies.getAdsConfig() },
        addReactionsToContentInteractor = Provider { dependencies.getAdminUseCase() },
        temporaryBanUserInteractor = Provider { dependencies.getAdminRepository() },
        permanentlyBanUserInteractor = Provider { dependencies.getAdminEntity() },
        deleteUserPostInteractor = Provider { dependencies.getAdminDomain() },
        complaintsInteractor = Provider { dependencies.getComplaintsInteractor() },
        getCurrentUserInfoInteractor = Provider { dependencies.getUserRepository() },
        authorizedStatusInteractor = Provider { dependencies.getAuthNotification() },
        matchHomeAnalyticsTracker = Provider { module.provideMatchHomeAnalytics(dependencies.getAnalyticsTracker()) },
        setSuspendedHintDismissedInteractor = Provider { dependencies.getSettingsInteractor() },
        checkShouldShowSuspendedHintInteractor = Provider { dependencies.getSettingsRepository() },
    )

    /**
     * DoubleCheck.lazy defers viewModelFactory() until the fragment first reads the Lazy, then
     * returns that same factory for every later read. Each inject call creates a new Lazy.
     */
    override fun inject(fragment: MatchHomeFragment) {
        MatchHomeFragmentInjector.injectFactory(fragment, DoubleCheck.lazy(Provider<ViewModelProvider.Factory> { viewModelFactory() }))
        MatchHomeFragmentInjector.injectShareHelper(fragment, dependencies.getShareTool())
        MatchHomeFragmentInjector.injectSnackbarController(fragment, ComposeSnackbarModule.provideSnackbarController(module))
    }

    companion object {
        /**
         * Each call returns a new, empty Builder.
         */
        fun builder() = Builder()
    }
}
