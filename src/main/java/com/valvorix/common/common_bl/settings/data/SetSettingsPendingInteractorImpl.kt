/*
 * Stores the settings-pending flag through the settings repository for
 * SetSettingsPendingInteractor callers.
 */
package com.valvorix.common.common_bl.settings.data

import com.valvorix.common.common_bl.settings.domain.SetSettingsPendingInteractor
import com.valvorix.common.common_bl.settings.domain.SettingsRepository
import com.valvorix.common.common_models.domain.Result2

class SetSettingsPendingInteractorImpl(
    private val settingsRepository: SettingsRepository
) : SetSettingsPendingInteractor {
    /**
     * The value is not compared with the stored one here; flag goes straight to the repository and
     * its Result2 is returned.
     */
    override suspend fun execute(flag: Boolean): Result2<Unit> {
        return settingsRepository.setSettingsPending(flag)
    }
}
