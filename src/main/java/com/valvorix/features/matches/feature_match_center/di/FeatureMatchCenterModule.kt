/*
 * Supplies the match center's repository, interactors, UI mappers and screen state holders to
 * FeatureMatchCenterComponent. Data moves upward: one MatchesRepositoryImpl wraps the network,
 * settings and favorites sources, and every interactor is built on it. Mappers build on
 * CommonMatchCenterUIMapper, and the state updaters and reducers take those mappers. Each provider
 * is MatchCenterScope, so each object is created once per component and shared by every fragment
 * injected from it.
 */
package com.valvorix.features.matches.feature_match_center.di

import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_ui.presentation.device_calendar.MatchDeviceCalendarManagerImpl
import com.valvorix.common.common_ui.presentation.device_calendar.DeviceCalendarView
import com.valvorix.common.common_ui.presentation.mapper.matches.MatchShortTeaserUIMapper
import com.valvorix.common.common_ui.presentation.ui_control.ComposeSnackbarUIController
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.core_database.domain.DeviceCalendarDataSource
import com.valvorix.core.core_database.domain.FavoriteRepository
import com.valvorix.core.core_network.source.MatchStateSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.features.matches.feature_match_center.data.repository.MatchesRepositoryImpl
import com.valvorix.features.matches.feature_match_center.domain.interactor.FavoriteMatchesInteractor
import com.valvorix.features.matches.feature_match_center.domain.interactor.all.AllScreenAnalyticsInteractor
import com.valvorix.features.matches.feature_match_center.domain.interactor.all.AllMatchesInteractor
import com.valvorix.features.matches.feature_match_center.domain.interactor.all.analytics.AnalyticsInteractor
import com.valvorix.features.matches.feature_match_center.domain.interactor.all.analytics.AllScreenAnalyticsInteractorImpl
import com.valvorix.features.matches.feature_match_center.domain.interactor.all.impl.AllMatchesInteractorImpl
import com.valvorix.features.matches.feature_match_center.domain.interactor.all.impl.CheckShouldShowSwipeMenuInteractorImpl
import com.valvorix.features.matches.feature_match_center.domain.interactor.all.impl.FavoriteMatchesInteractorImpl
import com.valvorix.features.matches.feature_match_center.domain.interactor.country.CountryMatchesInteractor
import com.valvorix.features.matches.feature_match_center.domain.interactor.country.CountryMatchesInteractorImpl
import com.valvorix.features.matches.feature_match_center.domain.repository.MatchesRepository
import com.valvorix.features.matches.feature_match_center.presentation.mapper.AllScreenItemsMapper
import com.valvorix.features.matches.feature_match_center.presentation.mapper.CommonMatchCenterUIMapper
import com.valvorix.features.matches.feature_match_center.presentation.mapper.DateItemsMapper
import com.valvorix.features.matches.feature_match_center.presentation.mapper.FavoriteMatchesUIMapper
import com.valvorix.features.matches.feature_match_center.presentation.mapper.LiveScreenItemsMapper
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.calendar.CalendarDialog
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.calendar.mapper.CalendarPageMapper
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.state.AllMatchesStateUpdater
import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.matches.mapper.CountryMatchesMapper
import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.matches.state.MatchesByCountryStateReducer
import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.tab.mapper.MatchCenterCountriesScreenUIMapper
import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.tab.state.MatchCenterCountriesScreenStateUpdater
import com.valvorix.features.matches.feature_match_center.presentation.screen.live.state.LiveMatchesStateUpdater
import com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center.state.MatchCenterStateReducer
import dagger.Module
import dagger.Provides

@Module
internal class FeatureMatchCenterModule {
    /**
     * MatchStateSource, ResultHandler, SettingsLocalSource and FavoriteRepository have no provider
     * here, so FeatureMatchCenterDependencies must expose them. Because of the scope, the four
     * interactor providers that take a MatchesRepository all receive this same instance.
     */
    @MatchCenterScope
    @Provides
    fun provideMatchesRepository(
        matchCenterNetworkSource: MatchStateSource,
        resultHandler: ResultHandler,
        settingsLocalSource: SettingsLocalSource,
        favoriteMatchesLocalDataSource: FavoriteRepository,
    ): MatchesRepository {
        return MatchesRepositoryImpl(
            resultHandler = resultHandler,
            matchCenterNetworkSource = matchCenterNetworkSource,
            settingsLocalSource = settingsLocalSource,
            favoriteMatchesLocalDataSource = favoriteMatchesLocalDataSource
        )
    }

    @MatchCenterScope
    @Provides
    fun provideMatchesInteractor(
        repository: MatchesRepository,
    ): FavoriteMatchesInteractor =
        FavoriteMatchesInteractorImpl(matchesRepository = repository)

    /**
     * The cast fixes the inferred return type to AllMatchesInteractor. Without it, Dagger would
     * bind AllMatchesInteractorImpl instead, and requests for the interface would not resolve.
     */
    @MatchCenterScope
    @Provides
    fun provideAllMatchesInteractor(
        matchesRepository: MatchesRepository,
    ) = AllMatchesInteractorImpl(
        matchesRepository = matchesRepository
    ) as AllMatchesInteractor

    /**
     * Combines the All screen's item mapper with the date-strip mapper. Fragments injected from
     * one component therefore share this single updater and any state it holds.
     */
    @MatchCenterScope
    @Provides
    fun provideAllMatchCenterState(
        allMatchCenterUIMapper: AllScreenItemsMapper,
        horizontalCalendarMapper: DateItemsMapper
    ): AllMatchesStateUpdater {
        return AllMatchesStateUpdater(
            allMatchCenterUIMapper = allMatchCenterUIMapper,
            horizontalCalendarMapper = horizontalCalendarMapper
        )
    }

    /**
     * The dialog is scoped, so every injection within one component receives the same
     * CalendarDialog object, not a fresh one.
     */
    @MatchCenterScope
    @Provides
    fun provideFullCalendar(
        fullCalendarUIMapper: CalendarPageMapper
    ): CalendarDialog {
        return CalendarDialog(fullCalendarUIMapper = fullCalendarUIMapper)
    }

    /**
     * AllScreenAnalyticsInteractor is bound to CheckShouldShowSwipeMenuInteractorImpl.
     * AllScreenAnalyticsInteractorImpl instead backs AnalyticsInteractor in
     * provideAnalyticsInteractor, so changing one binding does not affect the other.
     */
    @MatchCenterScope
    @Provides
    fun provideSwipeMenuInteractor(
        repository: MatchesRepository
    ): AllScreenAnalyticsInteractor {
        return CheckShouldShowSwipeMenuInteractorImpl(matchesRepository = repository)
    }

    /**
     * This single base mapper is passed into four mappers: the live, All, favorites and country
     * ones. Any change to it affects all four screens' output.
     */
    @MatchCenterScope
    @Provides
    fun provideCommonMatchCenterUIMapper(
        resourceManager: ResourceManager,
        matchShortTeaserUIMapper: MatchShortTeaserUIMapper,
    ): CommonMatchCenterUIMapper {
        return CommonMatchCenterUIMapper(
            resourceManager = resourceManager,
            matchShortTeaserUIMapper = matchShortTeaserUIMapper
        )
    }

    /**
     * There is one snackbar controller per component, so every screen that injects it posts to the
     * same instance.
     */
    @MatchCenterScope
    @Provides
    fun provideSnackbarUIController(): ComposeSnackbarUIController =
        ComposeSnackbarUIController()

    @MatchCenterScope
    @Provides
    fun provideFullCalendarUIMapper(): CalendarPageMapper {
        return CalendarPageMapper()
    }

    @MatchCenterScope
    @Provides
    fun provideCountryInteractor(
        matchesRepository: MatchesRepository
    ): CountryMatchesInteractor {
        return CountryMatchesInteractorImpl(matchesRepository = matchesRepository)
    }

    @MatchCenterScope
    @Provides
    fun provideHorizontalCalendarMapper(): DateItemsMapper {
        return DateItemsMapper()
    }

    /**
     * DateFormatter is passed as the object itself, not requested from the graph, so tests cannot
     * substitute it through Dagger.
     */
    @MatchCenterScope
    @Provides
    fun provideLiveMatchCenterUIMapper(
        commonMatchCenterUIMapper: CommonMatchCenterUIMapper
    ): LiveScreenItemsMapper = LiveScreenItemsMapper(
        commonMatchCenterUIMapper = commonMatchCenterUIMapper,
        dateFormatter = DateFormatter
    )

    /**
     * Chain for the live screen: common mapper, then LiveScreenItemsMapper, then this updater.
     */
    @MatchCenterScope
    @Provides
    fun provideLiveState(
        liveMatchCenterUIMapper: LiveScreenItemsMapper
    ): LiveMatchesStateUpdater = LiveMatchesStateUpdater(
        liveItemsMapper = liveMatchCenterUIMapper
    )

    /**
     * AnalyticsTracker has no provider in this module, so it must come from
     * FeatureMatchCenterDependencies.
     */
    @MatchCenterScope
    @Provides
    fun provideAnalyticsInteractor(
        analytics: AnalyticsTracker
    ): AnalyticsInteractor {
        return AllScreenAnalyticsInteractorImpl(
            analytics = analytics
        )
    }

    /**
     * Chain for the countries tab: ResourceManager, then MatchCenterCountriesScreenUIMapper, then
     * this updater.
     */
    @MatchCenterScope
    @Provides
    fun provideCountriesTabState(
        matchCenterCountriesScreenUIMapper: MatchCenterCountriesScreenUIMapper
    ): MatchCenterCountriesScreenStateUpdater {
        return MatchCenterCountriesScreenStateUpdater(matchCenterCountriesScreenUIMapper)
    }

    @MatchCenterScope
    @Provides
    fun provideCountriesTabMapper(resourceManager: ResourceManager): MatchCenterCountriesScreenUIMapper =
        MatchCenterCountriesScreenUIMapper(resourceManager = resourceManager)

    /**
     * Takes no inputs. It is scoped so that the main fragment's state survives re-injection for as
     * long as the component lives.
     */
    @MatchCenterScope
    @Provides
    fun provideMatchCenterMainState(): MatchCenterStateReducer =
        MatchCenterStateReducer()

    /**
     * The favorites mapper built by provideMatchCenterPromoBlockUIMapper is passed in as
     * matchCenterFavoriteMatchesUIMapper, so the All screen and that provider share one instance.
     */
    @MatchCenterScope
    @Provides
    fun provideAllMatchCenterUIMapper(
        commonMatchCenterUIMapper: CommonMatchCenterUIMapper,
        matchCenterPromoBlockUIMapper: FavoriteMatchesUIMapper
    ): AllScreenItemsMapper = AllScreenItemsMapper(
        commonMatchCenterUIMapper = commonMatchCenterUIMapper,
        matchCenterFavoriteMatchesUIMapper = matchCenterPromoBlockUIMapper,
        dateFormatter = DateFormatter
    )

    @MatchCenterScope
    @Provides
    fun provideMatchCenterPromoBlockUIMapper(
        commonMatchCenterUIMapper: CommonMatchCenterUIMapper
    ): FavoriteMatchesUIMapper = FavoriteMatchesUIMapper(
        commonMatchCenterUIMapper = commonMatchCenterUIMapper
    )

    /**
     * The implementation is exposed only as DeviceCalendarView, so injection sites cannot ask for
     * MatchDeviceCalendarManagerImpl directly.
     */
    @MatchCenterScope
    @Provides
    fun provideDeviceCalendar(
        deviceCalendarDataSource: DeviceCalendarDataSource
    ): DeviceCalendarView {
        return MatchDeviceCalendarManagerImpl(
            deviceCalendarDataSource = deviceCalendarDataSource
        )
    }

    /**
     * Built here, not taken from dependencies. Its one consumer in this module is
     * CommonMatchCenterUIMapper, and, like the other formatters, it receives DateFormatter
     * directly.
     */
    @MatchCenterScope
    @Provides
    fun provideMatchShortTeaserUIMapper(
        resourceManager: ResourceManager
    ): MatchShortTeaserUIMapper {
        return MatchShortTeaserUIMapper(
            resourceManager = resourceManager,
            dateUtil = DateFormatter
        )
    }

    /**
     * Chain for the country matches screen: common mapper plus ResourceManager, then
     * CountryMatchesMapper, then this reducer.
     */
    @MatchCenterScope
    @Provides
    fun provideMatchesByCountryState(
        matchesByCountryUIMapper: CountryMatchesMapper
    ): MatchesByCountryStateReducer {
        return MatchesByCountryStateReducer(
            matchesByCountryUIMapper = matchesByCountryUIMapper
        )
    }

    @MatchCenterScope
    @Provides
    fun provideMatchesByCountryUIMapper(
        commonMatchCenterUIMapper: CommonMatchCenterUIMapper,
        resourceManager: ResourceManager
    ): CountryMatchesMapper {
        return CountryMatchesMapper(
            commonMatchCenterUIMapper = commonMatchCenterUIMapper,
            resourceManager = resourceManager
        )
    }
}
