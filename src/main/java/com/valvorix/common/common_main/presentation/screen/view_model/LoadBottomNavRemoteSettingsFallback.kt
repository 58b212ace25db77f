package com.valvorix.common.common_main.presentation.screen.view_model

import com.valvorix.common.common_models.domain.remote_settings.BottomNavRemoteSettingsModel

// On a loading error the default settings are handed on instead.
internal suspend fun loadBottomNavRemoteSettingsFallback(
    throwable: Throwable,
    onLoaded: (BottomNavRemoteSettingsModel) -> Unit,
) {
    // Any throwable yields the same default model; the error itself is dropped.
    onLoaded(BottomNavRemoteSettingsModel())
}
