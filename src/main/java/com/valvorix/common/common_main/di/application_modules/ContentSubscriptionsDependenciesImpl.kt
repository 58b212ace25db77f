/*
 * Adapts three ready components into the ContentSubscriptionsDependencies that the content
 * subscriptions module needs. Each override reads one object from networkComponent, appComponent
 * or settingsComponent and keeps nothing, so every call asks its component again and gets whatever
 * that component returns at that moment. All three components must already exist when the adapter
 * is constructed, which ties its creation to after the network, settings and app components.
 */
package com.valvorix.common.common_main.di.application_modules

import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.coroutines.MainDispatchers
import com.valvorix.common.common_utils.di.AppComponent
import com.valvorix.core.core_content_subscriptions.di.ContentSubscriptionsDependencies
import com.valvorix.core.core_network.di.NetworkComponent
import com.valvorix.core.core_network.source.NotificationSettingsSource
import com.valvorix.core.core_network.source.PushSettingsSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import com.valvorix.core.core_settings.di.SettingsComponent

class ContentSubscriptionsDependenciesImpl(
    private val settingsComponent: SettingsComponent,
    private val networkComponent: NetworkComponent,
    private val appComponent: AppComponent
) : ContentSubscriptionsDependencies {

    override fun getBackendApi(): NotificationSettingsSource {
        return networkComponent.provideNotificationSettingsSource()
    }

    override fun getRemoteSource(): PushSettingsSource {
        return networkComponent.providePushSettingsSource()
    }

    override fun getDispatcherProvider(): CoroutineDispatchers {
        // Both dispatcher getters read from appComponent: getDispatchers() backs
        // getDispatcherProvider and getMainDispatchers() backs getCoroutineContextProvider.
        return appComponent.getDispatchers()
    }

    override fun getCoroutineContextProvider(): MainDispatchers {
        return appComponent.getMainDispatchers()
    }

    override fun getUserSettings(): UserDataLocalSource {
        return settingsComponent.getUserSettings()
    }

    override fun getMainSettings(): SettingsLocalSource {
        return settingsComponent.getMainSettings()
    }

}
