package com.valvorix.features.matches.feature_match_center.di

import com.valvorix.features.matches.feature_match_center.presentation.screen.all.AllMatchesFragment
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.view_model.AllMatchesViewModelFactory
import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.matches.MatchesByCountryFragment
import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.matches.view_model.MatchesByCountryViewModelFactory
import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.tab.MatchCenterCountriesFragment
import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.tab.view_model.MatchCenterCountriesViewModelFactory
import com.valvorix.features.matches.feature_match_center.presentation.screen.live.LiveMatchesFragment
import com.valvorix.features.matches.feature_match_center.presentation.screen.live.view_model.LiveMatchesViewModelFactory
import com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center.MatchCenterMainFragment
import com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center.view_model.MatchCenterMainViewModelFactory
import dagger.Lazy
import javax.inject.Provider

/**
 * Builds the match center component through FeatureMatchCenterModule. What the module scopes
 * (@MatchCenterScope) is made once per component and shared by the screens it injects.
 */
internal object FeatureMatchCenterComponentBuilder {

    fun builder() = Builder()

    class Builder internal constructor() {
        private var dependencies: FeatureMatchCenterDependencies? = null

        fun featureMatchCenterDependencies(dependencies: FeatureMatchCenterDependencies) =
            apply { this.dependencies = dependencies }

        fun build(): FeatureMatchCenterComponent = Impl(
            FeatureMatchCenterModule(),
            checkNotNull(dependencies) { "FeatureMatchCenterDependencies must be set" }
        )
    }

    private class Impl(
        private val module: FeatureMatchCenterModule,
        private val deps: FeatureMatchCenterDependencies,
    ) : FeatureMatchCenterComponent() {
        private val repository by lazy {
            module.provideMatchesRepository(deps.getNetworkSource(), deps.getResultHandler(), deps.getMainSettings(), deps.getDatabaseRepository())
        }
        private val commonMapper by lazy {
            module.provideCommonMatchCenterUIMapper(deps.getResourceManager(), module.provideMatchShortTeaserUIMapper(deps.getResourceManager()))
        }
        private val analytics by lazy { module.provideAnalyticsInteractor(deps.getAnalytics()) }
        private val allMatchesInteractor by lazy { module.provideAllMatchesInteractor(repository) }
        private val swipeMenuInteractor by lazy { module.provideSwipeMenuInteractor(repository) }
        private val favoriteMatchesInteractor by lazy { module.provideMatchesInteractor(repository) }
        private val countryInteractor by lazy { module.provideCountryInteractor(repository) }
        private val allMatchesState by lazy {
            module.provideAllMatchCenterState(
                module.provideAllMatchCenterUIMapper(commonMapper, module.provideMatchCenterPromoBlockUIMapper(commonMapper)),
                module.provideHorizontalCalendarMapper()
            )
        }
        private val liveState by lazy { module.provideLiveState(module.provideLiveMatchCenterUIMapper(commonMapper)) }
        private val countryMatchesState by lazy {
            module.provideMatchesByCountryState(module.provideMatchesByCountryUIMapper(commonMapper, deps.getResourceManager()))
        }
        private val countriesTabState by lazy {
            module.provideCountriesTabState(module.provideCountriesTabMapper(deps.getResourceManager()))
        }
        private val mainState by lazy { module.provideMatchCenterMainState() }
        private val calendarDialog by lazy { module.provideFullCalendar(module.provideFullCalendarUIMapper()) }
        private val deviceCalendar by lazy { module.provideDeviceCalendar(deps.getDatabaseCache()) }
        private val snackbarController by lazy { module.provideSnackbarUIController() }

        override fun inject(fragment: AllMatchesFragment) {
            fragment.viewModelFactory = Lazy {
                AllMatchesViewModelFactory(
                    Provider { allMatchesInteractor },
                    Provider { allMatchesState },
                    Provider { analytics },
                    Provider { deps.getNavigation() },
                    Provider { deps.getEventMediator() },
                    Provider { deps.getAdsConfigUseCase() },
                    Provider { deps.getMatchesDetailsUseCase() },
                    Provider { deps.getMatchesFilterUseCase() },
                    Provider { deps.getMatchesCountUseCase() },
                    Provider { swipeMenuInteractor },
                    Provider { favoriteMatchesInteractor },
                    Provider { deps.getContentSubscriptionsUseCase() },
                    Provider { deps.getMatchesUseCase() },
                    Provider { deps.getMatchesRepository() },
                    Provider { deps.getAdsRefreshUseCase() },
                    Provider { deps.getAdsLoaderUseCase() },
                    Provider { deps.getAdsUseCase() },
                    Provider { deps.getMatchesSettingsUseCase() },
                    Provider { deps.getMatchesSortUseCase() },
                )
            }
            fragment.matchDeviceCalendarManager = deviceCalendar
            fragment.composeSnackbarUIController = snackbarController
            fragment.calendarDialog = calendarDialog
        }

        override fun inject(fragment: LiveMatchesFragment) {
            fragment.viewModelFactory = Lazy {
                LiveMatchesViewModelFactory(
                    Provider { allMatchesInteractor },
                    Provider { liveState },
                    Provider { analytics },
                    Provider { deps.getNavigation() },
                    Provider { deps.getEventMediator() },
                    Provider { deps.getMatchesDetailsUseCase() },
                    Provider { deps.getMatchesFilterUseCase() },
                    Provider { deps.getMatchesCountUseCase() },
                    Provider { deps.getContentSubscriptionsUseCase() },
                    Provider { deps.getMatchesUseCase() },
                    Provider { deps.getMatchesRepository() },
                    Provider { deps.getAdsRefreshUseCase() },
                    Provider { deps.getAdsLoaderUseCase() },
                    Provider { deps.getAdsUseCase() },
                )
            }
            fragment.matchDeviceCalendarManager = deviceCalendar
            fragment.composeSnackbarUIController = snackbarController
        }

        override fun inject(fragment: MatchesByCountryFragment) {
            fragment.viewModelFactory = Lazy {
                MatchesByCountryViewModelFactory(
                    Provider { countryInteractor },
                    Provider { countryMatchesState },
                    Provider { analytics },
                    Provider { deps.getNavigation() },
                    Provider { deps.getEventMediator() },
                    Provider { deps.getUserUseCase() },
                    Provider { deps.getMatchesDetailsUseCase() },
                    Provider { deps.getMatchesFilterUseCase() },
                    Provider { deps.getMatchesCountUseCase() },
                    Provider { deps.getContentSubscriptionsUseCase() },
                    Provider { deps.getMatchesUseCase() },
                    Provider { deps.getMatchesRepository() },
                    Provider { deps.getAdsRefreshUseCase() },
                    Provider { deps.getAdsLoaderUseCase() },
                    Provider { deps.getAdsUseCase() },
                    Provider { deps.getAdsConfigUseCase() },
                    Provider { deps.getDiscussionsUseCase() },
                    Provider { deps.getUserDomainUseCase() },
                    Provider { deps.getScreensCounter() },
                )
            }
            fragment.matchDeviceCalendarManager = deviceCalendar
            fragment.composeSnackbarUIController = snackbarController
        }

        override fun inject(fragment: MatchCenterCountriesFragment) {
            fragment.viewModelFactory = Lazy {
                MatchCenterCountriesViewModelFactory(
                    Provider { countriesTabState },
                    Provider { deps.getNavigation() },
                    Provider { deps.getAdsRefreshUseCase() },
                    Provider { deps.getAdsLoaderUseCase() },
                    Provider { deps.getCountriesFilterUseCase() },
                    Provider { deps.getCountriesUseCase() },
                    Provider { deps.getEventMediator() },
                )
            }
        }

        override fun inject(fragment: MatchCenterMainFragment) {
            fragment.viewModelFactory = Lazy {
                MatchCenterMainViewModelFactory(
                    Provider { deps.getNavigation() },
                    Provider { analytics },
                    Provider { deps.getUserUseCase() },
                    Provider { deps.getUserSettings() },
                    Provider { deps.getEventMediator() },
                    Provider { deps.getDiscussionsUseCase() },
                    Provider { mainState },
                    Provider { deps.getMatchesDetailsUseCase() },
                    Provider { deps.getSubscriptionsUseCase() },
                )
            }
            fragment.calendarDialog = calendarDialog
            fragment.screensCounter = Lazy { deps.getScreensCounter() }
        }
    }
}
