/*
 * Lists the services the content feature takes from outside: navigation, analytics, coroutine
 * dispatchers, the screens counter and Facebook data. ContentComponent's builder requires an
 * instance, and each getter is called only when a dependent object is built, with a null result
 * throwing NullPointerException.
 */
package com.valvorix.features.content.feature_content_core.di;

import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers;
import com.valvorix.common.common_utils.screens_counter.ScreensCounter;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.features.content.feature_content_core.domain.interactor.facebook.FacebookDataProvider;
import com.valvorix.module_injector.ModuleInjector;

public interface ContentFeatureDependencies extends ModuleInjector {
    NavigationRouter getNavigator();

    AnalyticsTracker getAnalytics();

    CoroutineDispatchers getCoroutineDispatchers();

    ScreensCounter getScreensCounter();

    FacebookDataProvider getFacebookInteractor();
}
