/*
 * Settings screen operations: set the language, read the stored ProfileSettings, and switch three
 * notification toggles that each take the wanted state and report the outcome in a Result2.
 */
package com.valvorix.feature.feature_profile.domain.interactor.settings

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.settings.LanguageValue
import com.valvorix.feature.feature_profile.domain.model.ProfileSettings

interface SettingsInteractor {
    /**
     * Unlike the toggles, this returns no Result2 to report a failure.
     */
    suspend fun changeLanguage(languageValue: LanguageValue)

    suspend fun loadSettings(): ProfileSettings

    /** Match events notifications. */
    suspend fun setCommentsNotifications(state: Boolean): Result2<Unit>

    /** Social notifications. */
    suspend fun setEmailNotifications(state: Boolean): Result2<Boolean>

    /** News push notifications. */
    suspend fun setPrivateProfile(state: Boolean): Result2<Unit>
}
