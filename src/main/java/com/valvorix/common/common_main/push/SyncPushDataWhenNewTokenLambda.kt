package com.valvorix.common.common_main.push

import com.valvorix.common.common_models.domain.event.BooleanEvent
import kotlinx.coroutines.CoroutineScope

internal class SyncPushDataWhenNewTokenLambda(
    private val outer: PushSettingsInteractorImpl
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val userSettings = outer.userDataLocalSource.getUserSettings()
        val token = outer.getFirebaseToken()
        val stored = outer.networkSettingsLocalSource.getStoredFcmToken()
        // The upload is skipped only when no FCM token is stored, notifications are on, sports are
        // selected and the current token equals the saved one; any other combination resends.
        if (!(stored.isEmpty() && userSettings.isNotificationsEnabled && userSettings.isSportsSelected && token == userSettings.token)) {
            outer.sendTokenToServer(token)
            outer.syncPushDataToServer(
                token = token,
                language = outer.settingsLocalSource.getLanguage(),
                isPremium = userSettings.isPremium,
                adsDisabled = userSettings.isAdsDisabled,
                isSignedIn = userSettings.isSignedIn,
            )
            // Published only after both server calls have returned.
            outer.eventMediator.publish(
                event = BooleanEvent(
                    tag = "push_token",
                    value = token,
                ),
            )
        }
    }
}
