package com.valvorix.common.common_main.domain.interactor

import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_remote_settings.di.RemoteSettingsDependencies

internal class GetBottomNavigationRemoteSettingsInteractorImpl(
    private val remoteSettingsCoreApi: RemoteSettingsDependencies,
    private val resultHandler: ResultHandler
) : GetBottomNavigationRemoteSettingsInteractor {

    /**
     * Only the bottomNav part of the remote config model is returned, and the read runs inside
     * resultHandler.catchingResult, which decides the outcome when it throws.
     */
    override suspend fun execute() =
        resultHandler.catchingResult {
            val bottomBarConfig = remoteSettingsCoreApi.getRemoteConfigSource().fetchAndActivate().bottomNav
            return@catchingResult bottomBarConfig
        }
}
