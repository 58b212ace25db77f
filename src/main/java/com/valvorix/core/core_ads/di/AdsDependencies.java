/*
 * Lists the outside objects the ads component needs from its host. The component reads each one
 * through these methods whenever a provider or accessor needs it, and throws NullPointerException
 * if one returns null. Builder.build fails unless an instance has been set first.
 */
package com.valvorix.core.core_ads.di;

import android.content.Context;
import com.valvorix.common.common_models.domain.app_initialize.AppInitialData;
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder;
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers;
import com.valvorix.common.common_utils.event_mediator.EventMediator;
import com.valvorix.core.core_remote_settings.data.RemoteConfigSource;
import com.valvorix.core.core_settings.data.network_settings.NetworkSettingsLocalSource;
import com.valvorix.module_injector.ModuleInjector;

public interface AdsDependencies extends ModuleInjector {
    RemoteConfigSource remoteSettings();

    AppInitialData appInitialize();

    Context context();

    AppTypeHolder appTypeHolder();

    CoroutineDispatchers coroutineDispatchers();

    EventMediator eventMediator();

    NetworkSettingsLocalSource networkSettings();
}
