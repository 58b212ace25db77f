/*
 * Waits one second, then runs session start-up in a fixed order: notification permission, update
 * version, GDPR request, language observation, premium binding, and the session last.
 */
package com.valvorix.common.common_main.presentation.screen.view_model

import kotlinx.coroutines.delay

internal suspend fun startSessionDebounced(
    model: MainActivityViewModel,
    ignoreNotificationPermission: Boolean,
) {
    // Cancelling during this wait skips every step below.
    delay(timeMillis = 1_000L)
    model.runCheckNotificationPermission(ignoreNotificationPermission)
    model.fetchLatestUpdateAttemptVersion()
    model.requestAdsGdprStatic()
    model.mainActivityInteractor.observeLanguage()
    model.runBindCurrentUserToPremium()
    model.startSession()
}
