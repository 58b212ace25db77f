package com.valvorix.core.core_auth.di

import com.valvorix.common.common_utils.auth.notification.AuthNotificationController
import com.valvorix.core.core_auth.data.facebook.FacebookAuthSource
import com.valvorix.core.core_auth.domain.interactor.auth.AuthInteractor
import com.valvorix.core.core_auth.domain.interactor.auth.EmailSignInInteractor
import com.valvorix.core.core_auth.presentation.google.GoogleSignInHandler

/**
 * What the auth component gives the rest of the app (read by common_main and onboarding).
 */
interface AuthApi {
    val authInteractor: AuthInteractor

    val emailSignInInteractor: EmailSignInInteractor

    val authNotificationController: AuthNotificationController

    val googleSignInHandler: GoogleSignInHandler

    val facebookAuthSource: FacebookAuthSource
}
