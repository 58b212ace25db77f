package com.valvorix.common.common_main.push

import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.core.core_settings.domain.models.UserSettings
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class PushSettingsInteractorImpl {

    private suspend fun languageChangedLanguageFetcher(): String? = settingsLocalSource().getLanguage()

    private suspend fun languageChangedPushSettingsFetcher(): UserSettings = userDataLocalSource().getUserSettings()

    private suspend fun languageChangedNotSendUpdater() {
        userDataLocalSource().setLanguageNotSend(false)
    }

    private suspend fun newTokenLanguageFetcher(): String? = settingsLocalSource().getLanguage()

    private suspend fun newTokenOldTokenFetcher(): String? = userDataLocalSource().getPushToken()

    private suspend fun newTokenPushSettingsFetcher(): UserSettings = userDataLocalSource().getUserSettings()

    private suspend fun newTokenPushTokenSaver(token: String) {
        userDataLocalSource().savePushToken(token)
    }

    /**
     * Inside coroutineScope, a failure in any async block cancels its siblings and rethrows to the
     * caller.
     */
    private suspend fun newTokenHandler(token: String) = coroutineScope {
        val oldTokenDeferred = async(dispatchers().io) {
            newTokenOldTokenFetcher()
        }
        // Awaiting first is what makes getCompleted() on the next line legal, since it throws if
        // the deferred has not finished.
        oldTokenDeferred.await()
        // Nothing to do when the same token is already registered
        if (!(tokenState().isRegistered && oldTokenDeferred.getCompleted() == token)) {
            val pushTokenSavingDeferred = async(dispatchers().io) {
                newTokenPushTokenSaver(token)
            }
            val languageFetchingDeferred = async(dispatchers().io) {
                newTokenLanguageFetcher()
            }
            val pushSettingsFetchingDeferred = async(dispatchers().io) {
                newTokenPushSettingsFetcher()
            }
            // The token is written before applyPushSettings runs, while the language and settings
            // reads overlap with that write.
            pushTokenSavingDeferred.await()
            val language = languageFetchingDeferred.await()
            val pushSettings = pushSettingsFetchingDeferred.await()
            applyPushSettings(
                token,
                language,
                pushSettings.isSignedIn,
                pushSettings.isAdsDisabled,
                pushSettings.isPremium,
            )
            // Published only after applyPushSettings returns, so a failure there suppresses the
            // event.
            eventMediator().publish(BooleanEvent("push_token", token))
        }
    }

    /**
     * Only logs; the key is supplied by the caller.
     */
    class PushSettingsExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.error(exception)
        }
    }

    class FcmTokenCompleteListener(
        private val continuation: CancellableContinuation<String?>,
    ) : OnCompleteListener<String> {
        override fun onComplete(task: Task<String>) {
            // Complete, failure and cancel listeners can all fire for one task; resuming an
            // already resumed continuation throws, so every listener checks isActive first.
            if (continuation.isActive) {
                // Reading task.result or resuming may throw; the fallback still resumes the waiter
                // so it is not left suspended.
                try {
                    if (task.isSuccessful) {
                        continuation.resume(task.result)
                        Logger.info("Fetching FCM registration token succeeded")
                    } else {
                        continuation.resume("")
                        Logger.warning("Fetching FCM success but token failed ${task.exception}")
                    }
                } catch (e: Exception) {
                    Logger.error(e)
                    continuation.resume("")
                }
            }
        }
    }

    class FcmTokenFailureListener(
        private val continuation: CancellableContinuation<String?>,
    ) : OnFailureListener {
        override fun onFailure(error: Exception) {
            Logger.error(error)
            // The error is logged even when the continuation was already resumed by another
            // listener.
            if (continuation.isActive) continuation.resume("")
        }
    }

    class FcmTokenCancelListener(private val continuation: CancellableContinuation<String?>) : OnCanceledListener {
        override fun onCanceled() {
            // Cancellation resumes with the fallback value instead of cancelling the waiting
            // coroutine.
            if (continuation.isActive) continuation.resume("")
        }
    }
}
