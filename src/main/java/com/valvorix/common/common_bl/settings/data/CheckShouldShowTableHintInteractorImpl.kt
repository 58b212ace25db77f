/*
 * Decides whether the table hint should be shown by comparing its stored activation count with a
 * fixed limit.
 */
package com.valvorix.common.common_bl.settings.data

import com.valvorix.common.common_bl.settings.domain.CheckShouldShowTableHintInteractor
import com.valvorix.common.common_bl.settings.domain.SettingsRepository
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_utils.result_api.map

class CheckShouldShowTableHintInteractorImpl(
    private val settingsRepository: SettingsRepository
) : CheckShouldShowTableHintInteractor {
    override suspend fun execute(): Result2<Boolean> {
        return settingsRepository.getTableHintActivationCount().map { hintActivateTimes ->
            hintActivateTimes <= MAX_TIMES_HINT_SHOWS
        }
    }

    private companion object {
        /**
         * The limit is inclusive: counts 0, 1 and 2 show the hint, and 3 hides it.
         */
        const val MAX_TIMES_HINT_SHOWS = 2
    }
}
