/*
 * Lists what the content-subscriptions component needs from outside: two dispatcher types and four
 * data sources, each returned by one getter. The component's adapters pair getters with consumers
 * by return type, so for example getBackendApi supplies the NotificationSettingsSource.
 */
package com.valvorix.core.core_content_subscriptions.di;

import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers;
import com.valvorix.common.common_utils.coroutines.MainDispatchers;
import com.valvorix.core.core_network.source.NotificationSettingsSource;
import com.valvorix.core.core_network.source.PushSettingsSource;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import com.valvorix.module_injector.ModuleInjector;

public interface ContentSubscriptionsDependencies extends ModuleInjector {
    CoroutineDispatchers getDispatcherProvider();

    MainDispatchers getCoroutineContextProvider();

    NotificationSettingsSource getBackendApi();

    SettingsLocalSource getMainSettings();

    UserDataLocalSource getUserSettings();

    PushSettingsSource getRemoteSource();
}
