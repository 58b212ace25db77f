/*
 * Builds FeatureMatchCenterDependencies by forwarding each function to one of the thirteen objects
 * passed to its internal constructor. Only those references are kept, so each call reads the
 * component anew and any call order works. The matches API alone backs seven getters and the ads
 * API backs four, and their names don't line up with one another. When changing a mapping, match
 * the component member to the return type that FeatureMatchCenterDependencies declares for that
 * getter. Since return types are inferred here, a mismatch shows up as a compile error on that
 * line.
 */
package com.valvorix.common.common_main.di.application_modules

import com.valvorix.common.common_bl.ads.di.AdsBlApi
import com.valvorix.common.common_bl.countries.di.CountriesApi
import com.valvorix.common.common_bl.discussions.di.DiscussionsBlComponent
import com.valvorix.common.common_bl.matches.di.MatchesComponent
import com.valvorix.common.common_bl.subscriptions.di.SubscriptionsApi
import com.valvorix.common.common_bl.user.di.UserComponent
import com.valvorix.common.common_utils.di.AppComponent
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi
import com.valvorix.core.core_content_subscriptions.di.ContentSubscriptionsApi
import com.valvorix.core.core_database.di.DatabaseExposedApi
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.di.NetworkComponent
import com.valvorix.core.core_settings.di.SettingsComponent
import com.valvorix.features.matches.feature_match_center.di.FeatureMatchCenterDependencies

/**
 * What the match center takes from the app's components; it only forwards, reading the component
 * on each call. The getter names are the feature's own; their types say what each one is.
 */
class MatchCenterComponentImpl internal constructor(
    private val analyticsCoreApi: AnalyticsApi,
    private val commonUtilsApi: AppComponent,
    private val settingsCoreApi: SettingsComponent,
    private val networkCoreApi: NetworkComponent,
    private val appNavigator: NavigationRouter,
    private val discussionsApi: DiscussionsBlComponent,
    private val adsApi: AdsBlApi,
    private val databaseCoreApi: DatabaseExposedApi,
    private val contentSubscriptionsApi: ContentSubscriptionsApi,
    private val matchesApi: MatchesComponent,
    private val countriesApi: CountriesApi,
    private val userApi: UserComponent,
    private val subscriptionsApi: SubscriptionsApi,
) : FeatureMatchCenterDependencies {
    /**
     * The user API backs two getters: getUserDomainUseCase gives the current-user id interactor,
     * and getUserUseCase below gives the current-user info interactor.
     */
    override fun getUserDomainUseCase() = userApi.getCurrentUserIdInteractor
    override fun getNetworkSource() = networkCoreApi.provideMatchStateSource()
    /**
     * Both database getters read the exposed database API: storage for the cache and
     * favoriteRepository for the repository.
     */
    override fun getDatabaseCache() = databaseCoreApi.storage
    override fun getUserSettings() = settingsCoreApi.userSettings
    override fun getMainSettings() = settingsCoreApi.mainSettings
    override fun getDatabaseRepository() = databaseCoreApi.favoriteRepository
    override fun getUserUseCase() = userApi.getCurrentUserInfoInteractor
    override fun getDiscussionsUseCase() = discussionsApi.getUnreadDiscussionsCountInteractor
    /**
     * The calendar and favourite getters pair up as reads and writes. getMatchesUseCase reads the
     * matches saved to the device calendar, and getMatchesRepository saves one.
     * getMatchesDetailsUseCase reads the favourite-match info, getMatchesFilterUseCase saves it
     * and getMatchesCountUseCase removes it.
     */
    override fun getMatchesUseCase() = matchesApi.getMatchesSavedToDeviceCalendarInteractor
    override fun getMatchesRepository() = matchesApi.saveMatchSavedToDeviceCalendarInteractor
    override fun getMatchesCountUseCase() = matchesApi.removeFavoriteMatchesInfoInteractor
    override fun getMatchesFilterUseCase() = matchesApi.saveFavoriteMatchesInfoInteractor
    /**
     * The countries API exposes two separate members, getCountriesInteractor and
     * countriesInteractor, and each getter here takes one of them.
     */
    override fun getCountriesUseCase() = countriesApi.getCountriesInteractor
    override fun getCountriesFilterUseCase() = countriesApi.countriesInteractor
    /**
     * getMatchesSettingsUseCase hands over the interactor that increases the all-matches session
     * count. getMatchesSortUseCase below hands over the check for showing the favourites banner on
     * the all-matches screen.
     */
    override fun getMatchesSettingsUseCase() = matchesApi.increaseMatchCenterAllSessionCountInteractor
    override fun getMatchesDetailsUseCase() = matchesApi.getFavoriteMatchesInfoInteractor
    override fun getMatchesSortUseCase() = matchesApi.checkShouldShowFavoritesBannerMatchCenterAllInteractor
    override fun getSubscriptionsUseCase() = subscriptionsApi.checkShouldShowTopBarSubscriptionButtonInteractor
    /**
     * The four ad getters map as follows: getAdsUseCase to the general banner, getAdsConfigUseCase
     * to the teaser, getAdsRefreshUseCase to the header banner and getAdsLoaderUseCase to the
     * footer banner interactor.
     */
    override fun getAdsUseCase() = adsApi.getBannerAdInteractor
    override fun getAdsConfigUseCase() = adsApi.getTeaserAdInteractor
    override fun getAdsRefreshUseCase() = adsApi.getHeaderBannerAdInteractor
    override fun getAdsLoaderUseCase() = adsApi.getFooterBannerAdInteractor
    override fun getResourceManager() = commonUtilsApi.resourceManager
    override fun getEventMediator() = commonUtilsApi.eventMediator
    override fun getResultHandler() = commonUtilsApi.resultHandler
    override fun getAnalytics() = analyticsCoreApi.getAnalyticsTracker()
    /**
     * Content subscriptions come from the dedicated content-subscriptions API's interactor, not
     * from the subscriptions API used above for the top-bar button.
     */
    override fun getContentSubscriptionsUseCase() = contentSubscriptionsApi.interactor
    override fun getScreensCounter() = commonUtilsApi.screensCounter
    override fun getNavigation() = appNavigator
}
