/*
 * Writes the given flag and returns Result2<Unit>; its factory passes only SettingsRepository.
 */
package com.valvorix.common.common_bl.settings.domain

import com.valvorix.common.common_models.domain.Result2

interface SetNetworkMonitorEnabledInteractor {
    suspend fun execute(enabled: Boolean): Result2<Unit>
}
