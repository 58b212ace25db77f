/*
 * createTournamentsFeature returns an anonymous TournamentsMainDependencies whose getters close
 * over its eleven arguments. Each getter forwards to one of those arguments, so nothing is built
 * up front and every source is read when its getter is called. The class holds no state, so one
 * instance can build any number of these objects.
 */
package com.valvorix.common.common_main.di.application_modules

import com.valvorix.common.common_bl.ads.di.AdsBlApi
import com.valvorix.common.common_bl.countries.di.CountriesApi
import com.valvorix.common.common_bl.discussions.di.DiscussionsBlComponent
import com.valvorix.common.common_bl.subscriptions.di.SubscriptionsApi
import com.valvorix.common.common_bl.user.di.UserComponent
import com.valvorix.common.common_utils.di.AppComponent
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi
import com.valvorix.core.core_ads.di.AdsComponent
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.di.NetworkComponent
import com.valvorix.core.core_settings.di.SettingsComponent
import com.valvorix.features.feature_tournaments.di.TournamentsMainDependencies

/** Builds what the tournaments screens take from the app (TournamentsFeatureFactory). */
class TournamentsModule {
    /**
     * The returned object captures every argument, so each stays reachable for as long as that
     * object does.
     */
    fun createTournamentsFeature(
        commonUtilsApi: AppComponent,
        networkApi: NetworkComponent,
        coreSettingsApi: SettingsComponent,
        navigationApi: NavigationRouter,
        analyticsApi: AnalyticsApi,
        countriesApi: CountriesApi,
        discussionsApi: DiscussionsBlComponent,
        userApi: UserComponent,
        adsApi: AdsBlApi,
        subscriptionsApi: SubscriptionsApi,
        coreAdsApi: AdsComponent,
    ): TournamentsMainDependencies = object : TournamentsMainDependencies {
        // The tournaments source is what provideTransferSource returns, the same call
        // TournamentsComponentImpl makes for its tournaments source.
        override fun getTournamentsNetworkSource() = networkApi.provideTransferSource()
        override fun getSettingsLocalSource() = coreSettingsApi.mainSettings
        // User data comes from the userSettings store, while settings come from mainSettings. Both
        // are read from the same SettingsComponent.
        override fun getUserDataLocalSource() = coreSettingsApi.userSettings
        override fun getResultHandler() = commonUtilsApi.resultHandler
        override fun getResourceManager() = commonUtilsApi.resourceManager
        override fun getEventMediator() = commonUtilsApi.eventMediator
        override fun getAnalyticsTracker() = analyticsApi.getAnalyticsTracker()
        override fun getNavigationRouter() = navigationApi
        override fun getCountriesInteractor() = countriesApi.getCountriesInteractor
        override fun getUnreadDiscussionsCountInteractor() = discussionsApi.getUnreadDiscussionsCountInteractor
        override fun getCurrentUserIdInteractor() = userApi.getCurrentUserIdInteractor
        override fun getCurrentUserInfoInteractor() = userApi.getCurrentUserInfoInteractor
        override fun getCheckShouldShowTopBarSubscriptionButtonInteractor() =
            subscriptionsApi.checkShouldShowTopBarSubscriptionButtonInteractor
        // The banner interactors come from the business-logic AdsBlApi, not from the core
        // AdsComponent used for the delegate factory.
        override fun getHeaderBannerAdInteractor() = adsApi.getHeaderBannerAdInteractor
        override fun getFooterBannerAdInteractor() = adsApi.getFooterBannerAdInteractor
        // Calls adsPresenter() on the core ads component anew on each request.
        override fun getAdsDelegateFactory() = coreAdsApi.adsPresenter()
    }
}
