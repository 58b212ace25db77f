/*
 * Handles a failed temporary ban the same way as the other failures, by posting the generic error
 * event.
 */
package com.valvorix.feature.feature_profile.presentation.screen.profile.posts.view_model

import com.valvorix.feature.feature_profile.presentation.screen.profile.posts.state.ProfilePostsSideEffect
import com.valvorix.feature.feature_profile.presentation.screen.profile.posts.state.ProfilePostsState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal suspend fun SimpleSyntax<ProfilePostsState, ProfilePostsSideEffect>.handleTemporaryBanError() {
    // Only a side effect is emitted, and the current state stays as it is.
    postSideEffect(ProfilePostsSideEffect.ShowError)
}
