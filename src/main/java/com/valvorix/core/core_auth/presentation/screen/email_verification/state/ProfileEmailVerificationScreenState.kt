/*
 * Screen state for the verification countdown, including its length in milliseconds and display
 * text.
 */
package com.valvorix.core.core_auth.presentation.screen.email_verification.state

data class ProfileEmailVerificationScreenState(
    val loading: Boolean = false,
    val error: Throwable? = null,
    val timerMillis: Int = 120000,
    val launchTime: Long = System.currentTimeMillis(),
    val timeLeft: String = ""
)
