/*
 * Lists what the analytics module takes from its host: the application Context, main dispatchers,
 * initial app data and the app type holder. The component's providers call these getters lazily
 * and reject null results.
 */
package com.valvorix.core.analytics.core_analytics_impl.di;

import android.content.Context;

import com.valvorix.common.common_models.domain.app_initialize.AppInitialData;
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder;
import com.valvorix.common.common_utils.coroutines.MainDispatchers;
import com.valvorix.module_injector.ModuleInjector;

public interface AnalyticsComponent extends ModuleInjector {
    Context getAppContext();

    MainDispatchers getCoroutineDispatchers();

    AppInitialData getAppInitializer();

    AppTypeHolder getAppTypeHolder();
}
