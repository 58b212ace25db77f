/*
 * Keeps the device's push registration and notification flags in step with the server. Each public
 * call launches a coroutine through one helper whose handler logs any uncaught failure. subscribe
 * and updateToken compare a token with the stored token and sync flag, and when they differ the
 * stored flags are sent through sendTokenWriteSettings. That method issues the news, match and
 * social requests and then writes their outcomes back to local storage. setEnabled takes the same
 * path with all three flags forced to one value, and the Firebase token is read by bridging a Play
 * Services Task into a suspend call whose three listeners share one continuation.
 */
package com.valvorix.common.common_main.push

import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.valvorix.common.common_main.push.firebase.FirebaseAppInitializer
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.coroutines.MainDispatchers
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.core.core_settings.data.network_settings.NetworkSettingsLocalSource
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class PushSettingsInteractorImpl(
    private val firebaseAppProvider: FirebaseAppInitializer,
    private val repository: PushSettingsRepository,
    private val coroutineContextProvider: MainDispatchers,
    private val dispatcherProvider: CoroutineDispatchers,
    private val userSettings: UserDataLocalSource,
    private val mainSettings: SettingsLocalSource,
    private val networkSettings: NetworkSettingsLocalSource,
    private val eventMediator: EventMediator,
) : PushSettingsInteractor {

    /**
     * The CoroutineExceptionHandler companion is the element key, so this handler takes the
     * exception-handler slot of every coroutine started by launch below.
     */
    private val exceptionHandler = PushSettingsExceptionHandler(CoroutineExceptionHandler)

    /**
     * Starts work on the coroutineContextProvider.io scope with the logging handler, so a thrown
     * exception is logged and ends only that job, with no retry.
     */
    private fun launch(block: suspend CoroutineScope.() -> Unit): Job =
        coroutineContextProvider.io.launch(exceptionHandler, block = block)

    /** Sends the current Firebase token with the stored settings, unless that token is already synced. */
    override fun subscribe() {
        launch { syncPushDataWhenNewToken() }
    }

    /** Turns every notification kind off on the server for this token. */
    override fun unsubscribe() {
        setEnabled(false)
    }

    override fun updateToken(newToken: String) {
        launch { newTokenHandler(newToken) }
    }

    /** Turns news, match-event and social notifications on or off together. */
    override fun setEnabled(enabled: Boolean) {
        launch { toggleAllNotifications(enabled) }
    }

    /**
     * Signed in means the stored user token is non-empty.
     */
    private suspend fun isSignedIn(): Boolean = userSettings.getUserToken().isNotEmpty()

    private suspend fun newTokenLanguageFetcher(): String = mainSettings.getLocaleCode()

    private suspend fun newTokenOldTokenFetcher(): String = userSettings.getPushToken()

    private suspend fun newTokenSignedInFetcher(): Boolean = isSignedIn()

    private suspend fun newTokenPushTokenSaver(token: String) {
        userSettings.setPushToken(token)
    }

    /**
     * The old token is read first because it decides whether anything else runs. Example: pushSent
     * true and stored token equal to token skips everything, while pushSent false resends even for
     * the same token.
     */
    private suspend fun newTokenHandler(token: String) = coroutineScope {
        val oldTokenDeferred = async(dispatcherProvider.io) {
            newTokenOldTokenFetcher()
        }
        oldTokenDeferred.await()
        // Nothing to do when the same token is already registered
        if (!(userSettings.getPushSettings().pushSent && oldTokenDeferred.getCompleted() == token)) {
            // Saving, locale and sign-in lookups run concurrently on the io dispatcher. The save
            // is awaited before sending, so the new token is stored before the event goes out.
            val pushTokenSavingDeferred = async(dispatcherProvider.io) {
                newTokenPushTokenSaver(token)
            }
            val languageFetchingDeferred = async(dispatcherProvider.io) {
                newTokenLanguageFetcher()
            }
            val signedInFetchingDeferred = async(dispatcherProvider.io) {
                newTokenSignedInFetcher()
            }
            pushTokenSavingDeferred.await()
            val language = languageFetchingDeferred.await()
            applyPushSettings(token, language, signedInFetchingDeferred.await())
            // Published after the upload whatever its result, since sendTokenWriteSettings does
            // not report failure.
            eventMediator.publish(BooleanEvent("push_token", token))
        }
    }

    private suspend fun syncPushDataWhenNewToken() {
        val pushSettings = userSettings.getPushSettings()
        val token = getFirebaseToken()
        // An empty token comes from any failed, unsuccessful or cancelled Firebase fetch, and
        // nothing is sent in that case.
        if (token.isEmpty()) return
        val notificationsOn = pushSettings.isNewsNotificationsOn || pushSettings.isMatchEventsOn || pushSettings.isSocialNotificationsOn
        // The upload is skipped only when the current token is the saved one, it was synced and
        // notifications are on; any other combination resends.
        if (!(pushSettings.pushSent && notificationsOn && token == pushSettings.pushToken)) {
            sendTokenToServer(token)
            syncPushDataToServer(
                token = token,
                language = mainSettings.getLocaleCode(),
                isSignedIn = isSignedIn(),
            )
            eventMediator.publish(
                event = BooleanEvent(
                    key = "push_token",
                    value = token,
                ),
            )
        }
    }

    /** Stores a token that differs from the saved one, marking it as not sent yet. */
    private suspend fun sendTokenToServer(token: String) {
        if (token != userSettings.getPushToken()) newTokenPushTokenSaver(token)
    }

    /**
     * Only forwards to syncPushDataToServer, so the stored flags are sent, not values passed by
     * newTokenHandler.
     */
    private suspend fun applyPushSettings(token: String, language: String, isSignedIn: Boolean) =
        syncPushDataToServer(token, language, isSignedIn)

    /** Sends the stored notification flags for the token. */
    private suspend fun syncPushDataToServer(token: String, language: String, isSignedIn: Boolean) {
        val pushSettings = userSettings.getPushSettings()
        sendTokenWriteSettings(
            token, language, isSignedIn,
            newsOn = pushSettings.isNewsNotificationsOn,
            matchesOn = pushSettings.isMatchEventsOn,
            socialOn = pushSettings.isSocialNotificationsOn,
        )
    }

    /**
     * Uses the stored push token rather than fetching a fresh Firebase token. Disabling stores
     * news and match flags as false whether each request succeeds or fails.
     */
    private suspend fun toggleAllNotifications(enabled: Boolean) {
        val language = withContext(dispatcherProvider.io) { mainSettings.getLocaleCode() }
        sendTokenWriteSettings(userSettings.getPushToken(), language, isSignedIn(), enabled, enabled, enabled)
    }

    private suspend fun sendTokenWriteSettings(
        token: String,
        language: String,
        isSignedIn: Boolean,
        newsOn: Boolean,
        matchesOn: Boolean,
        socialOn: Boolean,
    ) = coroutineScope {
        // The three requests run one after another in this order, each with the same token and
        // language.
        val newsResult = repository.sendNewsSettings(token, language, newsOn)
        val matchesResult = repository.sendMatchesSettings(token, language, matchesOn, isSignedIn)
        val socialResult = repository.sendSocialSettings(token, language, socialOn, isSignedIn)
        // coroutineScope waits for this child, so sendTokenWriteSettings returns only after the
        // local writes finish.
        launch { writeSettings(newsResult, newsOn, matchesResult, matchesOn, socialResult) }
    }

    private suspend fun writeSettings(
        newsResult: Result2<*>,
        newsOn: Boolean,
        matchesResult: Result2<*>,
        matchesOn: Boolean,
        socialResult: Result2<Boolean>,
    ) {
        // A failed request stores the flag as off even when on was requested, so local state never
        // claims a setting the server rejected.
        when (newsResult) {
            is Result2.Success<*> -> userSettings.setNewsNotificationsOn(newsOn)
            is Result2.Error -> userSettings.setNewsNotificationsOn(false)
        }
        when (matchesResult) {
            is Result2.Success<*> -> userSettings.setMatchEventsNotificationsOn(matchesOn)
            is Result2.Error -> userSettings.setMatchEventsNotificationsOn(false)
        }
        // Social stores the Boolean returned by the request, not a requested flag like news and
        // matches; a failed social request stores social as disabled, whatever the error.
        socialResult
            .onSuccessSuspend { social -> userSettings.setSocialNotificationsOn(social) }
            .onErrorSuspend { userSettings.setSocialNotificationsOn(false) }
        // Any successful request marks the token as synced
        if (newsResult is Result2.Success<*> || matchesResult is Result2.Success<*> || socialResult is Result2.Success<*>) {
            // If all three requests failed, the token-synced flag is left unchanged.
            userSettings.setPushTokenSentToServer(true)
        }
    }

    /**
     * The continuation is typed String? because task.result may be null, and orEmpty turns that
     * into an empty string for the caller's check.
     */
    private suspend fun getFirebaseToken(): String = suspendCancellableCoroutine<String?> { continuation ->
        firebaseAppProvider.getFirebaseMessaging().token
            .addOnCompleteListener(FcmTokenCompleteListener(continuation))
            .addOnFailureListener(FcmTokenFailureListener(continuation))
            .addOnCanceledListener(FcmTokenCancelListener(continuation))
    }.orEmpty()

    /**
     * Only logs the exception; it does not rethrow or notify callers.
     */
    class PushSettingsExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.error(exception)
        }
    }

    /**
     * The complete listener fires for success, failure and cancellation alike, so the other
     * listeners can see an already-resumed continuation; the isActive checks keep it from being
     * resumed twice.
     */
    class FcmTokenCompleteListener(
        private val continuation: CancellableContinuation<String?>,
    ) : OnCompleteListener<String> {
        override fun onComplete(task: Task<String>) {
            if (continuation.isActive) {
                try {
                    if (task.isSuccessful) {
                        // Reading task.result is inside the try, so an exception from it is logged
                        // and resolved as an empty token instead of escaping the callback.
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
        /**
         * Logs every failure even when the complete listener has already resumed the continuation.
         */
        override fun onFailure(error: Exception) {
            Logger.error(error)
            if (continuation.isActive) continuation.resume("")
        }
    }

    class FcmTokenCancelListener(private val continuation: CancellableContinuation<String?>) : OnCanceledListener {
        /**
         * A cancelled Task yields an empty token, which makes syncPushDataWhenNewToken return
         * without sending.
         */
        override fun onCanceled() {
            if (continuation.isActive) continuation.resume("")
        }
    }
}
