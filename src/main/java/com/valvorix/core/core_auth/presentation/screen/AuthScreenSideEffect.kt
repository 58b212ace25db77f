package com.valvorix.core.core_auth.presentation.screen

/**
 * One-off events of the auth screens (sign in, sign up, password reset).
 */
sealed class AuthScreenSideEffect {
    object AuthScreenLoadingEffect : AuthScreenSideEffect()

    object AuthScreenErrorEffect : AuthScreenSideEffect()

    object AuthScreenUserExistsEffect : AuthScreenSideEffect()

    object AuthScreenInfoEffect : AuthScreenSideEffect()

    object AuthScreenSuccessEffect : AuthScreenSideEffect()
}
