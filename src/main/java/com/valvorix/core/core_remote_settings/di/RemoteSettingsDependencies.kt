package com.valvorix.core.core_remote_settings.di

import com.valvorix.core.core_remote_settings.data.RemoteConfigSource

/** What the remote settings core hands to the rest of the app. */
interface RemoteSettingsDependencies {
    fun getRemoteConfigSource(): RemoteConfigSource
}
