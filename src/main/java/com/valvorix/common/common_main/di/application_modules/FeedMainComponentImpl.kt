/*
 * Backs the main feed's dependency interface with the app's shared components through Kotlin
 * properties with custom getters. These properties have no backing field, so each read evaluates
 * the right-hand side again and gets whatever the component returns at that moment. Only
 * navigationRouter returns a constructor value directly; every other property reaches into a
 * component, either by property read or by method call, as written on its right-hand side.
 */
package com.valvorix.common.common_main.di.application_modules

import com.example.feature_complaints_core.di.ComplaintsComponent
import com.valvorix.common.common_bl.admin.di.AdminComponent
import com.valvorix.common.common_bl.ads.di.AdsBlApi
import com.valvorix.common.common_bl.best_posts.di.BestPostsComponent
import com.valvorix.common.common_bl.discussions.di.DiscussionsBlComponent
import com.valvorix.common.common_bl.matches.di.MatchesComponent
import com.valvorix.common.common_bl.subscriptions.di.SubscriptionsApi
import com.valvorix.common.common_bl.user.di.UserComponent
import com.valvorix.common.common_utils.di.AppComponent
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi
import com.valvorix.core.core_ads.di.AdsComponent
import com.valvorix.core.core_auth.di.AuthDependencies
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.di.NetworkComponent
import com.valvorix.core.core_settings.di.SettingsComponent
import com.valvorix.features.feature_rate_us.di.RateUsComponent
import com.valvorix.features.feed.feature_feed_main.di.FeatureFeedMainDependencies

/**
 * What the main feed takes from the app's components; it only forwards, reading the component on
 * each access.
 */
class FeedMainComponentImpl internal constructor(
    private val analyticsCoreApi: AnalyticsApi,
    private val commonUtilsApi: AppComponent,
    private val adsCoreApi: AdsComponent,
    private val complaintsCoreApi: ComplaintsComponent,
    private val networkCoreApi: NetworkComponent,
    private val settingsCoreApi: SettingsComponent,
    private val appNavigator: NavigationRouter,
    private val bestPostsApi: BestPostsComponent,
    private val discussionsApi: DiscussionsBlComponent,
    private val rateUsApi: RateUsComponent,
    private val adsApi: AdsBlApi,
    private val matchesApi: MatchesComponent,
    private val adminApi: AdminComponent,
    private val userApi: UserComponent,
    private val authCoreApi: AuthDependencies,
    private val subscriptionsApi: SubscriptionsApi,
) : FeatureFeedMainDependencies {
    /**
     * Four admin interactors come from adminApi through method calls: reactions to content, user
     * post deletion, and the permanent and temporary bans.
     */
    override val addReactionsToContentInteractor get() = adminApi.addReactionsToContentInteractor()
    /**
     * The delegate factory and repository come from the ads core component. The bookmakers widget,
     * header banner and teaser interactors come from adsApi.
     */
    override val adsDelegateFactory get() = adsCoreApi.adsPresenter()
    override val adsRepository get() = adsCoreApi.adsConfig()
    override val appTypeHolder get() = commonUtilsApi.appTypeHolder
    override val authNotificationController get() = commonUtilsApi.authNotification
    /**
     * Read from the common_bl SubscriptionsApi, not from the core_subscriptions type of the same
     * simple name that CoreSubscriptionsApiFactory builds.
     */
    override val checkShouldShowTopBarSubscriptionButtonInteractor get() =
        subscriptionsApi.checkShouldShowTopBarSubscriptionButtonInteractor
    override val commentCountNotificator get() = commonUtilsApi.commentCountNotificator
    override val complaintsInteractor get() = complaintsCoreApi.interactor
    override val coroutineDispatchers get() = commonUtilsApi.dispatchers
    override val deleteUserPostInteractor get() = adminApi.deleteUserPostInteractor()
    override val eventMediator get() = commonUtilsApi.eventMediator
    override val getBestPostsInteractor get() = bestPostsApi.getBestPostsInteractor()
    override val getBookmakersWidgetAdInteractor get() = adsApi.getBookmakersWidgetAdInteractor
    override val getCurrentUserInfoInteractor get() = userApi.getCurrentUserInfoInteractor
    override val getHeaderBannerAdInteractor get() = adsApi.getHeaderBannerAdInteractor
    override val getTeaserAdInteractor get() = adsApi.getTeaserAdInteractor
    override val getUnreadDiscussionsCountInteractor get() = discussionsApi.getUnreadDiscussionsCountInteractor
    /**
     * Both network sources here come from networkCoreApi through method calls: the list source
     * and, further down, the user posts source.
     */
    override val listSource get() = networkCoreApi.provideListSource()
    override val matchesFetchUseCase get() = matchesApi.matchesFetchUseCase
    override val navigationRouter get() = appNavigator
    override val permanentlyBanUserInteractor get() = adminApi.permanentlyBanUserInteractor()
    /**
     * All five rate-us members, including reviewFlowLauncher, are mapped by hand to rateUsApi
     * members, so check the right-hand side rather than the property name when changing one.
     */
    override val rateUsAnalyticsTracker get() = rateUsApi.rateUsAnalytics
    override val rateUsCounterUseCase get() = rateUsApi.rateUsDismiss
    override val rateUsDismissUseCase get() = rateUsApi.rateUsCounter
    override val rateUsEligibilityUseCase get() = rateUsApi.rateUsEligibility
    override val resourceManager get() = commonUtilsApi.resourceManager
    override val reviewFlowLauncher get() = rateUsApi.rateUsRepository
    /**
     * Three local sources come from settingsCoreApi through getter calls: saved sports, main
     * settings and user settings.
     */
    override val savedSportsLocalSource get() = settingsCoreApi.getSavedSports()
    override val screensCounter get() = commonUtilsApi.screensCounter
    override val settingsLocalSource get() = settingsCoreApi.getMainSettings()
    override val temporaryBanUserInteractor get() = adminApi.temporaryBanUserInteractor()
    override val userDataLocalSource get() = settingsCoreApi.getUserSettings()
    override val userPostsSource get() = networkCoreApi.provideUserPostsSource()
    override val analyticsTracker get() = analyticsCoreApi.getAnalyticsTracker()
}
