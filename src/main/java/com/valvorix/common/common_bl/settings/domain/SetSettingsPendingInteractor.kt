/*
 * Passes one flag through and returns Result2<Unit>; built from SettingsRepository alone.
 */
package com.valvorix.common.common_bl.settings.domain

import com.valvorix.common.common_models.domain.Result2

interface SetSettingsPendingInteractor {
    suspend fun execute(flag: Boolean): Result2<Unit>
}
