package com.valvorix.common.common_main.push

internal class SendTokenWriteSettingsFlagLambda(
    private val outer: PushSettingsInteractorImpl
) : suspend (Boolean) -> Unit {
    /**
     * Runs only when the social request succeeded, storing the Boolean that request returned.
     */
    override suspend fun invoke(social: Boolean) {
        outer.userDataLocalSource.setSocialEnabled(social)
    }
}
