/*
 * Handles a failed avatar upload. It tells the UI about the failure, resets the avatar URL to the
 * one held in state, and ends loading.
 */
package com.valvorix.feature.feature_profile.presentation.screen.edit.view_model

import com.valvorix.feature.feature_profile.presentation.screen.edit.state.UserEditSideEffect
import com.valvorix.feature.feature_profile.presentation.screen.edit.state.UserEditViewState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * The throwable is not inspected, so every upload failure takes the same path.
 */
internal suspend fun SimpleSyntax<UserEditViewState, UserEditSideEffect>.handleAvatarUploadError(e: Throwable) {
    // If state has no userModel, the URL sent in the next side effect is empty.
    postSideEffect(UserEditSideEffect.AvatarUploadFailed)
    // Restore the avatar that was shown before the failed upload
    postSideEffect(UserEditSideEffect.AvatarUrlChanged(state.userModel?.avatarUrl.orEmpty()))
    // Only isLoading changes, and the rest of the view state, including userModel, is kept.
    reduce { state.copy(isLoading = false) }
}
