/*
 * Reads the stored push token from the settings repository, runs it through a filter on its blank
 * check, and copies it to the system clipboard as plain text on success. The token is then
 * dropped, so callers only learn whether the steps succeeded.
 */
package com.valvorix.feature.feature_profile.domain.interactor.hidden_settings.impl

import android.content.ClipData
import android.content.ClipboardManager
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_utils.result_api.filter
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.common.common_utils.result_api.toUnitResult
import com.valvorix.feature.feature_profile.domain.interactor.hidden_settings.ClearHiddenSettingsInteractor
import com.valvorix.feature.feature_profile.domain.repository.SettingsRepository

internal class CopyCurrentPushTokenInteractorImpl(
    private val settingsRepository: SettingsRepository,
    private val clipboardManager: ClipboardManager,
) : ClearHiddenSettingsInteractor {

    override suspend fun execute(): Result2<Unit> {
        // Order matters here: the clipboard write comes after the filter step, so the token
        // reaches the clipboard only if the result is still a success at that point.
        return settingsRepository.getPushToken()
            .filter { token -> token.isBlank() }
            .onSuccessSuspend { token -> clipboardManager.setPrimaryClip(ClipData.newPlainText("", token)) }
            .toUnitResult()
    }
}
