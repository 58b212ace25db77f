/*
 * Records one more showing of the table hint by reading the stored activation count and writing it
 * back incremented.
 */
package com.valvorix.common.common_bl.settings.data

import com.valvorix.common.common_bl.settings.domain.SaveTableHintIsShownInteractor
import com.valvorix.common.common_bl.settings.domain.SettingsRepository
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_utils.result_api.flatMapSuspend

internal class SaveTableHintIsShownInteractorImpl(
    private val settingsRepository: SettingsRepository
) : SaveTableHintIsShownInteractor {
    override suspend fun execute(): Result2<Unit> {
        // A failed read skips the write. For example, a stored 2 becomes 3, after which the
        // table-hint check stops showing the hint.
        return settingsRepository.getTableHintActivationCount().flatMapSuspend { activatedHintTimes ->
            settingsRepository.setTableHintActivationCount(activatedHintTimes + 1)
        }
    }
}
