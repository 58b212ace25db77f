/*
 * Suspending reset that pairs with the Get and Save interactors for the same stored version.
 */
package com.valvorix.common.common_main.domain.interactor

import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource

interface ClearLatestUpdateAttemptAppVersionInteractor {
    suspend fun execute()
}
