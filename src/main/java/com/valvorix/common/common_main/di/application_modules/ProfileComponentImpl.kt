/*
 * Satisfies ProfileDependencies by returning, from each function, a member of one of the
 * twenty-three objects passed to the internal constructor. The Android Context, the Cicerone
 * NavigatorHolder, the router, the inner navigation API and the language repository are returned
 * exactly as they were received. Nothing is cached: each call reads the component again, or calls
 * its function again for members such as the admin interactors and network sources. The one piece
 * of logic is productionEndpoint. It resolves a string resource through the Context on every call
 * and backs three of the getters.
 */
package com.valvorix.common.common_main.di.application_modules

import android.content.Context
import com.example.feature_complaints_core.di.ComplaintsComponent
import com.github.terrakok.cicerone.NavigatorHolder
import com.valvorix.common.common_bl.admin.di.AdminComponent
import com.valvorix.common.common_bl.comments.di.CommentsApi
import com.valvorix.common.common_bl.countries.di.CountriesApi
import com.valvorix.common.common_bl.discussions.di.DiscussionsBlComponent
import com.valvorix.common.common_bl.settings.di.SettingsApi
import com.valvorix.common.common_bl.subscriptions.di.SubscriptionsApi
import com.valvorix.common.common_bl.user.di.UserComponent
import com.valvorix.common.common_main.CommonStringIds
import com.valvorix.common.common_main.di.common_main_module.CommonMainComponent
import com.valvorix.common.common_utils.di.AppComponent
import com.valvorix.common.common_utils.language.LanguageRepository
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi
import com.valvorix.core.core_ads.di.AdsComponent
import com.valvorix.core.core_auth.di.AuthApi
import com.valvorix.core.core_content_subscriptions.di.ContentSubscriptionsApi
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_navigation_api.inner.NavigationInnerApi
import com.valvorix.core.core_network.di.NetworkComponent
import com.valvorix.core.core_settings.di.SettingsComponent
import com.valvorix.feature.feature_profile.di.ProfileDependencies
import com.valvorix.features.feature_comments.di.FeatureCommentsComponentApi
import com.valvorix.features.feature_vote_core.di.VoteCoreComponent

/**
 * What the profile feature takes from the app's components, by the getters' types; it only
 * forwards, reading the component on each access.
 */
class ProfileComponentImpl internal constructor(
    private val context: Context,
    private val commonUtilsApi: AppComponent,
    private val userSubscriptionsApi: ContentSubscriptionsApi,
    private val analyticsCoreApi: AnalyticsApi,
    private val adsCoreApi: AdsComponent,
    private val networkCoreApi: NetworkComponent,
    private val settingsCoreApi: SettingsComponent,
    private val complaintsCoreApi: ComplaintsComponent,
    private val authCoreApi: AuthApi,
    private val featureCommentsApi: FeatureCommentsComponentApi,
    private val blogVoteCoreApi: VoteCoreComponent,
    private val profileNavigation: NavigationInnerApi,
    private val navigatorHolder: NavigatorHolder,
    private val appNavigator: NavigationRouter,
    private val languagesProvider: LanguageRepository,
    private val discussionsApi: DiscussionsBlComponent,
    private val countriesApi: CountriesApi,
    private val commentsApi: CommentsApi,
    private val userApi: UserComponent,
    private val subscriptionsApi: SubscriptionsApi,
    private val adminApi: AdminComponent,
    private val settingsApi: SettingsApi,
    private val commonMainApi: CommonMainComponent,
) : ProfileDependencies {
    /**
     * Countries come from the countries API's getCountriesInteractor member.
     */
    override fun getCountriesInteractor() = countriesApi.getCountriesInteractor
    override fun resourceManager() = commonUtilsApi.resourceManager
    override fun resultHandler() = commonUtilsApi.resultHandler
    override fun eventMediator() = commonUtilsApi.eventMediator
    override fun analyticsTracker() = analyticsCoreApi.getAnalyticsTracker()
    override fun screensCounter() = commonUtilsApi.screensCounter
    override fun appTypeHolder() = commonUtilsApi.appTypeHolder
    /**
     * appUtils returns AppComponent's resourceHelper, a different member from the resourceManager
     * returned above.
     */
    override fun appUtils() = commonUtilsApi.resourceHelper
    /**
     * Three notifiers come from AppComponent: auth notification, profile update and comment count.
     */
    override fun authNotificationController() = commonUtilsApi.authNotification
    override fun profileUpdateNotificator() = commonUtilsApi.profileUpdateNotificator
    override fun commentCountNotificator() = commonUtilsApi.commentCountNotificator
    /**
     * The Google sign-in handler and, further down, the auth interactor both come from the auth
     * component.
     */
    override fun googleSignInHandler() = authCoreApi.googleSignInHandler
    /**
     * The live source and the user post source below are each made by a provide call on
     * NetworkComponent whenever requested.
     */
    override fun liveSource() = networkCoreApi.provideLiveSource()
    /**
     * SettingsComponent backs three stores here: user settings, main settings and network
     * settings.
     */
    override fun userDataLocalSource() = settingsCoreApi.userSettings
    override fun settingsLocalSource() = settingsCoreApi.mainSettings
    override fun userPostSource() = networkCoreApi.provideUserPostSource()
    override fun networkSettingsLocalSource() = settingsCoreApi.networkSettings
    /**
     * The log-server and network-monitor switches come from the settings business-logic API as
     * separate setter and checker members. checkLogServerEnabledInteractor comes later, near the
     * end.
     */
    override fun setLogServerEnabledInteractor() = settingsApi.setLogServerEnabledInteractor
    override fun checkNetworkMonitorEnabledInteractor() = settingsApi.checkNetworkMonitorEnabledInteractor
    override fun setNetworkMonitorEnabledInteractor() = settingsApi.setNetworkMonitorEnabledInteractor
    override fun navigationRouter() = appNavigator
    /**
     * ciceroneNavigation returns the NavigatorHolder given to the constructor, so every caller
     * gets that same holder instance.
     */
    override fun ciceroneNavigation() = navigatorHolder
    /**
     * The Context is the one passed to the constructor; productionEndpoint below uses it too.
     */
    override fun context() = context
    override fun coroutineDispatchers() = commonUtilsApi.dispatchers
    override fun profileSettingsInteractor() = settingsApi.profileSettingsInteractor
    /**
     * Premium status, active subscription periods, the settings variant, the top-bar button check
     * and the remote-config status all come from the subscriptions API. The fake-premium switch
     * comes from the settings API instead.
     */
    override fun hasUserActivePremiumInteractor() = subscriptionsApi.hasUserActivePremiumInteractor
    override fun contentSubscriptionManager() = userSubscriptionsApi.interactor
    override fun getFakePremiumEnabledInteractor() = settingsApi.getFakePremiumEnabledInteractor
    override fun getUserActiveSubscriptionPeriodsInteractor() = subscriptionsApi.getUserActiveSubscriptionPeriodsInteractor
    override fun getSubscriptionSettingsVariantInteractor() = subscriptionsApi.getSubscriptionSettingsVariantInteractor

    // The hidden settings' endpoints: production (appFlavorName), stage (appPackageName) and QA
    // (appVersionName). This build has only the production endpoint, so stage and QA point at it.
    private fun productionEndpoint(): String = context.getString(CommonStringIds.stringConfirm)
    /**
     * All three getters call productionEndpoint, so they return the same string, resolved afresh
     * through the Context on each call. Changing that resource changes all three values.
     */
    override fun appVersionName(): String = productionEndpoint()
    override fun appPackageName(): String = productionEndpoint()
    override fun appFlavorName(): String = productionEndpoint()
    override fun authInteractor() = authCoreApi.authInteractor
    override fun getUnreadDiscussionsCountInteractor() = discussionsApi.getUnreadDiscussionsCountInteractor
    /**
     * The comments interactor comes from the comments business-logic API, while the next three
     * getters read members of the comments feature API.
     */
    override fun commentsInteractor() = commentsApi.commentsInteractor
    override fun deleteCommentInteractor() = featureCommentsApi.deleteAction
    override fun sendCommentInteractor() = featureCommentsApi.actionInteractor
    override fun editCommentInteractor() = featureCommentsApi.voteAction
    /**
     * Complaints come from the complaints component's interactor member.
     */
    override fun complaintsInteractor() = complaintsCoreApi.interactor
    override fun getCurrentUserIdInteractor() = userApi.getCurrentUserIdInteractor
    override fun getCurrentUserInfoInteractor() = userApi.getCurrentUserInfoInteractor
    /**
     * The five admin getters each call a function on AdminComponent, one fresh call per request.
     */
    override fun addReactionsToContentInteractor() = adminApi.addReactionsToContentInteractor()
    override fun deleteUserCommentInteractor() = adminApi.deleteUserCommentInteractor()
    override fun deleteUserPostInteractor() = adminApi.deleteUserPostInteractor()
    override fun permanentlyBanUserInteractor() = adminApi.permanentlyBanUserInteractor()
    override fun temporaryBanUserInteractor() = adminApi.temporaryBanUserInteractor()
    /**
     * Both ad values come from the core ads component: adsConfig() for the repository and
     * adsPresenter() for the delegate factory.
     */
    override fun adsRepository() = adsCoreApi.adsConfig()
    override fun adsDelegateFactory() = adsCoreApi.adsPresenter()
    /**
     * navigationInnerApi hands over the profile's inner navigation API exactly as the constructor
     * received it.
     */
    override fun navigationInnerApi() = profileNavigation
    override fun notificationSettingsInteractor() = settingsApi.notificationSettingsInteractor
    override fun voteInteractor() = blogVoteCoreApi.voteInteractor
    /**
     * The push settings source is made by a provide call on NetworkComponent.
     */
    override fun pushSettingsSource() = networkCoreApi.providePushSettingsSource()
    override fun checkLogServerEnabledInteractor() = settingsApi.checkLogServerEnabledInteractor
    override fun firebaseTestAppDisposable() = commonMainApi.firebasePushService
    override fun checkIsFirebaseTestAppEnabledInteractor() = settingsApi.checkIsFirebaseTestAppEnabledInteractor
    override fun checkIfFirebaseTestAppSupportedInteractor() = commonMainApi.profilePushInteractor
    /**
     * languageManager comes from AppComponent, while languageRepository returns the
     * LanguageRepository passed to the constructor; they are two separate objects.
     */
    override fun languageManager() = commonUtilsApi.language
    override fun languageRepository() = languagesProvider
    /**
     * The dark mode detector is AppComponent's darkMode member.
     */
    override fun darkModeDetector() = commonUtilsApi.darkMode
    override fun checkShouldShowTopBarSubscriptionButtonInteractor() =
        subscriptionsApi.checkShouldShowTopBarSubscriptionButtonInteractor
    override fun getSubscriptionRemoteConfigStatusInteractor() = subscriptionsApi.getSubscriptionRemoteConfigStatusInteractor
}
