/*
 * Creates one RemoteSettingsComponent on first request and caches it. Callers only see it through
 * its RemoteSettingsDependencies interface.
 */
package com.valvorix.core.core_remote_settings.di

abstract class RemoteSettingsComponent : RemoteSettingsDependencies {

    companion object {
        @Volatile
        private var instance: RemoteSettingsComponent? = null

        fun getComponent(): RemoteSettingsDependencies {
            return instance ?: synchronized(RemoteSettingsComponent::class.java) {
                // The second null check inside the lock stops two racing threads from each
                // creating a component.
                instance ?: RemoteSettingsComponentHolder.get().create().also { instance = it }
            }
        }
    }
}
