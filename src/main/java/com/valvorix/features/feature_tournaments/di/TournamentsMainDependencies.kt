/*
 * Lists what the tournaments screens need from the app. TournamentsMainComponentBuilder.Impl reads
 * each getter inside a Provider or Lazy, so a getter runs when a factory or fragment asks for its
 * value, not when the component is built.
 */
package com.valvorix.features.feature_tournaments.di

import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.countries.domain.GetCountriesInteractor
import com.valvorix.common.common_bl.discussions.domain.GetUnreadDiscussionsCountInteractor
import com.valvorix.common.common_bl.subscriptions.domain.CheckShouldShowTopBarSubscriptionButtonInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.core_ads.presentation.AdsDelegateFactory
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.source.TransferSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import com.valvorix.module_injector.ModuleInjector

/** Everything the tournaments screens take from the app, looked up by the fragments under this class. */
interface TournamentsMainDependencies : ModuleInjector {
    /**
     * The network source, settings source and result handler are read only to build the
     * tournaments repository, once for each repository built.
     */
    fun getTournamentsNetworkSource(): TransferSource

    fun getSettingsLocalSource(): SettingsLocalSource

    fun getUserDataLocalSource(): UserDataLocalSource

    fun getResultHandler(): ResultHandler

    /**
     * Reaches only the tournaments mapper, which feeds the page state factory and the
     * selected-group presenter.
     */
    fun getResourceManager(): ResourceManager

    fun getEventMediator(): EventMediator

    /**
     * Passed to provideTournamentsAnalytics, which runs again on every get of the analytics
     * provider.
     */
    fun getAnalyticsTracker(): AnalyticsTracker

    fun getNavigationRouter(): NavigationRouter

    fun getCountriesInteractor(): GetCountriesInteractor

    fun getUnreadDiscussionsCountInteractor(): GetUnreadDiscussionsCountInteractor

    fun getCurrentUserIdInteractor(): GetCurrentUserIdInteractor

    fun getCurrentUserInfoInteractor(): GetCurrentUserInfoInteractor

    fun getCheckShouldShowTopBarSubscriptionButtonInteractor(): CheckShouldShowTopBarSubscriptionButtonInteractor

    fun getHeaderBannerAdInteractor(): GetHeaderBannerAdInteractor

    fun getFooterBannerAdInteractor(): GetFooterBannerAdInteractor

    /**
     * Fetched through a Lazy on the page and selected-group fragments only; the main fragment
     * never asks for it.
     */
    fun getAdsDelegateFactory(): AdsDelegateFactory
}
