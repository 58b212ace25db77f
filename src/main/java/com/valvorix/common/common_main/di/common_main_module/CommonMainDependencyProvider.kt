/*
 * Collects the app's core components and several feature business-logic APIs behind one object.
 * Every input arrives through the constructor, so the five business-logic APIs (subscriptions,
 * user, settings, chats and ads) must already exist, which means ApplicationApisModule's matching
 * provide methods run first. Getters come in three kinds: ones returning a constructor argument as
 * is, ones reading one member of a component, and ones returning a whole component so consumers
 * can reach members not listed here. Getter names often differ from the member they read, so trace
 * each mapping rather than matching names.
 */
package com.valvorix.common.common_main.di.common_main_module

import android.content.Context
import com.github.terrakok.cicerone.NavigatorHolder
import com.valvorix.common.common_bl.ads.di.AdsBlApi
import com.valvorix.common.common_bl.ads.domain.GetAppOpenAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetCatfishAdInteractor
import com.valvorix.common.common_bl.ads.domain.LoadAppOpenAdInteractor
import com.valvorix.common.common_bl.chats.di.ChatsApi
import com.valvorix.common.common_bl.chats.domen.CheckUserHasUnreadMessagesInAllChatsInteractor
import com.valvorix.common.common_bl.settings.di.SettingsApi
import com.valvorix.common.common_bl.settings.domain.CheckNetworkMonitorEnabledInteractor
import com.valvorix.common.common_bl.settings.domain.ClearSettingsInteractor
import com.valvorix.common.common_bl.settings.domain.GetLocalOnboardingActivationCounterInteractor
import com.valvorix.common.common_bl.settings.domain.SettingsDomain
import com.valvorix.common.common_bl.subscriptions.di.SubscriptionsApi
import com.valvorix.common.common_bl.subscriptions.domain.DisposeSubscriptionManagerInteractor
import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionProfileIdInteractor
import com.valvorix.common.common_bl.subscriptions.domain.GetUserCancelledSubscriptionInteractor
import com.valvorix.common.common_bl.subscriptions.domain.HasUserActivePremiumInteractor
import com.valvorix.common.common_bl.subscriptions.domain.SendRealTrialSubscriptionEventInteractor
import com.valvorix.common.common_bl.user.di.UserComponent
import com.valvorix.common.common_bl.user.domain.AddPremiumForCurrentUserInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_main.domain.models.MainFragmentStarter
import com.valvorix.common.common_models.domain.app_initialize.AppInitialData
import com.valvorix.common.common_utils.auth.notification.AuthNotificationController
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder
import com.valvorix.common.common_utils.coroutines.MainDispatchers
import com.valvorix.common.common_utils.date.DateUtils
import com.valvorix.common.common_utils.detectiton.dark_mode.DarkModeDetector
import com.valvorix.common.common_utils.di.AppComponent
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.language.LanguageManager
import com.valvorix.common.common_utils.language.LanguageRepository
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.common_tool.di.CommonToolApi
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi
import com.valvorix.core.core_ads.di.AdsComponent
import com.valvorix.core.core_ads.presentation.control.ActivityAdControl
import com.valvorix.core.core_ads.presentation.control.AdContainerControl
import com.valvorix.core.core_ads.presentation.control.VisibilityControl
import com.valvorix.core.core_ads.presentation.control.WebAdControl
import com.valvorix.core.core_auth.di.AuthApi
import com.valvorix.core.core_auth.domain.interactor.auth.AuthInteractor
import com.valvorix.core.core_auth.domain.interactor.auth.EmailSignInInteractor
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.di.NetworkComponent
import com.valvorix.core.core_network.interceptor.HeaderInterceptorProvider
import com.valvorix.core.core_network.source.AppPushSubscriptionsSettings
import com.valvorix.core.core_remote_settings.data.RemoteConfigSource
import com.valvorix.core.core_remote_settings.di.RemoteSettingsDependencies
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.core.core_settings.di.SettingsComponent
import com.valvorix.features.content.feature_content_core.domain.interactor.facebook.FacebookDataProvider

/**
 * Fulfils CommonMainDependencies, the dependency set CommonMainComponentHolder.init takes. Each getter
 * either forwards to one of the injected APIs or returns a constructor argument. Nothing is cached
 * here, so every call reflects what the backing API returns at that moment.
 */
class CommonMainDependencyProvider(
    private val applicationContext: Context,
    private val appInitialData: AppInitialData,
    private val networkCoreApi: NetworkComponent,
    private val settingsCoreApi: SettingsComponent,
    private val commonUtilsApi: AppComponent,
    private val commonToolApi: CommonToolApi,
    private val remoteSettingsCoreApi: RemoteSettingsDependencies,
    private val adsCoreApi: AdsComponent,
    private val analyticsCoreApi: AnalyticsApi,
    private val navigatorHolder: NavigatorHolder,
    private val appNavigator: NavigationRouter,
    private val mainFragmentStarter: MainFragmentStarter,
    private val languagesProvider: LanguageRepository,
    private val facebookDataProvider: FacebookDataProvider,
    private val appPushSubscriptionsSettings: AppPushSubscriptionsSettings,
    private val adsApi: AdsBlApi,
    private val subscriptionsApi: SubscriptionsApi,
    private val authCoreApi: AuthApi,
    private val userApi: UserComponent,
    private val settingsApi: SettingsApi,
    private val chatsApi: ChatsApi,
) : CommonMainDependencies {

    override fun getApplicationContext(): Context = applicationContext

    /**
     * getDateProvider reads dateUtils, one of eight getters that read members of commonUtilsApi;
     * getCommonUtilsApiRef also hands out that component whole.
     */
    override fun getDateProvider(): DateUtils {
        return commonUtilsApi.dateUtils
    }

    /**
     * Called as a function on userApi, while getUserDomain reads a property from the same
     * UserComponent.
     */
    override fun getAddPremiumForCurrentUserInteractor(): AddPremiumForCurrentUserInteractor {
        return userApi.getAddPremiumForCurrentUserInteractor()
    }

    /**
     * Returns the AppInitialData passed in at construction; the provider never replaces it.
     */
    override fun getAppInitialData(): AppInitialData {
        return appInitialData
    }

    /**
     * This and four more getters draw on the one subscriptionsApi: active premium, cancelled
     * subscription, profile id and disposal of the subscription manager.
     */
    override fun getSendRealTrialSubscriptionEventInteractor(): SendRealTrialSubscriptionEventInteractor {
        return subscriptionsApi.sendRealTrialSubscriptionEventInteractor
    }

    override fun getAuthInteractor(): AuthInteractor {
        return authCoreApi.authInteractor
    }

    override fun getAppTypeHolder(): AppTypeHolder {
        return commonUtilsApi.appTypeHolder
    }

    override fun getHasUserActivePremiumInteractor(): HasUserActivePremiumInteractor {
        return subscriptionsApi.hasUserActivePremiumInteractor
    }

    /**
     * Calls provideHeaderInterceptorProvider on every request; getNetworkApi returns the same
     * networkCoreApi whole.
     */
    override fun getNetworkInterceptor(): HeaderInterceptorProvider {
        return networkCoreApi.provideHeaderInterceptorProvider()
    }

    override fun getUserCancelledSubscriptionInteractor(): GetUserCancelledSubscriptionInteractor {
        return subscriptionsApi.getUserCancelledSubscriptionInteractor
    }

    override fun getEventMediator(): EventMediator {
        return commonUtilsApi.eventMediator
    }

    override fun getNetworkApi(): NetworkComponent {
        return networkCoreApi
    }

    /**
     * Ads interactors come from adsApi, the business-logic ads API, whereas the ad controls come
     * from adsCoreApi, the core_ads component.
     */
    override fun getLoadAppOpenAdInteractor(): LoadAppOpenAdInteractor {
        return adsApi.loadAppOpenAdInteractor
    }

    /**
     * Ad controls map to adsCoreApi methods with other names: VisibilityControl from
     * visibilityControl, WebAdControl from adsController, ActivityAdControl from adsStateControl,
     * AdContainerControl from analyticsControl.
     */
    override fun getVisibilityControl(): VisibilityControl {
        return adsCoreApi.visibilityControl()
    }

    /**
     * One of three getters reading authCoreApi, along with getAuthInteractor and
     * getEmailSignInInteractor.
     */
    override fun getAuthNotification(): AuthNotificationController {
        return authCoreApi.authNotificationController
    }

    /**
     * Hands out the whole analytics component rather than one member of it.
     */
    override fun getAnalyticsApi(): AnalyticsApi {
        return analyticsCoreApi
    }

    /**
     * LanguageManager comes from commonUtilsApi, but getLanguagesProvider returns the separate
     * LanguageRepository passed into the constructor.
     */
    override fun getLanguageUtils(): LanguageManager {
        return commonUtilsApi.language
    }

    override fun getEmailSignInInteractor(): EmailSignInInteractor {
        return authCoreApi.emailSignInInteractor
    }

    /**
     * Coroutine dispatchers come from commonUtilsApi, so main-module code runs on whatever
     * dispatchers that component provides.
     */
    override fun getCoroutineDispatchers(): MainDispatchers {
        return commonUtilsApi.mainDispatchers
    }

    /**
     * Returns GetCurrentUserInfoInteractor under the name getUserDomain; getChatsDomain follows
     * the same naming pattern.
     */
    override fun getUserDomain(): GetCurrentUserInfoInteractor {
        return userApi.getCurrentUserInfoInteractor
    }

    /**
     * Four getters read the business-logic settingsApi, whereas getMainSettings reads the core
     * settingsCoreApi, so two separate settings sources are exposed.
     */
    override fun getClearSettingsInteractor(): ClearSettingsInteractor {
        return settingsApi.clearSettingsInteractor
    }

    override fun getCheckNetworkMonitorEnabledInteractor(): CheckNetworkMonitorEnabledInteractor {
        return settingsApi.checkNetworkMonitorEnabledInteractor
    }

    override fun getWebAdControl(): WebAdControl {
        return adsCoreApi.adsController()
    }

    override fun getLocalOnboardingActivationCounterInteractor(): GetLocalOnboardingActivationCounterInteractor {
        return settingsApi.getLocalOnboardingActivationCounterInteractor
    }

    /**
     * The router and navigator holder are constructor arguments returned as given, so every caller
     * gets the same two objects.
     */
    override fun getAppNavigator(): NavigationRouter {
        return appNavigator
    }

    override fun getDarkModeDetector(): DarkModeDetector {
        return commonUtilsApi.darkMode
    }

    override fun getNavigatorHolder(): NavigatorHolder {
        return navigatorHolder
    }

    override fun getLanguagesProvider(): LanguageRepository {
        return languagesProvider
    }

    override fun getActivityAdControl(): ActivityAdControl {
        return adsCoreApi.adsStateControl()
    }

    /**
     * Both the whole core ads component and its four controls are exposed, so consumers can also
     * reach ads members not listed here.
     */
    override fun getAdsCoreApi(): AdsComponent {
        return adsCoreApi
    }

    override fun getSettingsCoreApi(): SettingsComponent {
        return settingsCoreApi
    }

    override fun getSubscriptionProfileIdInteractor(): GetSubscriptionProfileIdInteractor {
        return subscriptionsApi.getSubscriptionProfileIdInteractor
    }

    /**
     * Reads mainSettings from the core settings component, which getSettingsCoreApi also exposes
     * whole.
     */
    override fun getMainSettings(): SettingsLocalSource {
        return settingsCoreApi.mainSettings
    }

    override fun getResultHandler(): ResultHandler {
        return commonUtilsApi.resultHandler
    }

    override fun getDisposeSubscriptionManagerInteractor(): DisposeSubscriptionManagerInteractor {
        return subscriptionsApi.disposeSubscriptionManagerInteractor
    }

    override fun getAdContainerControl(): AdContainerControl {
        return adsCoreApi.analyticsControl()
    }

    /**
     * Returns the remote-settings component whole; getRemoteSettingsData calls
     * getRemoteConfigSource on it at each request.
     */
    override fun getRemoteSettingsApi(): RemoteSettingsDependencies {
        return remoteSettingsCoreApi
    }

    override fun getSettingsDomain(): SettingsDomain {
        return settingsApi.settingsDomain
    }

    override fun getCommonUtilsApiRef(): AppComponent {
        return commonUtilsApi
    }

    /**
     * The catfish and app-open ad interactors join loadAppOpenAdInteractor as the three reads from
     * adsApi.
     */
    override fun getCatfishAdInteractor(): GetCatfishAdInteractor {
        return adsApi.getCatfishAdInteractor
    }

    /**
     * Chats contribute only the unread-messages check, fetched by a function call on chatsApi at
     * each request.
     */
    override fun getChatsDomain(): CheckUserHasUnreadMessagesInAllChatsInteractor {
        return chatsApi.getCheckUserHasUnreadMessagesInAllChatsInteractor()
    }

    override fun getAppOpenAdInteractor(): GetAppOpenAdInteractor {
        return adsApi.getAppOpenAdInteractor
    }

    override fun getRemoteSettingsData(): RemoteConfigSource {
        return remoteSettingsCoreApi.getRemoteConfigSource()
    }

    /**
     * FacebookDataProvider is a constructor argument, returned as given.
     */
    override fun getFacebookDataSource(): FacebookDataProvider {
        return facebookDataProvider
    }

    override fun getResourceManager(): ResourceManager {
        return commonUtilsApi.resourceManager
    }
}
