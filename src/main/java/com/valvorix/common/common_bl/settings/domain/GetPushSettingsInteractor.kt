/*
 * Yields the UserPushSettings model in Result2; its factory passes only SettingsRepository.
 */
package com.valvorix.common.common_bl.settings.domain

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.core.core_settings.domain.models.UserPushSettings

interface GetPushSettingsInteractor {
    suspend fun execute(): Result2<UserPushSettings>
}
