/*
 * Resets the stored version code of the latest update attempt by writing zero to local settings,
 * without reading anything or returning a result.
 */
package com.valvorix.common.common_main.domain.interactor

import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource

internal class ClearLatestUpdateAttemptAppVersionInteractorImpl(
    private val settingsLocalSource: SettingsLocalSource
) : ClearLatestUpdateAttemptAppVersionInteractor {

    override suspend fun execute() {
        settingsLocalSource.setLatestUpdateAttemptAppVersionCode(0)
    }
}
