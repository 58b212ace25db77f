/*
 * Dagger module that binds the shared utility interfaces to concrete classes and wires them to
 * each other through constructor arguments. Dagger reads each provider's parameters as further
 * dependencies, so asking for a ResourceManager first builds an ActivitiesWatcher, then a
 * ViewContext, then passes both with Resources into ResourceManagerImpl. Context, Resources and
 * the APP_ID, APP_NAME and APP_CODE values are not provided here and must come from elsewhere in
 * the graph. No provider carries a scope annotation, so Dagger calls the method again for every
 * injection, handing each consumer its own instance.
 */
package com.valvorix.common.common_utils.di

import android.content.Context
import android.content.res.Resources
import com.valvorix.common.common_utils.auth.notification.AuthNotificationController
import com.valvorix.common.common_utils.auth.notification.AuthorizedStatusInteractorImpl
import com.valvorix.common.common_utils.common_app.app_type_holder.AppIdResolver
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder
import com.valvorix.common.common_utils.common_app.app_type_holder.impl.AppTypeHolderImpl
import com.valvorix.common.common_utils.content_blocker.ContentBlocker
import com.valvorix.common.common_utils.content_blocker.InAppUpdateChecker
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchersImpl
import com.valvorix.common.common_utils.coroutines.DefaultAppScopeProvider
import com.valvorix.common.common_utils.coroutines.MainDispatchers
import com.valvorix.common.common_utils.date.DateUtils
import com.valvorix.common.common_utils.detectiton.dark_mode.DarkModeConfig
import com.valvorix.common.common_utils.detectiton.dark_mode.DarkModeDetector
import com.valvorix.common.common_utils.detectiton.dark_mode.DarkModeDetectorImpl
import com.valvorix.common.common_utils.detectiton.shake_detector.ShakeDetector
import com.valvorix.common.common_utils.detectiton.shake_detector.impl.DeviceShakeDetectorImpl
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.event_mediator.impl.EventMediatorImpl
import com.valvorix.common.common_utils.language.LanguageManager
import com.valvorix.common.common_utils.language.LocaleManagerImpl
import com.valvorix.common.common_utils.lifecycle.AppLifecycleObserver
import com.valvorix.common.common_utils.logger.FirebaseLogger
import com.valvorix.common.common_utils.logger.LogSink
import com.valvorix.common.common_utils.logger.LoggerInitializer
import com.valvorix.common.common_utils.logger.LoggerServerInitializerImpl
import com.valvorix.common.common_utils.network.NetworkClient
import com.valvorix.common.common_utils.network.NetworkErrorRemoteLoggerImpl
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.common.common_utils.resource_manager.impl.ResourceManagerImpl
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.common.common_utils.result_handler.impl.ResultHandlerImpl
import com.valvorix.common.common_utils.screens_counter.ScreensCounter
import com.valvorix.common.common_utils.screens_counter.ScreensCounterImpl
import com.valvorix.common.common_utils.ui.activities_watcher.ActivitiesWatcher
import com.valvorix.common.common_utils.ui.activities_watcher.ActivitiesWatcherImpl
import com.valvorix.common.common_utils.ui.comment_count_notificator.CommentAddedNotificationInteractorImpl
import com.valvorix.common.common_utils.ui.comment_count_notificator.CommentCountNotificator
import com.valvorix.common.common_utils.ui.profile_update_notificator.ProfileUpdateNotificator
import com.valvorix.common.common_utils.ui.profile_update_notificator.ProfileUpdatedNotificationInteractorImpl
import com.valvorix.common.common_utils.ui.view_context.ViewContext
import com.valvorix.common.common_utils.ui.view_context.ViewContextProviderImpl
import com.valvorix.common.common_utils.util.AppUtils
import com.valvorix.common.common_utils.util.TransfersUtil
import com.valvorix.common.common_utils.util.image.MediaStoreImageSaver
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class AppModule {

    /**
     * A new ActivitiesWatcherImpl is made per request, so the content blocker, logger initializer
     * and view context provider each receive a separate watcher rather than one shared object.
     */
    @Provides
    fun provideActivitiesWatcher(): ActivitiesWatcher {
        return ActivitiesWatcherImpl()
    }

    /**
     * Callers asking for a ContentBlocker get an InAppUpdateChecker, which is given an activities
     * watcher from the provider above.
     */
    @Provides
    fun provideContentBlocker(activitiesWatcher: ActivitiesWatcher): ContentBlocker {
        return InAppUpdateChecker(activitiesWatcher)
    }

    /**
     * The lifecycle observer is handed an event mediator, which here is always a fresh
     * EventMediatorImpl from provideEventMediator.
     */
    @Provides
    fun provideAppLifecycleObserver(
        eventMediator: EventMediator,
    ): AppLifecycleObserver {
        return AppLifecycleObserver(eventMediator)
    }

    /**
     * MainDispatchers is satisfied by DefaultAppScopeProvider wrapping a dispatcher set; the shake
     * detector and logger server initializer take this type as their scope provider.
     */
    @Provides
    fun provideMainDispatchers(
        dispatcherProvider: CoroutineDispatchers,
    ): MainDispatchers {
        return DefaultAppScopeProvider(dispatcherProvider)
    }

    /**
     * The app type is computed here by calling toAppType on a resolver that
     * provideAppIdResolver builds from the same APP_ID string, so appId and appType always come
     * from one source value.
     */
    @Provides
    fun provideAppTypeHolder(
        appTypeRetriever: AppIdResolver,
        @Named("APP_ID") appId: String,
        @Named("APP_NAME") appName: String,
        @Named("APP_CODE") appCode: Int,
    ): AppTypeHolder {
        return AppTypeHolderImpl(
            appType = appTypeRetriever.toAppType(),
            appId = appId,
            appCode = appCode,
            realAppName = appName,
        )
    }

    @Provides
    fun provideAppIdResolver(@Named("APP_ID") appId: String): AppIdResolver {
        return AppIdResolver(appId)
    }

    @Provides
    fun provideAuthNotification(
        dispatcherProvider: CoroutineDispatchers,
    ): AuthNotificationController {
        return AuthorizedStatusInteractorImpl(dispatcherProvider)
    }

    @Provides
    fun provideCommentCountNotificator(
        dispatcherProvider: CoroutineDispatchers,
    ): CommentCountNotificator {
        return CommentAddedNotificationInteractorImpl(dispatcherProvider)
    }

    /**
     * No object is created here: whatever DateUtils.getInstance returns is injected, and it is
     * also what MediaStoreImageSaver receives as its dateFormat argument.
     */
    @Provides
    fun provideDateFormatter(): DateUtils {
        return DateUtils.getInstance()
    }

    /**
     * The shake detector needs both the Context and the MainDispatchers from
     * provideMainDispatchers, which in turn pulls a CoroutineDispatchers.
     */
    @Provides
    fun provideShakeDetector(context: Context, appScopeProvider: MainDispatchers): ShakeDetector {
        return DeviceShakeDetectorImpl(context, appScopeProvider)
    }

    /**
     * Most providers in this module take CoroutineDispatchers, and each gets its own
     * CoroutineDispatchersImpl because the method is unscoped.
     */
    @Provides
    fun provideCoroutineDispatchers(): CoroutineDispatchers {
        return CoroutineDispatchersImpl()
    }

    /**
     * LogSink is bound to FirebaseLogger, built with no arguments.
     */
    @Provides
    fun provideLogger(): LogSink {
        return FirebaseLogger()
    }

    @Provides
    fun provideEventMediator(): EventMediator {
        return EventMediatorImpl()
    }

    @Provides
    fun provideAppUtils(context: Context): AppUtils {
        return AppUtils(context)
    }

    /**
     * The DarkModeConfig passed in is made by provideDarkModeConfig further down.
     */
    @Provides
    fun provideDarkModeDetector(miUIDetector: DarkModeConfig): DarkModeDetector {
        return DarkModeDetectorImpl(miUIDetector)
    }

    @Provides
    fun provideImageLoader(context: Context, dateFormat: DateUtils): MediaStoreImageSaver {
        return MediaStoreImageSaver(context, dateFormat)
    }

    @Provides
    fun provideLanguageManager(context: Context): LanguageManager {
        return LocaleManagerImpl(context)
    }

    @Provides
    fun provideActivityLogger(
        activitiesWatcher: ActivitiesWatcher,
        appScopeProvider: MainDispatchers,
    ): LoggerInitializer {
        return LoggerServerInitializerImpl(activitiesWatcher, appScopeProvider)
    }

    @Provides
    fun provideDarkModeConfig(): DarkModeConfig {
        return DarkModeConfig()
    }

    /**
     * NetworkClient resolves to NetworkErrorRemoteLoggerImpl, which receives its own event
     * mediator and dispatcher set.
     */
    @Provides
    fun provideNetworkClient(
        eventMediator: EventMediator,
        dispatcherProvider: CoroutineDispatchers,
    ): NetworkClient {
        return NetworkErrorRemoteLoggerImpl(eventMediator, dispatcherProvider)
    }

    @Provides
    fun provideProfileUpdateNotificator(
        dispatcherProvider: CoroutineDispatchers,
    ): ProfileUpdateNotificator {
        return ProfileUpdatedNotificationInteractorImpl(dispatcherProvider)
    }

    /**
     * ResourceManagerImpl pairs the app Resources with a ViewContext, and that ViewContext is
     * built from a new activities watcher through provideViewContext.
     */
    @Provides
    fun provideResourceManager(
        resources: Resources,
        viewContextProvider: ViewContext,
    ): ResourceManager {
        return ResourceManagerImpl(resources, viewContextProvider)
    }

    @Provides
    fun provideResultHandler(dispatcherProvider: CoroutineDispatchers): ResultHandler {
        return ResultHandlerImpl(dispatcherProvider)
    }

    @Provides
    fun provideScreensCounter(dispatcherProvider: CoroutineDispatchers): ScreensCounter {
        return ScreensCounterImpl(dispatcherProvider)
    }

    /**
     * Dagger matches providers on the return type, so the method name provideTransfersUtil has no
     * effect on which requests receive this TransfersUtil.
     */
    @Provides
    fun provideTransfersUtil(): TransfersUtil {
        return TransfersUtil()
    }

    /**
     * ViewContextProviderImpl is given an activities watcher; this is the chain ResourceManager
     * depends on.
     */
    @Provides
    fun provideViewContext(activitiesWatcher: ActivitiesWatcher): ViewContext {
        return ViewContextProviderImpl(activitiesWatcher)
    }
}
