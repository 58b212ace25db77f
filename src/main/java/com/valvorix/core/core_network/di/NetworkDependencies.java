/*
 * Lists the values the network layer takes from outside: the Context, coroutine dispatchers, the
 * event mediator, the app-type holder, date utilities, the initial app data and push subscription
 * settings. These types match inputs of the factories here. For example, AppInitialData is taken
 * both by the header interceptor and by the Apollo client.
 */
package com.valvorix.core.core_network.di;

import android.content.Context;
import com.valvorix.common.common_models.domain.app_initialize.AppInitialData;
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder;
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers;
import com.valvorix.common.common_utils.date.DateUtils;
import com.valvorix.common.common_utils.event_mediator.EventMediator;
import com.valvorix.core.core_network.source.AppPushSubscriptionsSettings;
import com.valvorix.module_injector.ModuleInjector;

public interface NetworkDependencies extends ModuleInjector {
    Context provideContext();

    CoroutineDispatchers provideCoroutines();

    EventMediator provideEventMediator();

    AppTypeHolder provideAppTypeHolder();

    DateUtils provideDateProvider();

    AppInitialData provideAppInitialize();

    AppPushSubscriptionsSettings provideAppPushSubscriptionsSettings();
}
