/*
 * Contract the host implements to give the subscriptions component its eight external
 * collaborators. The component calls these methods only when a value is needed and throws
 * NullPointerException if any of them returns null.
 */
package com.valvorix.core.core_subscriptions.di;

import com.valvorix.common.common_bl.user.domain.AddPremiumForCurrentUserInteractor;
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers;
import com.valvorix.common.common_utils.date.DateUtils;
import com.valvorix.common.common_utils.event_mediator.EventMediator;
import com.valvorix.common.common_utils.ui.activities_watcher.ActivitiesWatcher;
import com.valvorix.core.core_remote_settings.data.RemoteConfigSource;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_settings.data.network_settings.NetworkSettingsLocalSource;
import com.valvorix.module_injector.ModuleInjector;

public interface SubscriptionsDependencies extends ModuleInjector {
    SettingsLocalSource mainSettings();

    RemoteConfigSource remoteSettings();

    NetworkSettingsLocalSource networkSettings();

    /**
     * Returns the DateUtils that is used only to build the subscriptions product mapper.
     */
    DateUtils dateProvider();

    CoroutineDispatchers coroutineDispatchers();

    ActivitiesWatcher activitiesWatcher();

    /**
     * Returns AddPremiumForCurrentUserInteractor; the manager factory passes it on as its user
     * argument.
     */
    AddPremiumForCurrentUserInteractor user();

    EventMediator eventMediator();
}
