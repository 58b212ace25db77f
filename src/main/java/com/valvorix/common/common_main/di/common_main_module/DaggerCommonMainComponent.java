/*
 * Wires the common main feature's object graph for Dagger. A builder takes the external dependency
 * interface, creates the push and presentation modules with their no-argument constructors, and
 * returns an implementation of the component holder. That implementation builds each object by
 * calling a module provide method with values pulled from the dependency interface. A few objects
 * are cached for the component's lifetime, and the rest are rebuilt on every request. Its getters
 * expose push objects, and its inject methods fill the main activity, both main fragments and the
 * FCM service, mostly through lazies that build an object only when it is first read.
 */
package com.valvorix.common.common_main.di.common_main_module;

import androidx.lifecycle.ViewModelProvider;
import com.valvorix.common.common_main.di.application_modules.PushModule;
import com.valvorix.common.common_main.domain.interactor.GetBottomNavigationRemoteSettingsInteractor;
import com.valvorix.common.common_main.navigation.app_links.AppLinkHandler;
import com.valvorix.common.common_main.navigation.app_links.DeepLinkHandler;
import com.valvorix.common.common_main.navigation.deep_link.DeepLinkMatcher;
import com.valvorix.common.common_main.presentation.BaseClubMainFragment;
import com.valvorix.common.common_main.presentation.BaseClubMainFragmentInjector;
import com.valvorix.common.common_main.presentation.BaseFlagmanMainFragment;
import com.valvorix.common.common_main.presentation.BaseFlagmanMainFragmentInjector;
import com.valvorix.common.common_main.presentation.BottomNavTabsProvider;
import com.valvorix.common.common_main.presentation.ClubAppTabFragmentFactory;
import com.valvorix.common.common_main.presentation.screen.InterstitialAdPresenter;
import com.valvorix.common.common_main.presentation.screen.MainActivity;
import com.valvorix.common.common_main.presentation.screen.MainActivityInjector;
import com.valvorix.common.common_main.presentation.screen.view_model.MainActivityViewModelFactory;
import com.valvorix.common.common_main.presentation.view_model.BaseMainFragmentViewModelFactory;
import com.valvorix.common.common_main.push.ChatScreenVisibilityStateResolver;
import com.valvorix.common.common_main.push.PushNotificationHelper;
import com.valvorix.common.common_main.push.PushSettingsInteractor;
import com.valvorix.common.common_main.push.firebase.FCMService;
import com.valvorix.common.common_main.push.firebase.FCMServiceInjector;
import com.valvorix.common.common_main.push.firebase.FirebaseAppInitializer;
import com.valvorix.common.common_main.push.mapper.PushNotificationMapper;
import com.valvorix.common.common_main.domain.interactor.analytics.AnalyticsInteractor;
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers;
import com.valvorix.core.core_ads.domain.FullscreenAdController;
import com.valvorix.feature.feature_profile.domain.push.CheckIfFirebaseTestAppSupportedInteractor;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Holds no state of its own; builder() is the only way shown to obtain a component.
 */
public abstract class DaggerCommonMainComponent {
    public static Builder builder(){
        return new Builder();
    }


    public static final class Builder {
        private PushModule applicationModule;
        private CommonMainModule presentationModule;
        private CommonMainDependencies commonMainComponent;

        /**
         * Modules left unset are created here, so only the dependency interface has to be supplied
         * before build().
         */
        public CommonMainComponentHolder build() {
            if (applicationModule == null) {
                this.applicationModule = new PushModule();
            }
            if (presentationModule == null) {
                this.presentationModule = new CommonMainModule();
            }
            // Throws IllegalStateException when commonMainComponent() was never called, so a
            // component without its dependencies can't be built.
            Preconditions.checkBuilderRequirement(commonMainComponent, CommonMainDependencies.class);
            return new CommonMainComponentImpl(applicationModule, presentationModule, commonMainComponent);
        }

        public Builder commonMainComponent(CommonMainDependencies commonMainComponent) {
            // A null argument is rejected here with a NullPointerException, at the setter rather
            // than later in build().
            this.commonMainComponent = Preconditions.checkNotNull(commonMainComponent);
            return this;
        }

        /**
         * Private, so callers must go through DaggerCommonMainComponent.builder().
         */
        private Builder() {
        }
    }
    /**
     * Component implementation. Bindings of the two modules are built from the dependencies on
     * each get(), except those wrapped in DoubleCheck.provider, which return the same instance for
     * the lifetime of this component: the push helper, its chat-visibility resolver, the Firebase
     * app, the push settings, the deep-link handler and the interstitial presenter (the main activity
     * marks it ready, the club main fragment shows the ad on a tab switch).
     */
    private static final class CommonMainComponentImpl extends CommonMainComponentHolder {
        private final PushModule applicationModule;

        private final CommonMainDependencies deps;

        private final CommonMainModule presentationModule;

        /**
         * Each of these six fields wraps a lambda in DoubleCheck.provider: the first get() runs
         * the lambda once and stores the result, and every later get() returns that stored object.
         */
        private final Provider<ChatScreenVisibilityStateResolver> chatScreenVisibilityResolverProvider;
        private final Provider<PushNotificationHelper> pushNotificationHelperProvider;
        private final Provider<FirebaseAppInitializer> firebaseAppInitializerProvider;
        private final Provider<PushSettingsInteractor> pushSettingsInteractorProvider;
        private final Provider<AppLinkHandler> appLinkHandlerProvider;
        private final Provider<InterstitialAdPresenter> interstitialAdPresenterProvider;

        private CommonMainComponentImpl(
                PushModule applicationModuleParam,
                CommonMainModule presentationModuleParam,
                CommonMainDependencies commonMainComponentParam) {
            // The plain fields are assigned first because the lambdas below read
            // applicationModule, deps and presentationModule by simple name, and Java allows that
            // only after these finals are definitely assigned. The same rule fixes the order of
            // the providers: pushSettingsInteractorProvider reads firebaseAppInitializerProvider,
            // so it must come after it.
            this.applicationModule = applicationModuleParam;
            this.deps = commonMainComponentParam;
            this.presentationModule = presentationModuleParam;
            this.chatScreenVisibilityResolverProvider = DoubleCheck.provider(() ->
                    applicationModule.provideChatScreenVisibilityStateResolver(deps.getEventMediator(), dispatchers()));
            // The helper's lambda calls chatScreenVisibilityResolverProvider.get(), so creating
            // the helper the first time also creates the resolver, and both then stay single.
            this.pushNotificationHelperProvider = DoubleCheck.provider(() ->
                    applicationModule.providePushNotifier(deps.getApplicationContext(), analyticsInteractor(), chatScreenVisibilityResolverProvider.get()));
            // The Firebase option provider is built inside this lambda, so it is made only once,
            // together with the initializer. getProfilePushInteractor builds a separate one on
            // each call.
            this.firebaseAppInitializerProvider = DoubleCheck.provider(() ->
                    applicationModule.provideFirebaseProvider(deps.getAppInitialData(), deps.getApplicationContext(),
                            applicationModule.provideFirebaseOptionProvider(deps.getAppTypeHolder())));
            // First get() builds the repository, then calls firebaseAppInitializerProvider.get(),
            // which creates the initializer if nothing has yet. For example, if the FCM service
            // reads push settings before anything else, both objects are created at that moment,
            // and a later getFirebasePushService() returns the same initializer.
            this.pushSettingsInteractorProvider = DoubleCheck.provider(() ->
                    applicationModule.providePushSettingsInteractor(
                            applicationModule.providePushSettingsRepository(deps.getNetworkApi(), deps.getResultHandler()),
                            deps.getCommonUtilsApiRef(), deps.getSettingsCoreApi(), firebaseAppInitializerProvider.get()));
            // deepLinkHandler() is called inside the lambda, so the handler, its matcher and all
            // sixteen parsers are built only once, on the first get().
            this.appLinkHandlerProvider = DoubleCheck.provider(() ->
                    presentationModule.provideAppLinksHandler(deps.getAppNavigator(), deps.getApplicationContext(), deepLinkHandler(), deps.getAppTypeHolder()));
            // The controller is taken once, when the presenter is created. Later calls to
            // fullscreenAdController() elsewhere go to the module again.
            this.interstitialAdPresenterProvider = DoubleCheck.provider(() -> presentationModule.provideInterstitialScreen(fullscreenAdController()));
        }

        /**
         * These unscoped helpers call the module on every use and cache nothing, so each caller
         * gets whatever the module returns for that call.
         */
        private CoroutineDispatchers dispatchers() {
            return presentationModule.provideDispatcherProvider(deps.getCommonUtilsApiRef());
        }

        private AnalyticsInteractor analyticsInteractor() {
            return presentationModule.provideAnalyticsInteractor(deps.getAnalyticsApi());
        }

        private FullscreenAdController fullscreenAdController() {
            return presentationModule.provideAdsSource(deps.getAdsCoreApi());
        }

        private GetBottomNavigationRemoteSettingsInteractor bottomNavigationInteractor() {
            return presentationModule.provideGetBottomNavigationRemoteSettingsInteractor(deps.getRemoteSettingsApi(), deps.getResultHandler());
        }

        /**
         * Calls bottomNavigationInteractor() again, so each tabs provider gets its own interactor
         * call.
         */
        private BottomNavTabsProvider bottomNavTabsProvider() {
            return presentationModule.provideMainPresenter(deps.getResourceManager(), deps.getAppTypeHolder(), bottomNavigationInteractor());
        }

        private DeepLinkMatcher deepLinkMatcher() {
            CommonMainModule m = presentationModule;
            // Passes the app type holder plus sixteen parsers, three of which also take the app
            // type holder. The argument order must match the module method's parameter list, since
            // the parser types differ only by name.
            return m.provideDeepLinkRouter(
                    deps.getAppTypeHolder(),
                    m.provideDeepLinkUaByTagParser(deps.getAppTypeHolder()),
                    m.provideDeepLinkUaByBlogsParser(),
                    m.provideDeepLinkIntTagParser(deps.getAppTypeHolder()),
                    m.provideDeepLinkProfileParser(),
                    m.provideDeepLinkIntBlogParser(),
                    m.provideDeepLinkIntNewsParser(),
                    m.provideDeepLinkUaByNewsParser(),
                    m.provideDeepLinkMatchCenterParser(),
                    m.provideDeepLinkUaByPostParser(),
                    m.provideUaByUserBlogParser(),
                    m.provideDeepLinkSubscriptionsParser(deps.getAppTypeHolder()),
                    m.provideDeepLinkUaByMatchParser(),
                    m.provideDeepLinkIntMatchParser(),
                    m.provideDeepLinkMainScreenParser(),
                    m.provideChatDeepLinkParser(),
                    m.provideSalariesDeepLinkParser());
        }

        private DeepLinkHandler deepLinkHandler() {
            return presentationModule.provideAppLinkParser(deepLinkMatcher(), deps.getAppTypeHolder());
        }

        /**
         * Every dependency of the main view model is handed over as a provider, so none is built
         * before the activity asks for the view model.
         */
        private ViewModelProvider.Factory mainViewModelFactory() {
            // Both push providers are passed as the scoped providers themselves, so the view model
            // shares the push settings and push helper with the FCM service. The other lambdas and
            // method references call the module or deps again on each get().
            CommonMainModule m = presentationModule;
            return new MainActivityViewModelFactory(
                    () -> m.provideMainActivityInteractor(deps.getAnalyticsApi(), pushSettingsInteractorProvider.get(),
                            deps.getRemoteSettingsApi(), deps.getCommonUtilsApiRef(), deps.getSettingsCoreApi(),
                            deps.getCoroutineDispatchers(), deps.getLanguagesProvider(), deps.getHasUserActivePremiumInteractor()),
                    deps::getNetworkInterceptor,
                    () -> m.provideScreensCounter(deps.getCommonUtilsApiRef()),
                    this::dispatchers,
                    () -> m.provideAdsProvider(deps.getAdsCoreApi()),
                    this::analyticsInteractor,
                    pushSettingsInteractorProvider,
                    deps::getAppNavigator,
                    () -> m.provideShakeDetector(deps.getCommonUtilsApiRef()),
                    () -> m.provideGetLatestUpdateAttemptAppVersionInteractor(deps.getSettingsCoreApi(), deps.getResultHandler()),
                    () -> m.provideSaveLatestUpdateAttemptAppVersionInteractor(deps.getSettingsCoreApi(), deps.getResultHandler()),
                    deps::getDisposeSubscriptionManagerInteractor,
                    this::fullscreenAdController,
                    deps::getEventMediator,
                    deps::getAppOpenAdInteractor,
                    deps::getCatfishAdInteractor,
                    deps::getLoadAppOpenAdInteractor,
                    deps::getAuthInteractor,
                    deps::getAuthNotification,
                    () -> m.provideCheckShouldShowOnboardingInteractor(deps.getClearSettingsInteractor(),
                            deps.getRemoteSettingsData(), deps.getLocalOnboardingActivationCounterInteractor()),
                    deps::getCheckNetworkMonitorEnabledInteractor,
                    deps::getSubscriptionProfileIdInteractor,
                    deps::getAddPremiumForCurrentUserInteractor,
                    () -> m.provideCheckShouldShowSpecialOfferInteractor(deps.getRemoteSettingsData(), deps.getResultHandler(),
                            deps.getHasUserActivePremiumInteractor()),
                    () -> m.provideGetEndTimeIfFacebookAuthorizedInteractor(deps.getDateProvider(), deps.getUserDomain(),
                            deps.getRemoteSettingsData(), deps.getSettingsDomain()),
                    deps::getEmailSignInInteractor,
                    () -> m.provideCheckIsFirstSessionInteractor(deps.getMainSettings(), deps.getResultHandler()),
                    deps::getUserDomain,
                    pushNotificationHelperProvider,
                    deps::getChatsDomain,
                    deps::getSendRealTrialSubscriptionEventInteractor,
                    () -> m.provideCheckAndGetSubscriptionFeedbackInfoInteractor(deps.getMainSettings(), deps.getResultHandler(),
                            deps.getUserCancelledSubscriptionInteractor()),
                    () -> m.provideSetSubscriptionCancelFeedbackShownInteractor(deps.getMainSettings(), deps.getResultHandler()),
                    this::bottomNavigationInteractor,
                    () -> m.provideFeedbackSubscriptionMapper(deps.getResourceManager()),
                    deps::getAppTypeHolder);
        }

        @Override
        public PushNotificationHelper getPushManager() {
            // Returns the shared helper; the first caller also triggers creation of the chat
            // visibility resolver.
            return pushNotificationHelperProvider.get();
        }

        @Override
        public PushNotificationMapper getPushMapper() {
            // Goes to the module on each call, with no caching here.
            return applicationModule.provideNotificationMapper();
        }

        @Override
        public FirebaseAppInitializer getFirebasePushService() {
            return firebaseAppInitializerProvider.get();
        }

        @Override
        public CheckIfFirebaseTestAppSupportedInteractor getProfilePushInteractor() {
            // Builds a new option provider from the app type holder on every call, separate from
            // the one held inside the Firebase initializer.
            return applicationModule.providePushOptionProvider(applicationModule.provideFirebaseOptionProvider(deps.getAppTypeHolder()));
        }

        @Override
        public void injectClubMainFragment(BaseClubMainFragment fragment) {
            CommonMainModule m = presentationModule;
            // Built eagerly on every injection, so each fragment gets its own tabs provider.
            BaseClubMainFragmentInjector.injectMainRouter(fragment, bottomNavTabsProvider());
            // The cast selects the Provider overload of DoubleCheck.lazy for the lambda. The lazy
            // caches its value per fragment, not per component.
            BaseClubMainFragmentInjector.injectTabsProvider(fragment, DoubleCheck.lazy((Provider<ClubAppTabFragmentFactory>) () -> m.provideAppTypePresenter(deps.getAppTypeHolder())));
            BaseClubMainFragmentInjector.injectTabsController(fragment, m.provideAppTypeControl(deps.getAppTypeHolder()));
            // A lazy over the scoped provider, so this fragment and the activity resolve to the
            // same presenter.
            BaseClubMainFragmentInjector.injectRouterProvider(fragment, DoubleCheck.lazy(interstitialAdPresenterProvider));
            // The view model factory is built on the first read; its three suppliers fetch their
            // values again each time the factory asks.
            BaseClubMainFragmentInjector.injectAnalyticsProvider(fragment, DoubleCheck.lazy((Provider<ViewModelProvider.Factory>) () ->
                    new BaseMainFragmentViewModelFactory(this::analyticsInteractor, deps::getEventMediator, deps::getAppNavigator)));
        }

        @Override
        public void injectFlagmanMainFragment(BaseFlagmanMainFragment fragment) {
            // Both lazies are created per injection, so a second fragment builds its own tabs
            // provider and app type control on first use.
            BaseFlagmanMainFragmentInjector.injectFlagmanProvider(fragment, DoubleCheck.lazy((Provider<BottomNavTabsProvider>) this::bottomNavTabsProvider));
            BaseFlagmanMainFragmentInjector.injectFlagmanListenerProvider(fragment, DoubleCheck.lazy((Provider<Object>) () -> presentationModule.provideAppTypeControl(deps.getAppTypeHolder())));
        }

        @Override
        public void injectMainActivity(MainActivity activity) {
            CommonMainModule m = presentationModule;
            // checkNotNullFromComponent throws a NullPointerException when the dependency returns
            // null, so a missing value fails during injection rather than at its later use.
            MainActivityInjector.injectAdsController(activity, Preconditions.checkNotNullFromComponent(deps.getAdContainerControl()));
            MainActivityInjector.injectAdsBannerHolder(activity, Preconditions.checkNotNullFromComponent(deps.getWebAdControl()));
            // The app link handler, with its whole deep-link tree, is built only when the activity
            // first reads this lazy; after that, every read returns the scoped instance.
            MainActivityInjector.injectLazyNavigator(activity, DoubleCheck.lazy(appLinkHandlerProvider));
            MainActivityInjector.injectAppTypeHolder(activity, Preconditions.checkNotNullFromComponent(deps.getAppTypeHolder()));
            MainActivityInjector.injectUpdateChecker(activity, m.provideUpdatePresenter());
            // Built eagerly and separately from the instance any club fragment receives.
            MainActivityInjector.injectPresenterFactory(activity, bottomNavTabsProvider());
            MainActivityInjector.injectAdsVideoController(activity, Preconditions.checkNotNullFromComponent(deps.getVisibilityControl()));
            // Set through a setter on the activity instead of an injector, but it wraps the same
            // scoped provider as the club fragment's router provider.
            activity.setInterstitialAdManager(DoubleCheck.lazy(interstitialAdPresenterProvider));
            MainActivityInjector.injectFrameController(activity, m.provideControl());
            MainActivityInjector.injectAuthController(activity, m.provideResourceControl(deps.getResourceManager()));
            MainActivityInjector.injectNavigationProvider(activity, DoubleCheck.lazy((Provider<Object>) deps::getAppNavigator));
            MainActivityInjector.injectDarkModeDetector(activity, Preconditions.checkNotNullFromComponent(deps.getDarkModeDetector()));
            // On first read, the network monitor controller gets its own dispatchers and its own
            // log screen mapper.
            MainActivityInjector.injectLocalizationProvider(activity, DoubleCheck.lazy((Provider<Object>) () ->
                    m.provideNetworkMonitorUIController(deps.getEventMediator(), dispatchers(), m.provideNetworkLogScreenMapper(deps.getDateProvider()))));
            MainActivityInjector.injectLanguageProvider(activity, Preconditions.checkNotNullFromComponent(deps.getLanguageUtils()));
            MainActivityInjector.injectCiceroneRouter(activity, Preconditions.checkNotNullFromComponent(deps.getNavigatorHolder()));
            MainActivityInjector.injectLazyDependency(activity, DoubleCheck.lazy((Provider<Object>) m::provideFeedbackPresenter));
            MainActivityInjector.injectAdsAdapter(activity, Preconditions.checkNotNullFromComponent(deps.getActivityAdControl()));
            MainActivityInjector.injectFeedbackSubscriptionController(activity, m.provideFeedbackSubscriptionController());
            // The view model factory, and with it all of its suppliers, is created only on the
            // first read of this lazy.
            MainActivityInjector.injectLazyProvider(activity, DoubleCheck.lazy((Provider<ViewModelProvider.Factory>) this::mainViewModelFactory));
        }

        @Override
        public void injectFcmService(FCMService service) {
            // Shares the scoped push helper with getPushManager() and the main view model.
            FCMServiceInjector.injectTokenProvider(service, DoubleCheck.lazy(pushNotificationHelperProvider));
            // The mapper is created once per service instance, at its first use.
            FCMServiceInjector.injectNotificationChannel(service, DoubleCheck.lazy((Provider<PushNotificationMapper>) applicationModule::provideNotificationMapper));
            // Shares the same push settings instance that the main view model receives.
            FCMServiceInjector.injectMessagingProvider(service, DoubleCheck.lazy(pushSettingsInteractorProvider));
        }
    }
}
