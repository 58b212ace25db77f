/*
 * Handles a failed permanent ban by emitting the generic ShowError side effect from within an
 * Orbit intent.
 */
package com.valvorix.feature.feature_profile.presentation.screen.profile.posts.view_model

import com.valvorix.feature.feature_profile.presentation.screen.profile.posts.state.ProfilePostsSideEffect
import com.valvorix.feature.feature_profile.presentation.screen.profile.posts.state.ProfilePostsState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal suspend fun SimpleSyntax<ProfilePostsState, ProfilePostsSideEffect>.handlePermanentBanError() {
    // The same ShowError is posted for every failure handled in this package, so failures cannot
    // be told apart at the UI.
    postSideEffect(ProfilePostsSideEffect.ShowError)
}
