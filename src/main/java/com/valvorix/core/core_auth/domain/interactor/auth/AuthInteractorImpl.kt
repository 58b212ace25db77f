/*
 * Coordinates sign-in, sign-up and sign-out by passing credentials to a Firebase source and an
 * auth repository. Every result that carries an AuthResponse then goes through one shared handler.
 * On success, that handler wipes WebView storage and cookies, stores the returned id, name, avatar
 * and token, starts a background premium grant, enables notifications and publishes the token as
 * an event. Logout undoes this: it stores empty user fields, clears web data, signs out of
 * Firebase and Facebook, disables notifications and publishes an empty token. Most public methods
 * switch to the background dispatcher before their calls.
 */
package com.valvorix.core.core_auth.domain.interactor.auth

import android.webkit.CookieManager
import android.webkit.WebStorage
import com.facebook.login.LoginManager
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionProfileIdInteractor
import com.valvorix.common.common_bl.user.domain.AddPremiumForCurrentUserInteractor
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.errors.EmptyServerDataException
import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_utils.auth.notification.AuthNotificationController
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.coroutines.MainDispatchers
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.core.core_auth.data.firebase.FirebaseAuthSource
import com.valvorix.core.core_auth.domain.repository.AuthRepository
import com.valvorix.core.core_network.models.AuthResponse
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The io scope from appScopeProvider outlives individual calls and is used only for the premium
 * grant, while dispatcherProvider supplies the background and main dispatchers for per-call work.
 */
internal class AuthInteractorImpl(
    private val userDataLocalSource: UserDataLocalSource,
    private val authRepository: AuthRepository,
    private val authorizedStatusInteractor: AuthNotificationController,
    private val firebaseAuthServices: FirebaseAuthSource,
    private val dispatcherProvider: CoroutineDispatchers,
    private val getSubscriptionProfileIdInteractor: GetSubscriptionProfileIdInteractor,
    private val addPremiumForCurrentUserInteractor: AddPremiumForCurrentUserInteractor,
    private val appScopeProvider: MainDispatchers,
    private val eventMediator: EventMediator,
) : AuthInteractor {

    /**
     * Launches on the app-wide io scope rather than the caller's, so the auth call returns without
     * waiting. The grant runs only inside onSuccessSuspend, with the looked-up profile id.
     */
    private fun addPremiumForCurrentUserAsync() {
        appScopeProvider.io.launch {
            getSubscriptionProfileIdInteractor.execute()
                .onSuccessSuspend { subscriptionProfileId ->
                    addPremiumForCurrentUserInteractor.execute(subscriptionProfileId)
                }
        }
    }

    /**
     * WebStorage and CookieManager are touched on the main dispatcher. The cookie removal
     * callbacks are empty, so this does not wait for removal to be reported.
     */
    private suspend fun clearWebData() = withContext(context = dispatcherProvider.main) {
        WebStorage.getInstance().deleteAllData()
        CookieManager.getInstance().removeAllCookies {}
        CookieManager.getInstance().removeSessionCookies {}
    }

    /**
     * Errors are only logged here, and the caller still gets the same Result2 back from the public
     * method.
     */
    private suspend fun handleAuthResult(result: Result2<AuthResponse>) {
        when (result) {
            is Result2.Error -> Logger.log(result.error)
            is Result2.Success -> {
                val authData = result.data
                // Web data is cleared before the new user is stored, so WebView content from an
                // earlier session does not carry over to this account.
                clearWebData()
                userDataLocalSource.setUserData(
                    id = authData.userId,
                    name = authData.name,
                    logo = authData.avatar,
                    token = authData.token,
                )
                addPremiumForCurrentUserAsync()
                authorizedStatusInteractor.setNotificationsEnabled(true)
                publishAuthToken(authData.token)
            }
        }
    }

    /**
     * Despite the event type, the payload is the token string. An empty string is what logout
     * publishes.
     */
    private suspend fun publishAuthToken(token: String) {
        BooleanEvent("auth_token", token).also { event -> eventMediator.publish(event) }
    }

    override suspend fun googleAuth(idToken: String): Result2<AuthResponse> {
        // The Google ID token goes to repository.signIn, and the Facebook token below goes to
        // signUp. Both share handleAuthResult and return the result unchanged.
        return withContext(dispatcherProvider.background) {
            val answer = authRepository.signIn(authToken = idToken)
            handleAuthResult(answer)
            answer
        }
    }

    override suspend fun facebookAuth(authToken: String): Result2<AuthResponse> {
        return withContext(dispatcherProvider.background) {
            val answer = authRepository.signUp(authToken = authToken)
            handleAuthResult(answer)
            answer
        }
    }

    override suspend fun resetPassword(email: String): Result2<Unit> {
        return withContext(dispatcherProvider.background) {
            firebaseAuthServices.signInWithToken(email = email)
        }
    }

    override suspend fun verifyEmail(code: String) {
        firebaseAuthServices.signInWithCode(code = code)
    }

    override suspend fun isAuthorized(): Boolean {
        // Signed in means a non-empty stored token. Logout writes an empty token, so this reads
        // false afterwards.
        return (userDataLocalSource.getUserToken().isNotEmpty())
    }

    override suspend fun signUpByLoginPass(email: String, password: String): Result2<AuthResponse> {
        return withContext(context = dispatcherProvider.background) {
            val answer = firebaseAuthServices.signInWithEmail(email = email, password = password)
            // A successful Firebase reply with empty data becomes EmptyServerDataException instead
            // of reaching the repository. A Firebase error is rewrapped with the same cause, so
            // the handler logs it.
            val result = when (answer) {
                is Result2.Success -> {
                    if (answer.data.isNotEmpty()) {
                        authRepository.verifyEmail(data = answer.data)
                    } else {
                        Result2.Error(EmptyServerDataException("signUpByLoginPass"))
                    }
                }

                is Result2.Error -> Result2.Error(answer.error)
            }
            handleAuthResult(result)
            result
        }
    }

    override suspend fun signInByLoginPass(email: String, password: String): Result2<AuthResponse> {
        return withContext(context = dispatcherProvider.background) {
            val tokenAnswer = firebaseAuthServices.signUpWithEmail(email = email, password = password)
            // A null or empty value from the Firebase call falls back to repository.changePassword
            // with the raw email and password. Any other value is passed to verifyEmail.
            val result = when {
                tokenAnswer.isNullOrEmpty() -> authRepository.changePassword(
                    email = email,
                    password = password,
                )

                else -> authRepository.verifyEmail(data = tokenAnswer)
            }
            handleAuthResult(result)
            result
        }
    }

    override suspend fun signInAfterUserEmailVerified(): Result2<AuthResponse> {
        // Unlike the other sign-in paths, this runs on the caller's dispatcher. The value returned
        // by the Firebase source's signOut is what gets verified, and a null or empty value
        // becomes EmptyServerDataException.
        val tokenAnswer = firebaseAuthServices.signOut()
        val result = when {
            tokenAnswer.isNullOrEmpty() -> Result2.Error(EmptyServerDataException("signInAfterUserEmailVerified"))
            else -> authRepository.verifyEmail(data = tokenAnswer)
        }
        handleAuthResult(result)
        return result
    }

    override suspend fun logout() {
        withContext(context = dispatcherProvider.background) {
            // Arguments are id, name, logo and token in that order, all reset to empty.
            userDataLocalSource.setUserData("", "", "", "")
            clearWebData()
            Firebase.auth.signOut()
            LoginManager.getInstance().logOut()
            authorizedStatusInteractor.setNotificationsEnabled(false)
            // Published last, so subscribers see the empty token only after local data, web data,
            // sessions and notifications are already cleared.
            publishAuthToken("")
        }
    }
}
