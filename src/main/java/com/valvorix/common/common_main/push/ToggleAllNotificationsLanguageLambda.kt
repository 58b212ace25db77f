package com.valvorix.common.common_main.push

import kotlinx.coroutines.CoroutineScope

internal class ToggleAllNotificationsLanguageLambda(
    private val outer: PushSettingsInteractorImpl
) : suspend CoroutineScope.() -> String {
    /**
     * The language is read on every call and never cached.
     */
    override suspend fun invoke(scope: CoroutineScope): String = outer.settingsLocalSource.getLanguage()
}
