package com.valvorix.core.core_remote_settings.data

import com.valvorix.core.core_remote_settings.domain.models.RemoteConfigModel

/** The app's remote config: fetched, activated and read as one model. */
interface RemoteConfigSource {
    suspend fun fetchAndActivate(): RemoteConfigModel
}
