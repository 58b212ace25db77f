package com.valvorix.common.common_main.push

internal class SendTokenWriteSettingsErrorLambda(
    private val outer: PushSettingsInteractorImpl
) : suspend (Throwable) -> Unit {
    /**
     * A failed social request stores social as disabled, whatever the error.
     */
    override suspend fun invoke(thr: Throwable) {
        outer.userDataLocalSource.setSocialEnabled(false)
    }
}
