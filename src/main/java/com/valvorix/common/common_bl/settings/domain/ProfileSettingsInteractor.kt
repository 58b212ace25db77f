/*
 * Takes needShowProfile and yields Result2<Unit>; built from SettingsRepository alone.
 */
package com.valvorix.common.common_bl.settings.domain

import com.valvorix.common.common_models.domain.Result2

interface ProfileSettingsInteractor {
    suspend fun execute(needShowProfile: Boolean): Result2<Unit>
}
