/*
 * Boolean check in Result2; its factory passes just SettingsRepository.
 */
package com.valvorix.common.common_bl.settings.domain

import com.valvorix.common.common_models.domain.Result2

interface CheckNetworkMonitorEnabledInteractor {
    suspend fun execute(): Result2<Boolean>
}
