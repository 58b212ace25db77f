/*
 * Reports that the suspended hint should be shown exactly when the repository says it has not been
 * shown yet.
 */
package com.valvorix.common.common_bl.settings.data

import com.valvorix.common.common_bl.settings.domain.CheckShouldShowSuspendedHintInteractor
import com.valvorix.common.common_bl.settings.domain.SettingsRepository
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_utils.result_api.mapSuspend

internal class CheckShouldShowSuspendedHintInteractorImpl(
    private val settingsRepository: SettingsRepository
) : CheckShouldShowSuspendedHintInteractor {
    override suspend fun execute(): Result2<Boolean> {
        // Only a successful flag is inverted; a repository error passes through.
        return settingsRepository.isSuspendedHintShown().mapSuspend { shown ->
            !shown
        }
    }
}
