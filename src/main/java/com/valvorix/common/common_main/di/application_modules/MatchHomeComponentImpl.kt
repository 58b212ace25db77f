/*
 * Fills MatchHomeDependencies for the match home tab: each function returns a member of one of the
 * fourteen objects passed to the internal constructor. No value is cached. Property members are
 * read again on every call, and function members are called again on every call. These include the
 * admin interactors, the article and profile-update sources and the analytics tracker. There is no
 * shared mutable state and no order in which the functions must be called.
 */
package com.valvorix.common.common_main.di.application_modules

import com.example.feature_complaints_core.di.ComplaintsComponent
import com.valvorix.common.common_bl.admin.di.AdminComponent
import com.valvorix.common.common_bl.ads.di.AdsBlApi
import com.valvorix.common.common_bl.page.di.PageDependencies
import com.valvorix.common.common_bl.settings.di.SettingsApi
import com.valvorix.common.common_bl.user.di.UserComponent
import com.valvorix.common.common_utils.di.AppComponent
import com.valvorix.common_tool.di.CommonToolApi
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi
import com.valvorix.core.core_auth.di.AuthDependencies
import com.valvorix.core.core_content_subscriptions.di.ContentSubscriptionsApi
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.di.NetworkComponent
import com.valvorix.core.core_settings.di.SettingsComponent
import com.valvorix.features.match.feature_match_home.di.MatchHomeDependencies

/**
 * What the match home tab takes from the app's components, by the getters' types (their names
 * don't always say what they return); it only forwards, reading the component on each access.
 */
class MatchHomeComponentImpl internal constructor(
    private val commonUtilsApi: AppComponent,
    private val appNavigator: NavigationRouter,
    private val networkCoreApi: NetworkComponent,
    private val pageApi: PageDependencies,
    private val settingsCoreApi: SettingsComponent,
    private val contentSubscriptionsCoreApi: ContentSubscriptionsApi,
    private val adsApi: AdsBlApi,
    private val adminApi: AdminComponent,
    private val complaintsCoreApi: ComplaintsComponent,
    private val userApi: UserComponent,
    private val authApi: AuthDependencies,
    private val analyticsCoreApi: AnalyticsApi,
    private val settingsApi: SettingsApi,
    private val commonToolApi: CommonToolApi,
) : MatchHomeDependencies {
    /**
     * The date provider is AppComponent's dateUtils member.
     */
    override fun getDateProvider() = commonUtilsApi.dateUtils
    override fun getNavigation() = appNavigator
    /**
     * getUserRepository hands over the current-user info interactor from the user API.
     */
    override fun getUserRepository() = userApi.getCurrentUserInfoInteractor
    override fun getEventMediator() = commonUtilsApi.eventMediator
    override fun getAuthNotification() = commonUtilsApi.authNotification
    /**
     * The ads API backs four getters: getAdsConfig returns the footer banner, getAdsSettings the
     * betting-odds ad, getAdsRepository the general banner and getAdsUseCase the header banner
     * interactor.
     */
    override fun getAdsConfig() = adsApi.getFooterBannerAdInteractor
    override fun getAdsSettings() = adsApi.getBettingOddsAdInteractor
    override fun getResultHandler() = commonUtilsApi.resultHandler
    override fun getNetworkSource() = networkCoreApi.provideArticleSource()
    override fun getResourceManager() = commonUtilsApi.resourceManager
    /**
     * The admin getters map to delete post (getAdminDomain), permanent ban (getAdminEntity),
     * reactions (getAdminUseCase) and temporary ban (getAdminRepository, at the end). Each is a
     * fresh call on AdminComponent.
     */
    override fun getAdminDomain() = adminApi.deleteUserPostInteractor()
    override fun getAdminEntity() = adminApi.permanentlyBanUserInteractor()
    override fun getAdminUseCase() = adminApi.addReactionsToContentInteractor()
    override fun getAdsRepository() = adsApi.getBannerAdInteractor
    override fun getAdsUseCase() = adsApi.getHeaderBannerAdInteractor
    /**
     * The settings business-logic API gives the pending-settings setter here and the check for
     * showing the suspended hint on the next line.
     */
    override fun getSettingsInteractor() = settingsApi.setSettingsPendingInteractor
    override fun getSettingsRepository() = settingsApi.checkShouldShowSuspendedHintInteractor
    /**
     * The share tool is the common tool API's image share launcher.
     */
    override fun getShareTool() = commonToolApi.imageShareLauncher
    override fun getMainSettings() = settingsCoreApi.mainSettings
    /**
     * getRemoteSource is the profile update source, a separate provide call from the article
     * source that getNetworkSource returns.
     */
    override fun getRemoteSource() = networkCoreApi.provideProfileUpdateSource()
    override fun getAnalyticsTracker() = analyticsCoreApi.getAnalyticsTracker()
    override fun getComplaintsInteractor() = complaintsCoreApi.interactor
    override fun getAdminRepository() = adminApi.temporaryBanUserInteractor()
}
