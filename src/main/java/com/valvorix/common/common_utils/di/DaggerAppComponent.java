/*
 * Builds the app-wide object graph from an AppDependencies and an AppModule and returns it through
 * the AppComponentBase that Builder.build creates. The constructor runs initialize and then
 * initialize2 once, wiring the providers in dependency order; each factory keeps the providers it
 * is given, so a provider field must be assigned before any line passes it on. Most services sit
 * behind DoubleCheck.provider: the first get() builds the object and later calls return that same
 * instance. The image saver, date utils, both utils types and the shake detector are instead built
 * through module calls on every request.
 */
package com.valvorix.common.common_utils.di;

import android.content.Context;
import android.content.res.Resources;

import com.valvorix.common.common_utils.auth.notification.AuthNotificationController;
import com.valvorix.common.common_utils.common_app.app_type_holder.AppIdResolver;
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder;
import com.valvorix.common.common_utils.content_blocker.ContentBlocker;
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers;
import com.valvorix.common.common_utils.coroutines.MainDispatchers;
import com.valvorix.common.common_utils.date.DateUtils;
import com.valvorix.common.common_utils.detectiton.dark_mode.DarkModeDetector;
import com.valvorix.common.common_utils.detectiton.shake_detector.ShakeDetector;
import com.valvorix.common.common_utils.event_mediator.EventMediator;
import com.valvorix.common.common_utils.language.LanguageManager;
import com.valvorix.common.common_utils.lifecycle.AppLifecycleObserver;
import com.valvorix.common.common_utils.logger.LoggerInitializer;
import com.valvorix.common.common_utils.network.NetworkClient;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.common.common_utils.screens_counter.ScreensCounter;
import com.valvorix.common.common_utils.ui.activities_watcher.ActivitiesWatcher;
import com.valvorix.common.common_utils.ui.comment_count_notificator.CommentCountNotificator;
import com.valvorix.common.common_utils.ui.profile_update_notificator.ProfileUpdateNotificator;
import com.valvorix.common.common_utils.ui.view_context.ViewContext;
import com.valvorix.common.common_utils.util.AppUtils;
import com.valvorix.common.common_utils.util.TransfersUtil;
import com.valvorix.common.common_utils.util.image.MediaStoreImageSaver;

public abstract class DaggerAppComponent {

    /**
     * Returns a fresh Builder; setDependencies must be called on it before build.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * No setter assigns this field, so build supplies the module.
         */
        private AppModule module;

        private AppDependencies dependencies;

        private Builder() {
        }

        /**
         * A null argument fails here at once with NullPointerException from checkNotNull; calling
         * this again replaces the earlier value.
         */
        public Builder setDependencies(AppDependencies dependencies) {
            this.dependencies = dagger.internal.Preconditions.checkNotNull(dependencies);
            return this;
        }

        /**
         * Each call creates a new AppComponentImpl, so each one has its own cached instances.
         */
        public AppComponentBase build() {
            // The first build stores the new AppModule in the builder, so a second build on the
            // same Builder reuses that module instance.
            if (module == null) {
                this.module = new AppModule();
            }
            // Throws IllegalStateException when setDependencies was never called, so no component
            // is made without dependencies.
            dagger.internal.Preconditions.checkBuilderRequirement(dependencies, AppDependencies.class);
            return new AppComponentImpl(module, dependencies);
        }
    }

    /**
     * Provider fields are set only from the constructor's initialize calls, so all of them are
     * assigned before any getter can run.
     */
    private static final class AppComponentImpl extends AppComponentBase {
        private final AppComponentImpl self = this;

        private final AppModule module;

        private final AppDependencies dependencies;

        private dagger.internal.Provider<MainDispatchers> mainDispatchersProvider;

        /**
         * Cached, so the MainDispatchers, auth, screens counter, comment count, profile update,
         * result handler and network factories, seven in all, get the same CoroutineDispatchers
         * instance as getDispatchers.
         */
        private dagger.internal.Provider<CoroutineDispatchers> dispatchersProvider;

        private dagger.internal.Provider<AuthNotificationController> authNotificationProvider;

        private dagger.internal.Provider<AppLifecycleObserver> appLifecycleObserverProvider;

        private dagger.internal.Provider<ContentBlocker> contentBlockerProvider;

        private dagger.internal.Provider<Resources> resourcesProvider;

        private dagger.internal.Provider<ScreensCounter> screensCounterProvider;

        private dagger.internal.Provider<CommentCountNotificator> commentCountNotificatorProvider;

        private dagger.internal.Provider<ProfileUpdateNotificator> profileUpdateNotificatorProvider;

        private dagger.internal.Provider<ResultHandler> resultHandlerProvider;

        private dagger.internal.Provider<ResourceManager> resourceManagerProvider;

        private dagger.internal.Provider<ActivitiesWatcher> activitiesWatcherProvider;

        private dagger.internal.Provider<EventMediator> eventMediatorProvider;

        private dagger.internal.Provider<DarkModeDetector> darkModeProvider;

        private dagger.internal.Provider<LoggerInitializer> loggerProvider;

        private dagger.internal.Provider baseLoggerProvider;

        private dagger.internal.Provider<String> appNameProvider;

        /**
         * Not cached: each get() calls the module again. Its one consumer is the cached
         * AppTypeHolder factory, so it runs once per holder creation.
         */
        private dagger.internal.Provider<AppIdResolver> appTypeGroupProvider;

        private dagger.internal.Provider<String> appVersionProvider;

        private dagger.internal.Provider<Integer> sdkVersionProvider;

        private dagger.internal.Provider<AppTypeHolder> appTypeHolderProvider;

        private dagger.internal.Provider systemThemeProvider;

        /**
         * Used only by the language manager; the image saver, AppUtils and shake detector getters
         * read dependencies.getContext() directly.
         */
        private dagger.internal.Provider<Context> contextProvider;

        /**
         * Exposed by no getter; it exists only to feed the ResourceManager factory.
         */
        private dagger.internal.Provider<ViewContext> viewContextProvider;

        private dagger.internal.Provider<NetworkClient> networkProvider;

        private dagger.internal.Provider<LanguageManager> languageProvider;

        /**
         * initialize must come first because initialize2 reads mainDispatchersProvider and
         * activitiesWatcherProvider; the other order would hand null fields to the logger factory.
         */
        private AppComponentImpl(AppModule module, AppDependencies dependenciesParam) {
            this.module = module;
            this.dependencies = dependenciesParam;
            initialize(module, dependenciesParam);
            initialize2(module, dependenciesParam);
        }

        private void initialize(final AppModule module, final AppDependencies dependencies) {
            // Java evaluates the inner assignment before MainDispatchersFactory.create runs, so
            // dispatchersProvider is already set when the next five lines and the network line
            // read it.
            this.mainDispatchersProvider = dagger.internal.DoubleCheck.provider(MainDispatchersFactory.create(module, this.dispatchersProvider = dagger.internal.DoubleCheck.provider(CoroutineDispatchersFactory.create(module))));
            this.authNotificationProvider = dagger.internal.DoubleCheck.provider(AuthNotificationFactory.create(module, dispatchersProvider));
            this.screensCounterProvider = dagger.internal.DoubleCheck.provider(ScreensCounterFactory.create(module, dispatchersProvider));
            this.commentCountNotificatorProvider = dagger.internal.DoubleCheck.provider(CommentCountNotificatorFactory.create(module, dispatchersProvider));
            this.profileUpdateNotificatorProvider = dagger.internal.DoubleCheck.provider(ProfileUpdateNotificatorFactory.create(module, dispatchersProvider));
            this.resultHandlerProvider = dagger.internal.DoubleCheck.provider(ResultHandlerFactory.create(module, dispatchersProvider));
            // Not cached: every get() reads dependencies.getResources() again; the cached
            // ResourceManager reads it only once, when it is built.
            this.resourcesProvider = new ResourcesProvider(dependencies);
            this.activitiesWatcherProvider = dagger.internal.DoubleCheck.provider(ActivitiesWatcherFactory.create(module));
            // Must follow the watcher line; the view context, content blocker and activity logger
            // all receive that one cached watcher.
            this.viewContextProvider = dagger.internal.DoubleCheck.provider(ViewContextFactory.create(module, activitiesWatcherProvider));
            // Depends on both providers above, so moving it earlier would pass null fields into
            // the factory.
            this.resourceManagerProvider = dagger.internal.DoubleCheck.provider(ResourceManagerFactory.create(module, resourcesProvider, viewContextProvider));
            this.eventMediatorProvider = dagger.internal.DoubleCheck.provider(EventMediatorFactory.create(module));
            // systemThemeProvider is stored unwrapped; only the detector goes through
            // DoubleCheck.provider.
            this.darkModeProvider = dagger.internal.DoubleCheck.provider(DarkModeDetectorFactory.create(module, this.systemThemeProvider = DarkModeConfigFactory.create(module)));
            this.appNameProvider = new AppNameProvider(dependencies);
            // The app name string is what reaches provideAppIdResolver as its input.
            this.appTypeGroupProvider = AppTypeGroupFactory.create(module, appNameProvider);
            this.appVersionProvider = new AppVersionProvider(dependencies);
            this.sdkVersionProvider = new SdkVersionProvider(dependencies);
            // Cached, so the holder keeps the name, version and SDK version read on first get();
            // later changes in AppDependencies do not reach it through this provider.
            this.appTypeHolderProvider = dagger.internal.DoubleCheck.provider(AppTypeHolderFactory.create(module, appTypeGroupProvider, appNameProvider, appVersionProvider, sdkVersionProvider));
            this.contextProvider = new ContextProvider(dependencies);
            this.languageProvider = dagger.internal.DoubleCheck.provider(LanguageManagerFactory.create(module, contextProvider));
            // The lifecycle observer and the network client share one cached EventMediator, the
            // same one getEventMediator returns.
            this.appLifecycleObserverProvider = dagger.internal.DoubleCheck.provider(AppLifecycleObserverFactory.create(module, eventMediatorProvider));
            this.contentBlockerProvider = dagger.internal.DoubleCheck.provider(ContentBlockerFactory.create(module, activitiesWatcherProvider));
            this.networkProvider = dagger.internal.DoubleCheck.provider(NetworkClientFactory.create(module, eventMediatorProvider, dispatchersProvider));
            this.baseLoggerProvider = dagger.internal.DoubleCheck.provider(LoggerFactory.create(module));
        }

        private void initialize2(final AppModule module, final AppDependencies dependencies) {
            // Kept apart from initialize but relies on two providers that initialize assigns.
            this.loggerProvider = dagger.internal.DoubleCheck.provider(ActivityLoggerFactory.create(module, activitiesWatcherProvider, mainDispatchersProvider));
        }

        @Override
        public MainDispatchers getMainDispatchers() {
            return mainDispatchersProvider.get();
        }

        @Override
        public MediaStoreImageSaver getImageLoader() {
            // Builds a new saver each call, with a DateUtils fresh from the module; a null context
            // throws NullPointerException.
            return ImageLoaderFactory.provideImageLoader(module, dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getContext()), DateUtilsProvider.provideDateUtils(module));
        }

        @Override
        public DarkModeDetector getDarkMode() {
            return darkModeProvider.get();
        }

        @Override
        public CommentCountNotificator getCommentCountNotificator() {
            return commentCountNotificatorProvider.get();
        }

        @Override
        public TransfersUtil getAppUtils() {
            // Not cached: each call goes back to the module.
            return AppUtilsFactory.provideAppUtils(module);
        }

        @Override
        public AppUtils getResourceHelper() {
            // checkNotNullFromComponent throws NullPointerException if dependencies.getContext()
            // returns null.
            return AppUtilsFactory.provideAppUtils(module, dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getContext()));
        }

        @Override
        public ResultHandler getResultHandler() {
            return resultHandlerProvider.get();
        }

        @Override
        public ActivitiesWatcher getActivitiesWatcher() {
            return activitiesWatcherProvider.get();
        }

        @Override
        public EventMediator getEventMediator() {
            return eventMediatorProvider.get();
        }

        @Override
        public AuthNotificationController getAuthNotification() {
            return authNotificationProvider.get();
        }

        @Override
        public NetworkClient getNetworkConnectivity() {
            return networkProvider.get();
        }

        @Override
        public ResourceManager getResourceManager() {
            return resourceManagerProvider.get();
        }

        @Override
        public ProfileUpdateNotificator getProfileUpdateNotificator() {
            return profileUpdateNotificatorProvider.get();
        }

        @Override
        public ShakeDetector getShakeDetector() {
            // A new detector is built on each call, but it always receives the cached
            // MainDispatchers instance.
            return ShakeDetectorFactory.provideShakeDetector(module, dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getContext()), mainDispatchersProvider.get());
        }

        @Override
        public AppLifecycleObserver getAppLifecycleObserver() {
            return appLifecycleObserverProvider.get();
        }

        @Override
        public ContentBlocker getContentBlocker() {
            return contentBlockerProvider.get();
        }

        @Override
        public LoggerInitializer getLogger() {
            return loggerProvider.get();
        }

        @Override
        public AppTypeHolder getAppTypeHolder() {
            return appTypeHolderProvider.get();
        }

        @Override
        public DateUtils getDateUtils() {
            // Not cached: each call asks the module again, as getImageLoader does for its own
            // DateUtils.
            return DateUtilsProvider.provideDateUtils(module);
        }

        @Override
        public CoroutineDispatchers getDispatchers() {
            return dispatchersProvider.get();
        }

        @Override
        public ScreensCounter getScreensCounter() {
            return screensCounterProvider.get();
        }

        @Override
        public LanguageManager getLanguage() {
            return languageProvider.get();
        }

        /**
         * Re-reads Resources from dependencies on every get() and throws NullPointerException if
         * they are null.
         */
        private static final class ResourcesProvider implements dagger.internal.Provider<Resources> {
            private final AppDependencies dependencies;

            ResourcesProvider(AppDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public Resources get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getResources());
            }
        }

        /**
         * Re-reads the name on each get(); null fails with NullPointerException.
         */
        private static final class AppNameProvider implements dagger.internal.Provider<String> {
            private final AppDependencies dependencies;

            AppNameProvider(AppDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public String get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getAppName());
            }
        }

        /**
         * Re-reads the version name on each get(); null fails with NullPointerException.
         */
        private static final class AppVersionProvider implements dagger.internal.Provider<String> {
            private final AppDependencies dependencies;

            AppVersionProvider(AppDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public String get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getAppVersion());
            }
        }

        /**
         * Boxes the primitive SDK version; no null check is needed because getSdkVersion returns
         * an int.
         */
        private static final class SdkVersionProvider implements dagger.internal.Provider<Integer> {
            private final AppDependencies dependencies;

            SdkVersionProvider(AppDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public Integer get() {
                return dependencies.getSdkVersion();
            }
        }

        /**
         * Re-reads the context on each get(); null fails with NullPointerException.
         */
        private static final class ContextProvider implements dagger.internal.Provider<Context> {
            private final AppDependencies dependencies;

            ContextProvider(AppDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public Context get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getContext());
            }
        }
    }
}
