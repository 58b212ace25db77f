/*
 * Opens sign-in with the back stack kept when the user id is empty, and the main screen for any
 * other id.
 */
package com.valvorix.features.clubs.club_matches.presentation.screen.view_model

internal suspend fun ClubMatchesViewModel.onNotificationsClick(currentUserIdState: String) {
    if (currentUserIdState.isEmpty()) {
        navigator.showProfileSignInScreen(clearBackStack = false)
    } else {
        navigator.showMainScreen()
    }
}
