/*
 * Lists every app-wide service that callers can obtain from the dependency graph, one getter per
 * service. DaggerAppComponent's implementation answers most getters from cached providers and
 * builds a few on each call. Several getter names do not match their return types, so a maintainer
 * should go by the types: getAppUtils returns TransfersUtil, getResourceHelper returns AppUtils,
 * getImageLoader returns MediaStoreImageSaver, getLogger returns LoggerInitializer and
 * getNetworkConnectivity returns NetworkClient.
 */
package com.valvorix.common.common_utils.di;

import com.valvorix.common.common_utils.auth.notification.AuthNotificationController;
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
import com.valvorix.common.common_utils.util.AppUtils;
import com.valvorix.common.common_utils.util.TransfersUtil;
import com.valvorix.common.common_utils.util.image.MediaStoreImageSaver;

public interface AppComponent {
    /**
     * The implementation builds a new saver on every call rather than caching one.
     */
    MediaStoreImageSaver getImageLoader();

    MainDispatchers getMainDispatchers();

    DateUtils getDateUtils();

    DarkModeDetector getDarkMode();

    CommentCountNotificator getCommentCountNotificator();

    /**
     * Returns TransfersUtil, taken from the module with no context argument.
     */
    TransfersUtil getAppUtils();

    /**
     * Returns AppUtils, built from the application context on each call.
     */
    AppUtils getResourceHelper();

    ResultHandler getResultHandler();

    ActivitiesWatcher getActivitiesWatcher();

    EventMediator getEventMediator();

    AuthNotificationController getAuthNotification();

    ResourceManager getResourceManager();

    ProfileUpdateNotificator getProfileUpdateNotificator();

    ShakeDetector getShakeDetector();

    AppLifecycleObserver getAppLifecycleObserver();

    ContentBlocker getContentBlocker();

    LoggerInitializer getLogger();

    AppTypeHolder getAppTypeHolder();

    /**
     * The same CoroutineDispatchers instance is also passed to the other services that need
     * dispatchers.
     */
    CoroutineDispatchers getDispatchers();

    ScreensCounter getScreensCounter();

    NetworkClient getNetworkConnectivity();

    LanguageManager getLanguage();
}
