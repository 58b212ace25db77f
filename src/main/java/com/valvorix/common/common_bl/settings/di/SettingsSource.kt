package com.valvorix.common.common_bl.settings.di

import com.valvorix.common.common_utils.date.DateUtils
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_remote_settings.data.RemoteConfigSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.core.core_settings.data.user.UserDataLocalSource

/** What the settings component takes from the app: the local stores and the remote config. */
interface SettingsSource {
    fun userDataSource(): UserDataLocalSource
    fun mainSettings(): SettingsLocalSource
    fun resultHandler(): ResultHandler
    fun remoteConfigSource(): RemoteConfigSource
    fun dateUtils(): DateUtils
}
