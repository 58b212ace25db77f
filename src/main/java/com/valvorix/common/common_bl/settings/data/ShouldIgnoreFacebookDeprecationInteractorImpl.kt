/*
 * Decides once per calendar day whether a deprecation prompt can be skipped. It compares today's
 * date, formatted as dd.MM.yyyy, with a date kept in the settings repository and records today
 * when they differ.
 */
package com.valvorix.common.common_bl.settings.data

import com.valvorix.common.common_bl.settings.domain.SettingsDomain
import com.valvorix.common.common_bl.settings.domain.SettingsRepository
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_utils.date.DateUtils
import com.valvorix.common.common_utils.result_api.flatMapSuspend
import com.valvorix.common.common_utils.result_api.map
import java.util.Date

class ShouldIgnoreFacebookDeprecationInteractorImpl(
    private val settingsRepository: SettingsRepository,
    private val dateFormat: DateUtils,
) : SettingsDomain {
    // True if today's date is already stored; otherwise stores today's date and yields false.
    override suspend fun execute() = dateFormat.formatDate(
        date = Date(),
        outputFormat = "dd.MM.yyyy"
    ).let { todayDate ->
        settingsRepository
            .getFacebookIgnoreDate()
            .flatMapSuspend { storedDate ->
                if (storedDate == todayDate) {
                    // A match means today was already recorded, so the repository is not written
                    // again.
                    Result2.Success(true)
                } else {
                    // The date is compared as a string, so changing the format makes the first
                    // check after the change miss once. The write's Unit is mapped to false.
                    settingsRepository.setFacebookIgnoreDate(todayDate).map { false }
                }
            }
    }
}
