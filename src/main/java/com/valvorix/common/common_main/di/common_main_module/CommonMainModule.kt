/*
 * Wires the main-screen layer for Dagger. It turns core component APIs (AppComponent,
 * AdsComponent, SettingsComponent, AnalyticsApi, RemoteSettingsDependencies) into the dispatchers,
 * ad, settings and analytics objects that presenters and interactors need, and binds each
 * interface to its implementation. Deep links form the longest chain: sixteen parsers are provided
 * one by one and gathered into a DeepLinkResolver bound as DeepLinkMatcher. That matcher feeds
 * DeepLinkHandler, which feeds DeepLinkAppLinkHandler bound as AppLinkHandler. The module keeps no
 * state and no method carries a scope annotation, so Dagger calls a method whenever its type is
 * injected. The dependency graph, not the order of methods in the file, decides the order of
 * calls.
 */
package com.valvorix.common.common_main.di.common_main_module

import android.content.Context
import com.valvorix.common.common_bl.settings.domain.ClearSettingsInteractor
import com.valvorix.common.common_bl.settings.domain.GetLocalOnboardingActivationCounterInteractor
import com.valvorix.common.common_bl.settings.domain.SettingsDomain
import com.valvorix.common.common_bl.subscriptions.domain.GetUserCancelledSubscriptionInteractor
import com.valvorix.common.common_bl.subscriptions.domain.HasUserActivePremiumInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_main.CommonStringIds
import com.valvorix.common.common_main.domain.interactor.CheckAndGetSubscriptionFeedbackInfoInteractor
import com.valvorix.common.common_main.domain.interactor.CheckAndGetSubscriptionFeedbackInfoInteractorImpl
import com.valvorix.common.common_main.domain.interactor.CheckIsFirstSessionInteractor
import com.valvorix.common.common_main.domain.interactor.CheckShouldShowOnboardingInteractor
import com.valvorix.common.common_main.domain.interactor.CheckShouldShowOnboardingInteractorImpl
import com.valvorix.common.common_main.domain.interactor.CheckShouldShowSpecialOfferInteractor
import com.valvorix.common.common_main.domain.interactor.CheckShouldShowSpecialOfferInteractorImpl
import com.valvorix.common.common_main.domain.interactor.ClearLatestUpdateAttemptAppVersionInteractor
import com.valvorix.common.common_main.domain.interactor.ClearLatestUpdateAttemptAppVersionInteractorImpl
import com.valvorix.common.common_main.domain.interactor.DateInteractor
import com.valvorix.common.common_main.domain.interactor.GetBottomNavigationRemoteSettingsInteractor
import com.valvorix.common.common_main.domain.interactor.GetBottomNavigationRemoteSettingsInteractorImpl
import com.valvorix.common.common_main.domain.interactor.GetEndTimeIfFacebookAuthorizedInteractorImpl
import com.valvorix.common.common_main.domain.interactor.GetLatestUpdateAttemptAppVersionInteractor
import com.valvorix.common.common_main.domain.interactor.GetLatestUpdateAttemptAppVersionInteractorImpl
import com.valvorix.common.common_main.domain.interactor.MainActivityInteractor
import com.valvorix.common.common_main.domain.interactor.MainActivityInteractorImpl
import com.valvorix.common.common_main.domain.interactor.SaveLatestUpdateAttemptAppVersionInteractor
import com.valvorix.common.common_main.domain.interactor.SaveLatestUpdateAttemptAppVersionInteractorImpl
import com.valvorix.common.common_main.domain.interactor.SetSubscriptionCancelFeedbackShownInteractor
import com.valvorix.common.common_main.domain.interactor.SetSubscriptionCancelFeedbackShownInteractorImpl
import com.valvorix.common.common_main.domain.interactor.analytics.AnalyticsInteractor
import com.valvorix.common.common_main.domain.interactor.analytics.AnalyticsInteractorImpl
import com.valvorix.common.common_main.domain.interactor.analytics.CheckIsFirstSessionInteractorImpl
import com.valvorix.common.common_main.navigation.app_links.AppLinkHandler
import com.valvorix.common.common_main.navigation.app_links.DeepLinkAppLinkHandler
import com.valvorix.common.common_main.navigation.app_links.DeepLinkHandler
import com.valvorix.common.common_main.navigation.deep_link.DeepLinkMatcher
import com.valvorix.common.common_main.navigation.deep_link.DeepLinkResolver
import com.valvorix.common.common_main.navigation.deep_link.parser.ChatParser as ChatDeepLinkParser
import com.valvorix.common.common_main.navigation.deep_link.parser.MainScreenParser as DeepLinkMainScreenParser
import com.valvorix.common.common_main.navigation.deep_link.parser.MatchCenterParser as DeepLinkMatchCenterParser
import com.valvorix.common.common_main.navigation.deep_link.parser.ProfileParser as DeepLinkProfileParser
import com.valvorix.common.common_main.navigation.deep_link.parser.SubscriptionParser as DeepLinkSubscriptionsParser
import com.valvorix.common.common_main.navigation.deep_link.parser.SalariesParser as SalariesDeepLinkParser
import com.valvorix.common.common_main.navigation.deep_link.parser.international.BlogLinkParser as DeepLinkIntBlogParser
import com.valvorix.common.common_main.navigation.deep_link.parser.international.MatchLinkParser as DeepLinkIntMatchParser
import com.valvorix.common.common_main.navigation.deep_link.parser.international.NewsLinkParser as DeepLinkIntNewsParser
import com.valvorix.common.common_main.navigation.deep_link.parser.international.DeepLinkIntTagParser
import com.valvorix.common.common_main.navigation.deep_link.parser.ua_by.UaByBlogLinkParser as DeepLinkUaByBlogsParser
import com.valvorix.common.common_main.navigation.deep_link.parser.ua_by.MatchLinkParser as DeepLinkUaByMatchParser
import com.valvorix.common.common_main.navigation.deep_link.parser.ua_by.NewsLinkParser as DeepLinkUaByNewsParser
import com.valvorix.common.common_main.navigation.deep_link.parser.ua_by.BlogLinkParser as DeepLinkUaByPostParser
import com.valvorix.common.common_main.navigation.deep_link.parser.ua_by.DeepLinkUaByTagParser
import com.valvorix.common.common_main.navigation.deep_link.parser.ua_by.BlogSlugLinkParser as DeepLinkUaByUserBlogParser
import com.valvorix.common.common_main.presentation.ClubAppTabFragmentFactory
import com.valvorix.common.common_main.presentation.BottomNavTabsProvider
import com.valvorix.common.common_main.presentation.control.BottomNavContextMenuPresenter
import com.valvorix.common.common_main.presentation.control.CatfishPromoViewController
import com.valvorix.common.common_main.presentation.control.CatfishPromoViewControllerImpl
import com.valvorix.common.common_main.presentation.control.ContextMenuController
import com.valvorix.common.common_main.presentation.control.ControlPresenter
import com.valvorix.common.common_main.presentation.control.FacebookDeprecationDialogViewControllerImpl
import com.valvorix.common.common_main.presentation.feedback.FeedbackPresenter
import com.valvorix.common.common_main.presentation.feedback.impl.FeedbackDialogController
import com.valvorix.common.common_main.presentation.feedback_subscription.controller.SubscriptionCancelFeedbackView
import com.valvorix.common.common_main.presentation.feedback_subscription.controller.SubscriptionCancelFeedbackViewControllerImpl
import com.valvorix.common.common_main.presentation.feedback_subscription.mapper.SubscriptionFeedbackMapper
import com.valvorix.common.common_main.presentation.network_log.controller.NetworkMonitorUIController
import com.valvorix.common.common_main.presentation.network_log.mapper.NetworkLogScreenMapper
import com.valvorix.common.common_main.presentation.screen.InterstitialAdPresenter
import com.valvorix.common.common_main.presentation.update.AppUpdateChecker
import com.valvorix.common.common_main.presentation.update.AppUpdateCheckerImpl
import com.valvorix.common.common_main.push.PushSettingsInteractor
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.coroutines.MainDispatchers
import com.valvorix.common.common_utils.date.DateUtils
import com.valvorix.common.common_utils.detectiton.shake_detector.ShakeDetector
import com.valvorix.common.common_utils.di.AppComponent
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.language.LanguageRepository
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.common.common_utils.screens_counter.ScreensCounter
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi
import com.valvorix.core.core_ads.di.AdsComponent
import com.valvorix.core.core_ads.domain.AdsManager
import com.valvorix.core.core_ads.domain.FullscreenAdController
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_remote_settings.data.RemoteConfigSource
import com.valvorix.core.core_remote_settings.di.RemoteSettingsDependencies
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.core.core_settings.di.SettingsComponent
import dagger.Module
import dagger.Provides

/**
 * The module has no fields or constructor arguments, so Dagger can create it on its own. Each
 * binding depends only on its own method parameters.
 */
@Module
class CommonMainModule {

    /**
     * The parser receives the whole AppTypeHolder rather than a snapshot of its app type, unlike
     * the international tag parser further down. The instance goes to DeepLinkResolver as
     * uaByTagParser.
     */
    @Provides
    fun provideDeepLinkUaByTagParser(
        appTypeHolder: AppTypeHolder,
    ): DeepLinkUaByTagParser = DeepLinkUaByTagParser(appTypeHolder = appTypeHolder)

    /**
     * Re-exposes the dispatchers held by AppComponent as a graph binding, so constructors such as
     * NetworkMonitorUIController can ask for CoroutineDispatchers directly.
     */
    @Provides
    fun provideDispatcherProvider(
        commonUtilsApi: AppComponent,
    ): CoroutineDispatchers {
        return commonUtilsApi.getDispatchers()
    }

    /**
     * The mapper is built from DateUtils alone. It is a separate binding so that
     * provideNetworkMonitorUIController receives it from Dagger instead of constructing it.
     */
    @Provides
    fun provideNetworkLogScreenMapper(
        dateFormat: DateUtils,
    ): NetworkLogScreenMapper {
        return NetworkLogScreenMapper(dateFormat)
    }

    @Provides
    fun provideNetworkMonitorUIController(
        eventMediator: EventMediator,
        dispatcherProvider: CoroutineDispatchers,
        networkLogScreenMapper: NetworkLogScreenMapper,
    ): NetworkMonitorUIController {
        // The arguments are the EventMediator, the mapper from provideNetworkLogScreenMapper and
        // the dispatchers from provideDispatcherProvider. They are passed by name, so their order
        // in this call need not follow the constructor.
        return NetworkMonitorUIController(
            eventMediator = eventMediator,
            networkLogScreenMapper = networkLogScreenMapper,
            dispatcherProvider = dispatcherProvider,
        )
    }

    /**
     * Forwards AppComponent's ScreensCounter and creates nothing. Whether callers share one
     * counter depends on what getScreensCounter returns.
     */
    @Provides
    fun provideScreensCounter(
        commonUtilsApi: AppComponent,
    ): ScreensCounter {
        return commonUtilsApi.getScreensCounter()
    }

    /**
     * The mapper is bound to its concrete class, and because the method is unscoped, each
     * injection builds a new SubscriptionFeedbackMapper.
     */
    @Provides
    fun provideFeedbackSubscriptionMapper(
        resourceManager: ResourceManager,
    ): SubscriptionFeedbackMapper = SubscriptionFeedbackMapper(resourceManager)

    /**
     * Anything that asks for DateInteractor gets GetEndTimeIfFacebookAuthorizedInteractorImpl. The
     * SettingsDomain binding is passed in under the name
     * shouldIgnoreFacebookDeprecationInteractor. Remote config, the current user info and
     * DateUtils are its other inputs.
     */
    @Provides
    fun provideGetEndTimeIfFacebookAuthorizedInteractor(
        dateFormat: DateUtils,
        getCurrentUserInfoInteractor: GetCurrentUserInfoInteractor,
        remoteConfigSource: RemoteConfigSource,
        shouldIgnoreFacebookDeprecationInteractor: SettingsDomain,
    ): DateInteractor {
        return GetEndTimeIfFacebookAuthorizedInteractorImpl(
            dateFormat = dateFormat,
            getCurrentUserInfoInteractor = getCurrentUserInfoInteractor,
            remoteConfigSource = remoteConfigSource,
            shouldIgnoreFacebookDeprecationInteractor = shouldIgnoreFacebookDeprecationInteractor,
        )
    }

    /**
     * No dependencies are taken, so each injection of SubscriptionCancelFeedbackView gets a new
     * SubscriptionCancelFeedbackViewControllerImpl, and callers share no state through this
     * binding.
     */
    @Provides
    fun provideFeedbackSubscriptionController(): SubscriptionCancelFeedbackView {
        return SubscriptionCancelFeedbackViewControllerImpl()
    }

    /**
     * Binds FullscreenAdController to the object that AdsComponent returns from
     * placementRepository(). provideInterstitialScreen is the consumer of this binding in this
     * module.
     */
    @Provides
    fun provideAdsSource(
        adsCoreApi: AdsComponent,
    ): FullscreenAdController {
        return adsCoreApi.placementRepository()
    }

    /**
     * Exposes AdsComponent.getAdsConfig() under the AdsManager type.
     */
    @Provides
    fun provideAdsProvider(
        adsCoreApi: AdsComponent,
    ): AdsManager {
        // Returns adsCoreApi.adsConfig() as is, with no wrapping or conversion.
        return adsCoreApi.adsConfig()
    }

    /**
     * InterstitialAdPresenter depends only on the FullscreenAdController from provideAdsSource.
     * Replacing that binding therefore changes the ad source this presenter is built on.
     */
    @Provides
    fun provideInterstitialScreen(
        interstitialSource: FullscreenAdController,
    ): InterstitialAdPresenter {
        return InterstitialAdPresenter(interstitialSource = interstitialSource)
    }

    /**
     * This is the middle link of the deep-link chain. The DeepLinkMatcher from
     * provideDeepLinkRouter goes in as deepLinkRouter, and provideAppLinksHandler consumes the
     * resulting DeepLinkHandler.
     */
    @Provides
    fun provideAppLinkParser(
        deepLinkRouter: DeepLinkMatcher,
        appTypeHolder: AppTypeHolder,
    ): DeepLinkHandler {
        return DeepLinkHandler(
            deepLinkRouter = deepLinkRouter,
            appTypeHolder = appTypeHolder,
        )
    }

    /**
     * The final link, bound as AppLinkHandler, joins the DeepLinkHandler with NavigationRouter for
     * navigation and with AppTypeHolder.
     */
    @Provides
    fun provideAppLinksHandler(
        appNavigator: NavigationRouter,
        context: Context,
        appLinkParser: DeepLinkHandler,
        appTypeHolder: AppTypeHolder,
    ) : AppLinkHandler {
        // dynamicLinksHost is read from a string resource through the injected Context each time
        // this method runs. Its value therefore comes from that Context's resources rather than
        // from a constant inside the handler.
        return DeepLinkAppLinkHandler(
            appLinkParser = appLinkParser,
            appNavigator = appNavigator,
            dynamicLinksHost = context.getString(CommonStringIds.stringEmpty),
            appTypeHolder = appTypeHolder,
        )
    }

    /**
     * No dependencies go into AppUpdateCheckerImpl, and each request for AppUpdateChecker builds a
     * new one.
     */
    @Provides
    fun provideUpdatePresenter(
    ): AppUpdateChecker {
        return AppUpdateCheckerImpl()
    }

    /**
     * Binds FeedbackPresenter to FeedbackDialogController, which is built with no arguments.
     */
    @Provides
    fun provideFeedbackPresenter(): FeedbackPresenter {
        return FeedbackDialogController()
    }

    @Provides
    fun provideMainPresenter(
        resourceManager: ResourceManager,
        appTypeHolder: AppTypeHolder,
        getBottomNavigationRemoteSettingsInteractor: GetBottomNavigationRemoteSettingsInteractor,
    ): BottomNavTabsProvider {
        // BottomNavTabsProvider is built from ResourceManager and AppTypeHolder.
        return BottomNavTabsProvider(
            resourceManager = resourceManager,
            appTypeHolder = appTypeHolder,
        )
    }

    /**
     * Binds CatfishPromoViewController to an implementation built with no arguments.
     */
    @Provides
    fun provideControl(): CatfishPromoViewController {
        return CatfishPromoViewControllerImpl()
    }

    /**
     * Code that asks for ControlPresenter receives FacebookDeprecationDialogViewControllerImpl,
     * built with ResourceManager.
     */
    @Provides
    fun provideResourceControl(
        resourceManager: ResourceManager,
    ): ControlPresenter {
        return FacebookDeprecationDialogViewControllerImpl(resourceManager = resourceManager)
    }

    /**
     * ClubAppTabFragmentFactory is built from AppTypeHolder alone, so any choice it makes by app
     * type comes from that holder.
     */
    @Provides
    fun provideAppTypePresenter(
        appTypeHolder: AppTypeHolder,
    ): ClubAppTabFragmentFactory {
        return ClubAppTabFragmentFactory(
            appTypeHolder = appTypeHolder,
        )
    }

    /**
     * Binds ContextMenuController to BottomNavContextMenuPresenter, which likewise receives only
     * AppTypeHolder.
     */
    @Provides
    fun provideAppTypeControl(
        appTypeHolder: AppTypeHolder,
    ): ContextMenuController {
        return BottomNavContextMenuPresenter(
            appTypeHolder = appTypeHolder,
        )
    }

    /**
     * This parser receives appTypeHolder.appType, read once when Dagger calls this method. It gets
     * the value, not the holder, so a later change to the holder's appType does not reach it
     * through this argument.
     */
    @Provides
    fun provideDeepLinkIntTagParser(
        appTypeHolder: AppTypeHolder,
    ): DeepLinkIntTagParser = DeepLinkIntTagParser(appType = appTypeHolder.appType)

    /**
     * The ua_by package's BlogLinkParser is injected under the alias DeepLinkUaByPostParser. An
     * import alias only renames the class in this file, so Dagger keys the binding on the real
     * class.
     */
    @Provides
    fun provideDeepLinkUaByPostParser(): DeepLinkUaByPostParser = DeepLinkUaByPostParser()

    /**
     * The international and ua_by packages each have a MatchLinkParser and a NewsLinkParser. They
     * are distinct classes, so Dagger treats them as separate bindings, and the aliases only keep
     * them apart in this file.
     */
    @Provides
    fun provideDeepLinkIntMatchParser(): DeepLinkIntMatchParser = DeepLinkIntMatchParser()

    /**
     * UaByBlogLinkParser is bound under the alias DeepLinkUaByBlogsParser. It is a different
     * binding from the ua_by BlogLinkParser above.
     */
    @Provides
    fun provideDeepLinkUaByBlogsParser(): DeepLinkUaByBlogsParser = DeepLinkUaByBlogsParser()

    /**
     * BlogSlugLinkParser, aliased DeepLinkUaByUserBlogParser, reaches DeepLinkResolver as
     * uaByUserBlogParser.
     */
    @Provides
    fun provideUaByUserBlogParser(): DeepLinkUaByUserBlogParser = DeepLinkUaByUserBlogParser()

    @Provides
    fun provideDeepLinkUaByNewsParser(): DeepLinkUaByNewsParser = DeepLinkUaByNewsParser()

    @Provides
    fun provideDeepLinkUaByMatchParser(): DeepLinkUaByMatchParser = DeepLinkUaByMatchParser()

    @Provides
    fun provideDeepLinkIntBlogParser(): DeepLinkIntBlogParser = DeepLinkIntBlogParser()

    @Provides
    fun provideDeepLinkProfileParser(): DeepLinkProfileParser = DeepLinkProfileParser()

    @Provides
    fun provideDeepLinkIntNewsParser(): DeepLinkIntNewsParser = DeepLinkIntNewsParser()

    /**
     * Only three of the sixteen parsers take constructor arguments: this one, the ua_by tag parser
     * and the international tag parser. The other thirteen are built with none.
     */
    @Provides
    fun provideDeepLinkSubscriptionsParser(
        appTypeHolder: AppTypeHolder,
    ): DeepLinkSubscriptionsParser = DeepLinkSubscriptionsParser(appTypeHolder = appTypeHolder)

    @Provides
    fun provideDeepLinkMatchCenterParser(): DeepLinkMatchCenterParser = DeepLinkMatchCenterParser()

    @Provides
    fun provideDeepLinkMainScreenParser(): DeepLinkMainScreenParser = DeepLinkMainScreenParser()

    @Provides
    fun provideChatDeepLinkParser(): ChatDeepLinkParser = ChatDeepLinkParser()

    /**
     * Like every parser here, this one is built anew on each injection. DeepLinkResolver is its
     * only consumer in this module.
     */
    @Provides
    fun provideSalariesDeepLinkParser(): SalariesDeepLinkParser = SalariesDeepLinkParser()

    /**
     * Collects all sixteen parsers plus AppTypeHolder into one DeepLinkResolver, bound as
     * DeepLinkMatcher. Adding a parser needs three things: a provide method for it, a parameter
     * here, and a matching named argument below. Dagger fills each parameter by its type, so the
     * parameter names matter only for reading the code and for the named arguments.
     */
    @Provides
    fun provideDeepLinkRouter(
        appTypeHolder: AppTypeHolder,
        deepLinkUaByTagParser: DeepLinkUaByTagParser,
        deepLinkUaByBlogsParser: DeepLinkUaByBlogsParser,
        deepLinkIntTagParser: DeepLinkIntTagParser,
        deepLinkProfileParser: DeepLinkProfileParser,
        deepLinkIntBlogParser: DeepLinkIntBlogParser,
        deepLinkIntNewsParser: DeepLinkIntNewsParser,
        deepLinkUaByNewsParser: DeepLinkUaByNewsParser,
        deepLinkMatchCenterParser: DeepLinkMatchCenterParser,
        deepLinkUaByPostParser: DeepLinkUaByPostParser,
        deepLinkUaByUserBlogParser: DeepLinkUaByUserBlogParser,
        deepLinkSubscriptionsParser: DeepLinkSubscriptionsParser,
        deepLinkUaByMatchParser: DeepLinkUaByMatchParser,
        deepLinkIntMatchParser: DeepLinkIntMatchParser,
        deepLinkMainScreenParser: DeepLinkMainScreenParser,
        chatDeepLinkParser: ChatDeepLinkParser,
        salariesDeepLinkParser: SalariesDeepLinkParser,
    ): DeepLinkMatcher {
        // Parameter names map to shorter constructor names. For example, deepLinkUaByPostParser
        // becomes uaByPostParser and chatDeepLinkParser becomes chatParser.
        return DeepLinkResolver(
            appTypeHolder = appTypeHolder,
            uaByTagParser = deepLinkUaByTagParser,
            uaByBlogsParser = deepLinkUaByBlogsParser,
            intTagParser = deepLinkIntTagParser,
            profileParser = deepLinkProfileParser,
            intBlogParser = deepLinkIntBlogParser,
            intNewsParser = deepLinkIntNewsParser,
            uaByNewsParser = deepLinkUaByNewsParser,
            matchCenterParser = deepLinkMatchCenterParser,
            uaByPostParser = deepLinkUaByPostParser,
            uaByUserBlogParser = deepLinkUaByUserBlogParser,
            subscriptionsParser = deepLinkSubscriptionsParser,
            uaByMatchParser = deepLinkUaByMatchParser,
            intMatchParser = deepLinkIntMatchParser,
            mainScreenParser = deepLinkMainScreenParser,
            chatParser = chatDeepLinkParser,
            salariesParser = salariesDeepLinkParser,
        )
    }

    /**
     * Several inputs come from getter calls on component APIs rather than from this module's own
     * bindings: the analytics tracker, the main and network settings sources, the remote config
     * source and the dispatchers. Push settings, the language repository, MainDispatchers and the
     * premium check are injected directly.
     */
    @Provides
    fun provideMainActivityInteractor(
        analyticsCoreApi: AnalyticsApi,
        pushSettingsInteractor: PushSettingsInteractor,
        remoteSettingsCoreApi: RemoteSettingsDependencies,
        commonUtilsApi: AppComponent,
        settingsCoreApi: SettingsComponent,
        appScopeProvider: MainDispatchers,
        languagesProvider: LanguageRepository,
        hasUserActivePremiumInteractor: HasUserActivePremiumInteractor,
    ): MainActivityInteractor {
        // dispatcherProvider comes from commonUtilsApi.getDispatchers(), the same call that
        // provideDispatcherProvider makes. The injected MainDispatchers goes in as
        // appScopeProvider. The two settings arguments come from two different SettingsComponent
        // getters, one for main settings and one for network settings.
        return MainActivityInteractorImpl(
            analytics = analyticsCoreApi.getAnalyticsTracker(),
            settingsLocalSource = settingsCoreApi.getMainSettings(),
            pushSettingsInteractor = pushSettingsInteractor,
            remoteConfigSource = remoteSettingsCoreApi.getRemoteConfigSource(),
            dispatcherProvider = commonUtilsApi.getDispatchers(),
            networkSettingsLocalSource = settingsCoreApi.getNetworkSettings(),
            languagesProvider = languagesProvider,
            appScopeProvider = appScopeProvider,
            hasUserActivePremiumInteractor = hasUserActivePremiumInteractor,
        )
    }

    /**
     * Save, Get and Clear all deal with the latest update-attempt app version. Save and Get obtain
     * their store from settingsCoreApi.getMainSettings() and report through ResultHandler, while
     * Clear receives the SettingsLocalSource binding instead.
     */
    @Provides
    fun provideSaveLatestUpdateAttemptAppVersionInteractor(
        settingsCoreApi: SettingsComponent,
        resultHandler: ResultHandler,
    ): SaveLatestUpdateAttemptAppVersionInteractor {
        return SaveLatestUpdateAttemptAppVersionInteractorImpl(
            settingsLocalSource = settingsCoreApi.getMainSettings(),
            resultHandler = resultHandler,
        )
    }

    @Provides
    fun provideGetLatestUpdateAttemptAppVersionInteractor(
        settingsCoreApi: SettingsComponent,
        resultHandler: ResultHandler,
    ): GetLatestUpdateAttemptAppVersionInteractor {
        return GetLatestUpdateAttemptAppVersionInteractorImpl(
            settingsLocalSource = settingsCoreApi.getMainSettings(),
            resultHandler = resultHandler,
        )
    }

    /**
     * Despite the method name, the result is bound as
     * ClearLatestUpdateAttemptAppVersionInteractor. Unlike Save and Get, it takes no
     * ResultHandler.
     */
    @Provides
    fun provideMainLocalSettingsInteractor(
        settingsLocalSource: SettingsLocalSource,
    ): ClearLatestUpdateAttemptAppVersionInteractor {
        return ClearLatestUpdateAttemptAppVersionInteractorImpl(
            settingsLocalSource = settingsLocalSource,
        )
    }

    /**
     * Forwards the ShakeDetector held by AppComponent and creates nothing.
     */
    @Provides
    fun provideShakeDetector(
        commonUtilsApi: AppComponent,
    ): ShakeDetector {
        return commonUtilsApi.getShakeDetector()
    }

    /**
     * Wraps the tracker from AnalyticsApi.getAnalyticsTracker(). MainActivityInteractorImpl gets a
     * tracker from the same getter separately.
     */
    @Provides
    fun provideAnalyticsInteractor(
        analyticsCoreApi: AnalyticsApi,
    ): AnalyticsInteractor {
        return AnalyticsInteractorImpl(
            analytics = analyticsCoreApi.getAnalyticsTracker()
        )
    }

    /**
     * The implementation lives in the analytics package while its interface does not. It receives
     * the SettingsLocalSource binding under the constructor name localSource.
     */
    @Provides
    fun provideCheckIsFirstSessionInteractor(
        settingsLocalSource: SettingsLocalSource,
        resultHandler: ResultHandler,
    ): CheckIsFirstSessionInteractor {
        return CheckIsFirstSessionInteractorImpl(
            localSource = settingsLocalSource,
            resultHandler = resultHandler,
        )
    }

    /**
     * Combines the local settings store with GetUserCancelledSubscriptionInteractor.
     * SetSubscriptionCancelFeedbackShownInteractor below takes the same SettingsLocalSource
     * binding, so checking and marking the cancel feedback go through one binding as Dagger
     * resolves it.
     */
    @Provides
    fun provideCheckAndGetSubscriptionFeedbackInfoInteractor(
        settingsLocalSource: SettingsLocalSource,
        resultHandler: ResultHandler,
        getUserCancelledSubscriptionInteractor: GetUserCancelledSubscriptionInteractor,
    ): CheckAndGetSubscriptionFeedbackInfoInteractor {
        return CheckAndGetSubscriptionFeedbackInfoInteractorImpl(
            settingsLocalSource = settingsLocalSource,
            resultHandler = resultHandler,
            getUserCancelledSubscriptionInteractor = getUserCancelledSubscriptionInteractor,
        )
    }

    @Provides
    fun provideSetSubscriptionCancelFeedbackShownInteractor(
        settingsLocalSource: SettingsLocalSource,
        resultHandler: ResultHandler,
    ): SetSubscriptionCancelFeedbackShownInteractor {
        return SetSubscriptionCancelFeedbackShownInteractorImpl(
            settingsLocalSource = settingsLocalSource,
            resultHandler = resultHandler,
        )
    }

    /**
     * Passes the whole RemoteSettingsDependencies rather than a RemoteConfigSource. The
     * special-offer and onboarding checks, by contrast, receive RemoteConfigSource directly.
     */
    @Provides
    fun provideGetBottomNavigationRemoteSettingsInteractor(
        remoteSettingsCoreApi: RemoteSettingsDependencies,
        resultHandler: ResultHandler,
    ): GetBottomNavigationRemoteSettingsInteractor {
        return GetBottomNavigationRemoteSettingsInteractorImpl(
            remoteSettingsCoreApi = remoteSettingsCoreApi,
            resultHandler = resultHandler,
        )
    }

    @Provides
    fun provideCheckShouldShowSpecialOfferInteractor(
        remoteConfigSource: RemoteConfigSource,
        resultHandler: ResultHandler,
        checkUserHasUserActivePremiumInteractor: HasUserActivePremiumInteractor,
    ): CheckShouldShowSpecialOfferInteractor {
        // The arguments are named, so their order here can differ from the parameter list without
        // effect. The premium check is the same HasUserActivePremiumInteractor binding that
        // MainActivityInteractor receives.
        return CheckShouldShowSpecialOfferInteractorImpl(
            remoteConfigSource = remoteConfigSource,
            checkUserHasUserActivePremiumInteractor = checkUserHasUserActivePremiumInteractor,
            resultHandler = resultHandler,
        )
    }

    /**
     * The ClearSettingsInteractor binding is passed under the name getOnboardingIsShownInteractor.
     * The implementation combines it with remote config and the local onboarding activation
     * counter.
     */
    @Provides
    fun provideCheckShouldShowOnboardingInteractor(
        getOnboardingIsShownInteractor: ClearSettingsInteractor,
        remoteConfigSource: RemoteConfigSource,
        getLocalOnboardingActivationCounterInteractor: GetLocalOnboardingActivationCounterInteractor,
    ): CheckShouldShowOnboardingInteractor {
        return CheckShouldShowOnboardingInteractorImpl(
            getOnboardingIsShownInteractor = getOnboardingIsShownInteractor,
            remoteConfigSource = remoteConfigSource,
            getLocalOnboardingActivationCounterInteractor = getLocalOnboardingActivationCounterInteractor,
        )
    }
}
