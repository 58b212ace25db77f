package com.valvorix.common.common_main.di.common_main_module;

import android.content.Context;

import com.valvorix.common.common_bl.ads.domain.AdsConfigInteractor;
import com.valvorix.common.common_bl.ads.domain.AdsInteractor;
import com.valvorix.common.common_bl.ads.domain.AdsStateInteractor;
import com.valvorix.common.common_bl.chats.domen.ChatsInteractor;
import com.valvorix.common.common_bl.settings.domain.AppSettingsInteractor;
import com.valvorix.common.common_bl.settings.domain.SettingsConfigInteractor;
import com.valvorix.common.common_bl.settings.domain.SettingsStateInteractor;
import com.valvorix.common.common_bl.settings.domain.SettingsUpdateInteractor;
import com.valvorix.common.common_bl.subscriptions.domain.SubscriptionsInteractor;
import com.valvorix.common.common_bl.subscriptions.domain.SubscriptionsPurchaseInteractor;
import com.valvorix.common.common_bl.subscriptions.domain.SubscriptionsStateInteractor;
import com.valvorix.common.common_bl.subscriptions.domain.SubscriptionsSyncInteractor;
import com.valvorix.common.common_bl.subscriptions.domain.SubscriptionsUpdateInteractor;
import com.valvorix.common.common_bl.user.domain.UserInteractor;
import com.valvorix.common.common_bl.user.domain.UserProfileInteractor;
import com.valvorix.common.common_main.di.application_modules.ChatScreenVisibilityResolverFactory;
import com.valvorix.common.common_main.di.application_modules.FirebasePushComponentFactory;
import com.valvorix.common.common_main.di.application_modules.FirebasePushHandlerFactory;
import com.valvorix.common.common_main.di.application_modules.ProfilePushComponentFactory;
import com.valvorix.common.common_main.di.application_modules.PushEventHandlerFactory;
import com.valvorix.common.common_main.di.application_modules.PushMapperFactory;
import com.valvorix.common.common_main.di.application_modules.PushModule;
import com.valvorix.common.common_main.di.application_modules.PushNotifierComponentFactory;
import com.valvorix.common.common_main.di.application_modules.PushNotifierFactory;
import com.valvorix.common.common_main.domain.interactor.GetBottomNavigationRemoteSettingsInteractor;
import com.valvorix.common.common_main.presentation.BaseClubMainFragment;
import com.valvorix.common.common_main.presentation.BaseClubMainFragmentInjector;
import com.valvorix.common.common_main.presentation.BaseFlagmanMainFragment;
import com.valvorix.common.common_main.presentation.BaseFlagmanMainFragmentInjector;
import com.valvorix.common.common_main.presentation.BottomNavTabsProvider;
import com.valvorix.common.common_main.presentation.control.ContextMenuController;
import com.valvorix.common.common_main.presentation.control.ControlPresenter;
import com.valvorix.common.common_main.presentation.screen.MainActivity;
import com.valvorix.common.common_main.presentation.screen.MainActivityInjector;
import com.valvorix.common.common_main.presentation.screen.view_model.MainViewModelFactory;
import com.valvorix.common.common_main.presentation.view_model.PresenterManagerFactory;
import com.valvorix.common.common_main.push.PushNotificationHelper;
import com.valvorix.common.common_main.push.firebase.FCMService;
import com.valvorix.common.common_main.push.firebase.FCMServiceInjector;
import com.valvorix.common.common_main.push.firebase.FirebaseAppInitializer;
import com.valvorix.common.common_main.push.firebase.FirebaseTestAppOptionProvider;
import com.valvorix.common.common_main.push.mapper.PushNotificationMapper;
import com.valvorix.common.common_models.domain.app_initialize.AppInitialData;
import com.valvorix.common.common_utils.auth.notification.AuthNotificationHandler;
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder;
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers;
import com.valvorix.common.common_utils.date.DateFormatter;
import com.valvorix.common.common_utils.di.CommonUtilsApi;
import com.valvorix.common.common_utils.event_mediator.EventMediator;
import com.valvorix.common.common_utils.language.LanguageRepository;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi;
import com.valvorix.core.core_ads.di.AdsApi;
import com.valvorix.core.core_auth.domain.interactor.auth.AuthInteractor;
import com.valvorix.core.core_auth.domain.interactor.auth.AuthStateInteractor;
import com.valvorix.core.core_navigation_api.NavigationApi;
import com.valvorix.core.core_network.di.NetworkComponent;
import com.valvorix.core.core_network.interceptor.HeaderInterceptorProvider;
import com.valvorix.core.core_remote_settings.data.RemoteSettingsRepository;
import com.valvorix.core.core_remote_settings.di.RemoteSettingsApi;
import com.valvorix.core.core_settings.data.main_settings.MainSettingsRepository;
import com.valvorix.core.core_settings.di.SettingsApi;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Entry point for building the common main component. The only way to get one is through
 * builder(); this class is never instantiated.
 */
public abstract class DaggerCommonMainComponent {
    public static Builder builder(){
        return new Builder();
    }


    /**
     * Collects the inputs for the component. Only the dependencies object can be supplied from
     * outside; both modules are always created inside build().
     */
    public static final class Builder {
        /**
         * No setter exists for this field or for presentationModule, so both are always null until
         * build() replaces them with fresh default instances.
         */
        private PushModule applicationModule;
        private CommonMainModule presentationModule;
        private CommonMainDependencies commonMainComponent;

        /**
         * Can be called more than once. Each call creates new module instances and a separate
         * component with its own set of single-instance objects.
         */
        public CommonMainComponent2 build() {
            if (applicationModule == null) {
                this.applicationModule = new PushModule();
            }
            if (presentationModule == null) {
                this.presentationModule = new CommonMainModule();
            }
            // Throws IllegalStateException when commonMainComponent(...) was never called. This
            // check must stay after the module defaults, which are optional, and before the
            // component is constructed.
            Preconditions.checkBuilderRequirement(commonMainComponent, CommonMainDependencies.class);
            return new CommonMainComponentImpl(applicationModule, presentationModule, commonMainComponent);
        }

        /**
         * Rejects null right away with a NullPointerException instead of deferring the failure to
         * build(). A second call replaces the earlier value.
         */
        public Builder commonMainComponent(CommonMainDependencies commonMainComponent) {
            this.commonMainComponent = Preconditions.checkNotNull(commonMainComponent);
            return this;
        }

        private Builder() {
        }
    }
    /**
     * Component implementation. It holds one Provider per binding, and each one is assigned
     * exactly once during construction. Providers wrapped in DoubleCheck.provider return the same
     * instance for the lifetime of this component. All other providers build a new object or
     * re-query the dependencies on every get().
     */
    private static final class CommonMainComponentImpl extends CommonMainComponent2 {
        /**
         * These are raw Provider types, so every value read from get() has to be cast to its
         * concrete type, as getPushNotifier() and getFirebasePush() do.
         */
        private Provider contextProvider;
        private Provider analyticsApiProvider;
        private Provider analyticsTrackerProvider;
        private Provider eventMediatorProvider;
        private Provider commonUtilsApiProvider;
        private Provider screenStateHolderProvider;
        private Provider chatScreenVisibilityResolverProvider;
        private Provider pushNotificationHelperProvider;
        private Provider appInitialDataProvider;
        private Provider appTypeHolderProvider;
        private Provider firebaseTestAppOptionProvider;
        private Provider firebaseAppInitializerProvider;
        private Provider networkComponentProvider;
        private Provider resultHandlerProvider;
        private Provider pushEventHandlerProvider;
        private Provider settingsApiProvider;
        private Provider pushNotifierProvider;
        private Provider remoteSettingsApiProvider;
        private Provider coroutineDispatchersProvider;
        private Provider languageRepositoryProvider;
        private Provider subscriptionsInteractorProvider;
        private Provider appStartInteractorProvider;
        private Provider networkInterceptorProvider;
        private Provider shakeDetectorProvider;
        private Provider adsApiProvider;
        private Provider adsInitializerProvider;
        private Provider navigationApiProvider;
        private Provider inAppReviewProvider;
        private Provider settingsLoaderProvider;
        private Provider settingsSaverProvider;
        private Provider subscriptionsStateInteractorProvider;
        private Provider adsSettingsProvider;
        private Provider adsInteractorProvider;
        private Provider adsConfigInteractorProvider;
        private Provider adsStateInteractorProvider;
        private Provider authInteractorProvider;
        private Provider authNotificationHandlerProvider;
        private Provider appSettingsInteractorProvider;
        private Provider remoteSettingsRepositoryProvider;
        private Provider settingsStateInteractorProvider;
        private Provider settingsManagerProvider;
        private Provider settingsConfigInteractorProvider;
        private Provider subscriptionsSyncInteractorProvider;
        private Provider userInteractorProvider;
        private Provider subscriptionsManagerProvider;
        private Provider dateFormatterProvider;
        private Provider userProfileInteractorProvider;
        private Provider settingsUpdateInteractorProvider;
        private Provider profileStateProvider;
        private Provider authStateInteractorProvider;
        private Provider mainSettingsRepositoryProvider;
        private Provider mainSettingsManagerProvider;
        private Provider chatsInteractorProvider;
        private Provider subscriptionsUpdateInteractorProvider;
        private Provider subscriptionsPurchaseInteractorProvider;
        private Provider purchaseManagerProvider;
        private Provider onboardingStateProvider;
        private Provider bottomNavigationInteractorProvider;
        private Provider resourceManagerProvider;
        private Provider textFormatterProvider;
        private Provider mainViewModelProvider;
        private Provider dateHelperProvider;
        private Provider languageControllerProvider;
        private Provider clubPresenterProvider;
        private Provider matchLinkParserProvider;
        private Provider newsLinkParserProvider;
        private Provider postLinkParserProvider;
        private Provider tagLinkParserProvider;
        private Provider teamLinkParserProvider;
        private Provider playerLinkParserProvider;
        private Provider tournamentLinkParserProvider;
        private Provider profileLinkParserProvider;
        private Provider blogLinkParserProvider;
        private Provider commentsLinkParserProvider;
        private Provider chatLinkParserProvider;
        private Provider videoLinkParserProvider;
        private Provider transferLinkParserProvider;
        private Provider statisticsLinkParserProvider;
        private Provider rankingLinkParserProvider;
        private Provider subscriptionLinkParserProvider;
        private Provider deepLinkParserProvider;
        private Provider deepLinkNavigatorProvider;
        private Provider pushNavigationHandlerProvider;
        private Provider feedbackPresenterProvider;
        private Provider presenterManagerProvider;
        private Provider subscriptionsDataProvider;
        private Provider pushNotificationMapperProvider;
        private final CommonMainComponentImpl self = this;

        private final PushModule applicationModule;

        private final CommonMainDependencies commonMainComponent;

        private final CommonMainModule presentationModule;

        private CommonMainComponentImpl(
                PushModule applicationModuleParam,
                CommonMainModule presentationModuleParam,
                CommonMainDependencies commonMainComponentParam) {
            this.applicationModule = applicationModuleParam;
            this.commonMainComponent = commonMainComponentParam;
            this.presentationModule = presentationModuleParam;
            // The four init steps must run in this order. Each factory captures the provider
            // fields it is given at the moment it is created. If a field were read before its
            // assignment, a null provider would be stored, and the failure would only show up on
            // the first get(). For example, mainViewModelProvider in step 3 reads
            // appStartInteractorProvider from step 1, and deepLinkParserProvider in step 4 reads
            // the link parsers from step 3.
            initProviders1(applicationModuleParam, presentationModuleParam, commonMainComponentParam);
            initProviders2(applicationModuleParam, presentationModuleParam, commonMainComponentParam);
            initProviders3(applicationModuleParam, presentationModuleParam, commonMainComponentParam);
            initProviders4(applicationModuleParam, presentationModuleParam, commonMainComponentParam);
        }

        /**
         * Builds a new BottomNavTabsProvider with a new interactor on every call. The club
         * fragment and the activity therefore each get their own instance, and so does every
         * repeated injection. A null resource manager or app type holder throws
         * NullPointerException at this point, during injection.
         */
        private BottomNavTabsProvider createMainPresenter() {
            return ProvideBottomNavTabsProviderFactory.provide(presentationModule, Preconditions.checkNotNullFromComponent(commonMainComponent.getResourceManager()), Preconditions.checkNotNullFromComponent(commonMainComponent.getAppTypeHolder()), createInteractor());
        }

        /**
         * A new controller is created on every call. It is not shared between injections.
         */
        private ContextMenuController createControlHandler() {
            return ProvideContextMenuControllerFactory.provide(presentationModule, Preconditions.checkNotNullFromComponent(commonMainComponent.getAppTypeHolder()));
        }

        /**
         * A new presenter is created on every call, using the resource manager from the
         * dependencies.
         */
        private ControlPresenter createControlPresenter() {
            return ProvideControlPresenterFactory.provide(presentationModule, Preconditions.checkNotNullFromComponent(commonMainComponent.getResourceManager()));
        }

        /**
         * Creates a new FirebaseTestAppOptionProvider directly from the module. It does not go
         * through firebaseTestAppOptionProvider, so this instance is separate from the one the
         * Firebase app initializer holds.
         */
        private FirebaseTestAppOptionProvider createPushHandler() {
            return FirebasePushHandlerFactory.provide(applicationModule, Preconditions.checkNotNullFromComponent(commonMainComponent.getAppTypeHolder()));
        }

        /**
         * Not cached. Every BottomNavTabsProvider built by createMainPresenter() gets its own
         * interactor. bottomNavigationInteractorProvider, which feeds the view model, is not used
         * here.
         */
        private GetBottomNavigationRemoteSettingsInteractor createInteractor() {
            return ProvideGetBottomNavigationRemoteSettingsInteractorFactory.provide(presentationModule, Preconditions.checkNotNullFromComponent(commonMainComponent.getRemoteSettingsApi()), Preconditions.checkNotNullFromComponent(commonMainComponent.getResultHandler()));
        }

        /**
         * Step 1 of provider setup. It wires the dependency bridges and the push and Firebase
         * graph that later steps reference.
         */
        private void initProviders1(PushModule applicationModuleParam,
                CommonMainModule presentationModuleParam,
                CommonMainDependencies commonMainComponentParam) {
            this.contextProvider = new ContextProvider(commonMainComponentParam);
            this.analyticsApiProvider = new AnalyticsApiProvider(commonMainComponentParam);
            this.analyticsTrackerProvider = ProvideAnalyticsTrackerFactory.create(presentationModuleParam, analyticsApiProvider);
            this.eventMediatorProvider = new EventMediatorProvider(commonMainComponentParam);
            this.commonUtilsApiProvider = new CommonUtilsApiProvider(commonMainComponentParam);
            this.screenStateHolderProvider = ProvideScreenStateHolderFactory.create(presentationModuleParam, commonUtilsApiProvider);
            // A single instance per component. The push notification helper built below depends on
            // this exact object.
            this.chatScreenVisibilityResolverProvider = DoubleCheck.provider(ChatScreenVisibilityResolverFactory.create(applicationModuleParam, eventMediatorProvider, screenStateHolderProvider));
            // A single instance per component. The same helper is handed to FCMService (as a
            // Lazy), to the main view model, and to getPushNotifier().
            this.pushNotificationHelperProvider = DoubleCheck.provider(PushNotifierComponentFactory.create(applicationModuleParam, contextProvider, analyticsTrackerProvider, chatScreenVisibilityResolverProvider));
            this.appInitialDataProvider = new AppInitialDataProvider(commonMainComponentParam);
            this.appTypeHolderProvider = new AppTypeHolderProvider(commonMainComponentParam);
            // Unscoped. Its only consumer below is the single-instance Firebase app initializer,
            // so in practice it resolves once per component.
            this.firebaseTestAppOptionProvider = FirebasePushHandlerFactory.create(applicationModuleParam, appTypeHolderProvider);
            // A single instance per component. getFirebasePush() and the push notifier below share
            // this initializer, so Firebase app setup is tied to one object.
            this.firebaseAppInitializerProvider = DoubleCheck.provider(FirebasePushComponentFactory.create(applicationModuleParam, appInitialDataProvider, contextProvider, firebaseTestAppOptionProvider));
            this.networkComponentProvider = new NetworkComponentProvider(commonMainComponentParam);
            this.resultHandlerProvider = new ResultHandlerProvider(commonMainComponentParam);
            // Unscoped. It is only used by the single-instance pushNotifierProvider below, which
            // resolves it once.
            this.pushEventHandlerProvider = PushEventHandlerFactory.create(applicationModuleParam, networkComponentProvider, resultHandlerProvider);
            this.settingsApiProvider = new SettingsApiProvider(commonMainComponentParam);
            // A single instance per component. FCMService and the main view model receive the same
            // notifier, and its initializer dependency is the scoped one above.
            this.pushNotifierProvider = DoubleCheck.provider(PushNotifierFactory.create(applicationModuleParam, pushEventHandlerProvider, commonUtilsApiProvider, settingsApiProvider, firebaseAppInitializerProvider));
            this.remoteSettingsApiProvider = new RemoteSettingsApiProvider(commonMainComponentParam);
            this.coroutineDispatchersProvider = new CoroutineDispatchersProvider(commonMainComponentParam);
            this.languageRepositoryProvider = new LanguageRepositoryProvider(commonMainComponentParam);
            this.subscriptionsInteractorProvider = new SubscriptionsInteractorProvider(commonMainComponentParam);
            // Unscoped. Each get() builds a new interactor, although the push notifier inside it
            // is always the shared one.
            this.appStartInteractorProvider = ProvideAppStartInteractorFactory.create(presentationModuleParam, analyticsApiProvider, pushNotifierProvider, remoteSettingsApiProvider, commonUtilsApiProvider, settingsApiProvider, coroutineDispatchersProvider, languageRepositoryProvider, subscriptionsInteractorProvider);
            this.networkInterceptorProvider = new NetworkInterceptorProvider(commonMainComponentParam);
            this.shakeDetectorProvider = ProvideShakeDetectorFactory.create(presentationModuleParam, commonUtilsApiProvider);
            this.adsApiProvider = new AdsApiProvider(commonMainComponentParam);
        }

        /**
         * Step 2 of provider setup. It relies on adsApiProvider, settingsApiProvider,
         * resultHandlerProvider and subscriptionsInteractorProvider, which were all assigned in
         * step 1.
         */
        private void initProviders2(PushModule applicationModuleParam,
                CommonMainModule presentationModuleParam,
                CommonMainDependencies commonMainComponentParam) {
            this.adsInitializerProvider = ProvideAdsInitializerFactory.create(presentationModuleParam, adsApiProvider);
            this.navigationApiProvider = new NavigationApiProvider(commonMainComponentParam);
            this.inAppReviewProvider = ProvideInAppReviewFactory.create(presentationModuleParam, commonUtilsApiProvider);
            this.settingsLoaderProvider = ProvideSettingsLoaderFactory.create(presentationModuleParam, settingsApiProvider, resultHandlerProvider);
            this.settingsSaverProvider = ProvideSettingsSaverFactory.create(presentationModuleParam, settingsApiProvider, resultHandlerProvider);
            this.subscriptionsStateInteractorProvider = new SubscriptionsStateInteractorProvider(commonMainComponentParam);
            this.adsSettingsProvider = ProvideAdsSettingsFactory.create(presentationModuleParam, adsApiProvider);
            this.adsInteractorProvider = new AdsInteractorProvider(commonMainComponentParam);
            this.adsConfigInteractorProvider = new AdsConfigInteractorProvider(commonMainComponentParam);
            this.adsStateInteractorProvider = new AdsStateInteractorProvider(commonMainComponentParam);
            this.authInteractorProvider = new AuthInteractorProvider(commonMainComponentParam);
            this.authNotificationHandlerProvider = new AuthNotificationHandlerProvider(commonMainComponentParam);
            this.appSettingsInteractorProvider = new AppSettingsInteractorProvider(commonMainComponentParam);
            this.remoteSettingsRepositoryProvider = new RemoteSettingsRepositoryProvider(commonMainComponentParam);
            this.settingsStateInteractorProvider = new SettingsStateInteractorProvider(commonMainComponentParam);
            // Unscoped. The three inputs are re-fetched from the dependencies each time a manager
            // is built.
            this.settingsManagerProvider = ProvideSettingsManagerFactory.create(presentationModuleParam, appSettingsInteractorProvider, remoteSettingsRepositoryProvider, settingsStateInteractorProvider);
            this.settingsConfigInteractorProvider = new SettingsConfigInteractorProvider(commonMainComponentParam);
            this.subscriptionsSyncInteractorProvider = new SubscriptionsSyncInteractorProvider(commonMainComponentParam);
            this.userInteractorProvider = new UserInteractorProvider(commonMainComponentParam);
            this.subscriptionsManagerProvider = ProvideSubscriptionsManagerFactory.create(presentationModuleParam, remoteSettingsRepositoryProvider, resultHandlerProvider, subscriptionsInteractorProvider);
            this.dateFormatterProvider = new DateFormatterProvider(commonMainComponentParam);
            this.userProfileInteractorProvider = new UserProfileInteractorProvider(commonMainComponentParam);
            this.settingsUpdateInteractorProvider = new SettingsUpdateInteractorProvider(commonMainComponentParam);
            // Unscoped. It combines the date formatter with the user profile, remote settings and
            // settings update sources each time a new instance is requested.
            this.profileStateProvider = ProvideProfileStateFactory.create(presentationModuleParam, dateFormatterProvider, userProfileInteractorProvider, remoteSettingsRepositoryProvider, settingsUpdateInteractorProvider);
            this.authStateInteractorProvider = new AuthStateInteractorProvider(commonMainComponentParam);
        }

        /**
         * Step 3 of provider setup. It must follow steps 1 and 2, because the view model factory
         * below takes providers assigned in both.
         */
        private void initProviders3(PushModule applicationModuleParam,
                CommonMainModule presentationModuleParam,
                CommonMainDependencies commonMainComponentParam) {
            this.mainSettingsRepositoryProvider = new MainSettingsRepositoryProvider(commonMainComponentParam);
            this.mainSettingsManagerProvider = ProvideMainSettingsManagerFactory.create(presentationModuleParam, mainSettingsRepositoryProvider, resultHandlerProvider);
            this.chatsInteractorProvider = new ChatsInteractorProvider(commonMainComponentParam);
            this.subscriptionsUpdateInteractorProvider = new SubscriptionsUpdateInteractorProvider(commonMainComponentParam);
            this.subscriptionsPurchaseInteractorProvider = new SubscriptionsPurchaseInteractorProvider(commonMainComponentParam);
            this.purchaseManagerProvider = ProvidePurchaseManagerFactory.create(presentationModuleParam, mainSettingsRepositoryProvider, resultHandlerProvider, subscriptionsPurchaseInteractorProvider);
            this.onboardingStateProvider = ProvideOnboardingStateFactory.create(presentationModuleParam, mainSettingsRepositoryProvider);
            // This binding feeds only the main view model. BottomNavTabsProvider gets its own
            // interactor from createInteractor() instead.
            this.bottomNavigationInteractorProvider = ProvideGetBottomNavigationRemoteSettingsInteractorFactory.create(presentationModuleParam, remoteSettingsApiProvider, resultHandlerProvider);
            this.resourceManagerProvider = new ResourceManagerProvider(commonMainComponentParam);
            this.textFormatterProvider = ProvideTextFormatterFactory.create(presentationModuleParam, resourceManagerProvider);
            // Unscoped. Each MainActivity injection wraps this in its own Lazy, so each activity
            // instance gets its own view model on first access. The argument order must match the
            // factory signature exactly, because all arguments are raw Providers and a swap would
            // not be caught at compile time.
            this.mainViewModelProvider = MainViewModelFactory.create(appStartInteractorProvider, networkInterceptorProvider, shakeDetectorProvider, screenStateHolderProvider, adsInitializerProvider, analyticsTrackerProvider, pushNotifierProvider,
                    navigationApiProvider, inAppReviewProvider, settingsLoaderProvider, settingsSaverProvider, subscriptionsStateInteractorProvider, adsSettingsProvider, eventMediatorProvider, adsInteractorProvider, adsConfigInteractorProvider, adsStateInteractorProvider, authInteractorProvider, authNotificationHandlerProvider, settingsManagerProvider, settingsConfigInteractorProvider, subscriptionsSyncInteractorProvider, userInteractorProvider, subscriptionsManagerProvider, profileStateProvider, authStateInteractorProvider, mainSettingsManagerProvider,
                    userProfileInteractorProvider, pushNotificationHelperProvider, chatsInteractorProvider, subscriptionsUpdateInteractorProvider, purchaseManagerProvider, onboardingStateProvider, bottomNavigationInteractorProvider, textFormatterProvider, appTypeHolderProvider);
            this.dateHelperProvider = ProvideDateHelperFactory.create(presentationModuleParam, dateFormatterProvider);
            // Unscoped. Each Lazy injected into an activity builds its own controller, together
            // with a new date helper.
            this.languageControllerProvider = ProvideLanguageControllerFactory.create(presentationModuleParam, eventMediatorProvider, screenStateHolderProvider, dateHelperProvider);
            // A single instance per component. The club main fragment, the flagman main fragment
            // and MainActivity all receive this same presenter through their Lazy handles.
            this.clubPresenterProvider = DoubleCheck.provider(ProvideClubPresenterFactory.create(presentationModuleParam, adsSettingsProvider));
            this.matchLinkParserProvider = ProvideMatchLinkParserFactory.create(presentationModuleParam, appTypeHolderProvider);
            this.newsLinkParserProvider = ProvideNewsLinkParserFactory.create(presentationModuleParam);
            this.postLinkParserProvider = ProvidePostLinkParserFactory.create(presentationModuleParam, appTypeHolderProvider);
            this.tagLinkParserProvider = ProvideTagLinkParserFactory.create(presentationModuleParam);
            this.teamLinkParserProvider = ProvideTeamLinkParserFactory.create(presentationModuleParam);
            this.playerLinkParserProvider = ProvidePlayerLinkParserFactory.create(presentationModuleParam);
            this.tournamentLinkParserProvider = ProvideTournamentLinkParserFactory.create(presentationModuleParam);
            this.profileLinkParserProvider = ProvideProfileLinkParserFactory.create(presentationModuleParam);
            this.blogLinkParserProvider = ProvideBlogLinkParserFactory.create(presentationModuleParam);
            this.commentsLinkParserProvider = ProvideCommentsLinkParserFactory.create(presentationModuleParam);
            // The link parsers are unscoped, and none of them is used on its own. Their only
            // consumer is the deep link parser in step 4.
            this.chatLinkParserProvider = ProvideChatLinkParserFactory.create(presentationModuleParam, appTypeHolderProvider);
        }

        /**
         * Step 4 of provider setup. It must come last, because the deep link parser here needs
         * every link parser from step 3, and the push navigation handler needs the navigator built
         * from it.
         */
        private void initProviders4(PushModule applicationModuleParam,
                CommonMainModule presentationModuleParam,
                CommonMainDependencies commonMainComponentParam) {
            this.videoLinkParserProvider = ProvideVideoLinkParserFactory.create(presentationModuleParam);
            this.transferLinkParserProvider = ProvideTransferLinkParserFactory.create(presentationModuleParam);
            this.statisticsLinkParserProvider = ProvideStatisticsLinkParserFactory.create(presentationModuleParam);
            this.rankingLinkParserProvider = ProvideRankingLinkParserFactory.create(presentationModuleParam);
            this.subscriptionLinkParserProvider = ProvideSubscriptionLinkParserFactory.create(presentationModuleParam);
            // Unscoped. Each get() builds a new parser along with new sub-parsers. The order of
            // the arguments must match the factory signature, because all of them are raw
            // Providers.
            this.deepLinkParserProvider = ProvideDeepLinkParserFactory.create(presentationModuleParam, appTypeHolderProvider, matchLinkParserProvider, newsLinkParserProvider, postLinkParserProvider, tagLinkParserProvider, teamLinkParserProvider, playerLinkParserProvider, tournamentLinkParserProvider,
                    profileLinkParserProvider, blogLinkParserProvider, commentsLinkParserProvider, chatLinkParserProvider, videoLinkParserProvider, transferLinkParserProvider, statisticsLinkParserProvider, rankingLinkParserProvider, subscriptionLinkParserProvider);
            this.deepLinkNavigatorProvider = ProvideDeepLinkNavigatorFactory.create(presentationModuleParam, deepLinkParserProvider, appTypeHolderProvider);
            // A single instance per component. This means the whole deep link parser chain behind
            // it is built only once, when MainActivity first reads its Lazy.
            this.pushNavigationHandlerProvider = DoubleCheck.provider(ProvidePushNavigationHandlerFactory.create(presentationModuleParam, navigationApiProvider, contextProvider, deepLinkNavigatorProvider, appTypeHolderProvider));
            this.feedbackPresenterProvider = ProvideFeedbackPresenterFactory.create(presentationModuleParam);
            // Unscoped. The club and flagman fragments each get their own presenter manager the
            // first time they use their Lazy.
            this.presenterManagerProvider = PresenterManagerFactory.create(analyticsTrackerProvider, eventMediatorProvider, navigationApiProvider);
            this.subscriptionsDataProvider = ProvideSubscriptionsDataFactory.create(presentationModuleParam, appTypeHolderProvider);
            // Unscoped. FCMService receives a Lazy over this provider, while getPushMapper()
            // builds a separate mapper directly from the module.
            this.pushNotificationMapperProvider = PushMapperFactory.create(applicationModuleParam);
        }

        /**
         * Injects the club main fragment. The bottom tabs provider and the context menu controller
         * are built eagerly, so a missing dependency throws here. The other three members are Lazy
         * and resolve only on first use.
         */
        private BaseClubMainFragment injectClubMainMembers(BaseClubMainFragment baseClubMainFragment) {
            BaseClubMainFragmentInjector.injectMainRouter(baseClubMainFragment, createMainPresenter());
            // Each Lazy caches its first result, so the subscriptions data for this fragment is
            // built at most once, even though the binding is unscoped.
            BaseClubMainFragmentInjector.injectTabsProvider(baseClubMainFragment, DoubleCheck.lazy(subscriptionsDataProvider));
            BaseClubMainFragmentInjector.injectTabsController(baseClubMainFragment, createControlHandler());
            // Wrapping an already single-instance provider keeps the shared presenter. Every
            // fragment sees the same object.
            BaseClubMainFragmentInjector.injectRouterProvider(baseClubMainFragment, DoubleCheck.lazy(clubPresenterProvider));
            BaseClubMainFragmentInjector.injectAnalyticsProvider(baseClubMainFragment, DoubleCheck.lazy(presenterManagerProvider));
            return baseClubMainFragment;
        }

        /**
         * Injects the flagman fragment. Only Lazy members are set, so nothing is resolved until
         * the fragment reads them.
         */
        private BaseFlagmanMainFragment injectFlagmanMembers(BaseFlagmanMainFragment baseFlagmanMainFragment) {
            BaseFlagmanMainFragmentInjector.injectFlagmanProvider(baseFlagmanMainFragment, DoubleCheck.lazy(clubPresenterProvider));
            BaseFlagmanMainFragmentInjector.injectFlagmanListenerProvider(baseFlagmanMainFragment, DoubleCheck.lazy(presenterManagerProvider));
            return baseFlagmanMainFragment;
        }

        /**
         * Injects the push service. All three members are Lazy, so the service can be created
         * without building the push graph until a message is handled. The helper and the notifier
         * are the component-wide instances.
         */
        private FCMService injectFcmMembers(FCMService fCMService) {
            FCMServiceInjector.injectTokenProvider(fCMService, DoubleCheck.lazy(pushNotificationHelperProvider));
            FCMServiceInjector.injectMessagingProvider(fCMService, DoubleCheck.lazy(pushNotifierProvider));
            FCMServiceInjector.injectNotificationChannel(fCMService, DoubleCheck.lazy(pushNotificationMapperProvider));
            return fCMService;
        }

        /**
         * Injects MainActivity. Members read straight from the dependencies, along with the
         * module-built and created-here members, are resolved during injection, and a null from
         * the dependencies throws NullPointerException at this point. Members passed as Lazy are
         * resolved only on first get().
         */
        private MainActivity injectActivityMembers(MainActivity mainActivity) {
            MainActivityInjector.injectCiceroneRouter(mainActivity, Preconditions.checkNotNullFromComponent(commonMainComponent.getNavigatorHolder()));
            MainActivityInjector.injectLazyProvider(mainActivity, DoubleCheck.lazy(mainViewModelProvider));
            MainActivityInjector.injectAdsAdapter(mainActivity, Preconditions.checkNotNullFromComponent(commonMainComponent.getActivityAdControl()));
            MainActivityInjector.injectAdsVideoController(mainActivity, Preconditions.checkNotNullFromComponent(commonMainComponent.getAdVisibilityControl()));
            MainActivityInjector.injectLocalizationProvider(mainActivity, DoubleCheck.lazy(languageControllerProvider));
            MainActivityInjector.injectLanguageProvider(mainActivity, Preconditions.checkNotNullFromComponent(commonMainComponent.getLanguageUtils()));
            MainActivityInjector.injectNavigationProvider(mainActivity, DoubleCheck.lazy(clubPresenterProvider));
            // The value injected as the push mapper is the single-instance push navigation
            // handler, not a PushNotificationMapper.
            MainActivityInjector.injectLazyNavigator(mainActivity, DoubleCheck.lazy(pushNavigationHandlerProvider));
            MainActivityInjector.injectLazyDependency(mainActivity, DoubleCheck.lazy(feedbackPresenterProvider));
            MainActivityInjector.injectAdsController(mainActivity, Preconditions.checkNotNullFromComponent(commonMainComponent.getAdContainerControl()));
            // The module provides this value anew on every injection. The same applies to the
            // activity dependency and the activity presenter below.
            MainActivityInjector.injectFeedbackSubscriptionController(mainActivity, ProvideActivityDependenciesFactory.provide(presentationModule));
            MainActivityInjector.injectFrameController(mainActivity, ProvideActivityDependencyFactory.provide(presentationModule));
            MainActivityInjector.injectDarkModeDetector(mainActivity, Preconditions.checkNotNullFromComponent(commonMainComponent.getDarkModeDetector()));
            MainActivityInjector.injectUpdateChecker(mainActivity, ProvideActivityPresenterFactory.provide(presentationModule));
            MainActivityInjector.injectAdsBannerHolder(mainActivity, Preconditions.checkNotNullFromComponent(commonMainComponent.getWebAdControl()));
            MainActivityInjector.injectAuthController(mainActivity, createControlPresenter());
            MainActivityInjector.injectAppTypeHolder(mainActivity, Preconditions.checkNotNullFromComponent(commonMainComponent.getAppTypeHolder()));
            // This BottomNavTabsProvider is separate from the one built for the club main
            // fragment.
            MainActivityInjector.injectPresenterFactory(mainActivity, createMainPresenter());
            return mainActivity;
        }

        @Override
        public PushNotificationMapper getPushMapper() {
            // Returns a new mapper built directly from the module on every call. It is not the
            // instance held by pushNotificationMapperProvider.
            return PushMapperFactory.provide(applicationModule);
        }

        @Override
        public PushNotificationHelper getPushNotifier() {
            // Returns the component-wide PushNotificationHelper, which is the same object injected
            // into FCMService.
            return (PushNotificationHelper) pushNotificationHelperProvider.get();
        }

        @Override
        public void injectClubMainFragment(BaseClubMainFragment baseClubMainFragment) {
            injectClubMainMembers(baseClubMainFragment);
        }

        @Override
        public void injectFlagmanMainFragment(BaseFlagmanMainFragment baseFlagmanMainFragment) {
            injectFlagmanMembers(baseFlagmanMainFragment);
        }

        @Override
        public void injectMainActivity(MainActivity mainActivity) {
            injectActivityMembers(mainActivity);
        }

        @Override
        public void injectFcmService(FCMService fCMService) {
            injectFcmMembers(fCMService);
        }

        @Override
        public CheckIfFirebaseTestAppSupportedInteractor getPushFeature() {
            // Each call builds a new test-app option provider and passes it to the module, so no
            // state carries over between calls.
            return ProfilePushComponentFactory.provide(applicationModule, createPushHandler());
        }

        @Override
        public FirebaseAppInitializer getFirebasePush() {
            // Returns the component-wide initializer that the push notifier also holds. Repeated
            // calls give back the same object.
            return (FirebaseAppInitializer) firebaseAppInitializerProvider.get();
        }

        /**
         * Bridges one value from CommonMainDependencies. None of these bridges cache anything:
         * every get() calls the dependencies again, and a null result throws NullPointerException
         * when get() is called, not when the component is built. The remaining bridge classes
         * below follow the same rule.
         */
        private static final class ContextProvider implements Provider {
            private final CommonMainDependencies dependencies;

            ContextProvider(CommonMainDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public Context get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getContext());
            }
        }

        private static final class AnalyticsApiProvider implements Provider {
            private final CommonMainDependencies dependencies;

            AnalyticsApiProvider(CommonMainDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AnalyticsApi get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getAnalyticsApi());
            }
        }

        private static final class EventMediatorProvider implements Provider {
            private final CommonMainDependencies dependencies;

            EventMediatorProvider(CommonMainDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public EventMediator get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getEventMediator());
            }
        }

        private static final class CommonUtilsApiProvider implements Provider {
            private final CommonMainDependencies dependencies;

            CommonUtilsApiProvider(CommonMainDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public CommonUtilsApi get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getCommonUtilsApi());
            }
        }

        private static final class AppInitialDataProvider implements Provider {
            private final CommonMainDependencies dependencies;

            AppInitialDataProvider(CommonMainDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AppInitialData get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getAppInitialData());
            }
        }

        private static final class AppTypeHolderProvider implements Provider {
            private final CommonMainDependencies dependencies;

            AppTypeHolderProvider(CommonMainDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AppTypeHolder get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getAppTypeHolder());
            }
        }

        private static final class NetworkComponentProvider implements Provider {
            private final CommonMainDependencies dependencies;

            NetworkComponentProvider(CommonMainDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public NetworkComponent get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getNetworkComponent());
            }
        }

        private static final class ResultHandlerProvider implements Provider {
            private final CommonMainDependencies dependencies;

            ResultHandlerProvider(CommonMainDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public ResultHandler get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getResultHandler());
            }
        }

        private static final class SettingsApiProvider implements Provider {
            private final CommonMainDependencies dependencies;

            SettingsApiProvider(CommonMainDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public SettingsApi get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getSettingsApi());
            }
        }

        private static final class RemoteSettingsApiProvider implements Provider {
            private final CommonMainDependencies dependencies;

            RemoteSettingsApiProvider(CommonMainDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public RemoteSettingsApi get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getRemoteSettingsApi());
            }
        }

        private static final class CoroutineDispatchersProvider implements Provider {
            private final CommonMainDependencies dependencies;

            CoroutineDispatchersProvider(CommonMainDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public CoroutineDispatchers get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getCoroutineDispatchers());
            }
        }

        private static final class LanguageRepositoryProvider implements Provider {
            private final CommonMainDependencies dependencies;

            LanguageRepositoryProvider(CommonMainDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public LanguageRepository get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getLanguageRepository());
            }
        }

        private static final class SubscriptionsInteractorProvider implements Provider {
            private final CommonMainDependencies dependencies;

            SubscriptionsInteractorProvider(CommonMainDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public SubscriptionsInteractor get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getSubscriptionsInteractor());
            }
        }

        private static final class NetworkInterceptorProvider implements Provider {
            private final CommonMainDependencies dependencies;

            NetworkInterceptorProvider(CommonMainDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public HeaderInterceptorProvider get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getNetworkInterceptor());
            }
        }

        private static final class AdsApiProvider implements Provider {
            private final CommonMainDependencies dependencies;

            AdsApiProvider(CommonMainDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AdsApi get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getAdsApi());
            }
        }

        private static final class NavigationApiProvider implements Provider {
            private final CommonMainDependencies dependencies;

            NavigationApiProvider(CommonMainDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public NavigationApi get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getNavigationApi());
            }
        }

        private static final class SubscriptionsStateInteractorProvider implements Provider {
            private final CommonMainDependencies dependencies;

            SubscriptionsStateInteractorProvider(CommonMainDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public SubscriptionsStateInteractor get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getSubscriptionsStateInteractor());
            }
        }

        private static final class AdsInteractorProvider implements Provider {
            private final CommonMainDependencies dependencies;

            AdsInteractorProvider(CommonMainDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AdsInteractor get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getAdsInteractor());
            }
        }

        private static final class AdsConfigInteractorProvider implements Provider {
            private final CommonMainDependencies dependencies;

            AdsConfigInteractorProvider(CommonMainDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AdsConfigInteractor get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getAdsConfigInteractor());
            }
        }

        private static final class AdsStateInteractorProvider implements Provider {
            private final CommonMainDependencies dependencies;

            AdsStateInteractorProvider(CommonMainDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AdsStateInteractor get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getAdsStateInteractor());
            }
        }

        private static final class AuthInteractorProvider implements Provider {
            private final CommonMainDependencies dependencies;

            AuthInteractorProvider(CommonMainDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AuthInteractor get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getAuthInteractor());
            }
        }

        private static final class AuthNotificationHandlerProvider implements Provider {
            private final CommonMainDependencies dependencies;

            AuthNotificationHandlerProvider(CommonMainDependencies dependencies) {
                this.dependencies = dependencies;
            }

            /**
             * The method on the dependencies is getAuthNotification(), not
             * getAuthNotificationHandler(). This provider passes that method's value through under
             * the AuthNotificationHandler type.
             */
            @Override
            public AuthNotificationHandler get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getAuthNotification());
            }
        }

        private static final class AppSettingsInteractorProvider implements Provider {
            private final CommonMainDependencies dependencies;

            AppSettingsInteractorProvider(CommonMainDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AppSettingsInteractor get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getAppSettingsInteractor());
            }
        }

        private static final class RemoteSettingsRepositoryProvider implements Provider {
            private final CommonMainDependencies dependencies;

            RemoteSettingsRepositoryProvider(CommonMainDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public RemoteSettingsRepository get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getRemoteSettingsRepository());
            }
        }

        private static final class SettingsStateInteractorProvider implements Provider {
            private final CommonMainDependencies dependencies;

            SettingsStateInteractorProvider(CommonMainDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public SettingsStateInteractor get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getSettingsStateInteractor());
            }
        }

        private static final class SettingsConfigInteractorProvider implements Provider {
            private final CommonMainDependencies dependencies;

            SettingsConfigInteractorProvider(CommonMainDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public SettingsConfigInteractor get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getSettingsConfigInteractor());
            }
        }

        private static final class SubscriptionsSyncInteractorProvider implements Provider {
            private final CommonMainDependencies dependencies;

            SubscriptionsSyncInteractorProvider(CommonMainDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public SubscriptionsSyncInteractor get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getSubscriptionsSyncInteractor());
            }
        }

        private static final class UserInteractorProvider implements Provider {
            private final CommonMainDependencies dependencies;

            UserInteractorProvider(CommonMainDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public UserInteractor get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getUserInteractor());
            }
        }

        private static final class DateFormatterProvider implements Provider {
            private final CommonMainDependencies dependencies;

            DateFormatterProvider(CommonMainDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public DateFormatter get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getDateFormatter());
            }
        }

        private static final class UserProfileInteractorProvider implements Provider {
            private final CommonMainDependencies dependencies;

            UserProfileInteractorProvider(CommonMainDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public UserProfileInteractor get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getUserProfileInteractor());
            }
        }

        private static final class SettingsUpdateInteractorProvider implements Provider {
            private final CommonMainDependencies dependencies;

            SettingsUpdateInteractorProvider(CommonMainDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public SettingsUpdateInteractor get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getSettingsUpdateInteractor());
            }
        }

        private static final class AuthStateInteractorProvider implements Provider {
            private final CommonMainDependencies dependencies;

            AuthStateInteractorProvider(CommonMainDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AuthStateInteractor get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getAuthStateInteractor());
            }
        }

        private static final class MainSettingsRepositoryProvider implements Provider {
            private final CommonMainDependencies dependencies;

            MainSettingsRepositoryProvider(CommonMainDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public MainSettingsRepository get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getMainSettingsRepository());
            }
        }

        private static final class ChatsInteractorProvider implements Provider {
            private final CommonMainDependencies dependencies;

            ChatsInteractorProvider(CommonMainDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public ChatsInteractor get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getChatsInteractor());
            }
        }

        private static final class SubscriptionsUpdateInteractorProvider implements Provider {
            private final CommonMainDependencies dependencies;

            SubscriptionsUpdateInteractorProvider(CommonMainDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public SubscriptionsUpdateInteractor get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getSubscriptionsUpdateInteractor());
            }
        }

        private static final class SubscriptionsPurchaseInteractorProvider implements Provider {
            private final CommonMainDependencies dependencies;

            SubscriptionsPurchaseInteractorProvider(CommonMainDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public SubscriptionsPurchaseInteractor get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getSubscriptionsPurchaseInteractor());
            }
        }

        private static final class ResourceManagerProvider implements Provider {
            private final CommonMainDependencies dependencies;

            ResourceManagerProvider(CommonMainDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public ResourceManager get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getResourceManager());
            }
        }
    }
}
