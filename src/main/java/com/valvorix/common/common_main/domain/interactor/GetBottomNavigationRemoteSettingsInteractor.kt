/*
 * Suspending use case with no arguments; the outcome comes back as a Result2.
 */
package com.valvorix.common.common_main.domain.interactor

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.remote_settings.BottomNavRemoteSettingsModel
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_remote_settings.di.RemoteSettingsDependencies

interface GetBottomNavigationRemoteSettingsInteractor {
    suspend fun execute(): Result2<BottomNavRemoteSettingsModel>
}
