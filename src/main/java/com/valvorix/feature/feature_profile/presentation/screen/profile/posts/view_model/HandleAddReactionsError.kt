/*
 * Turns a failed add-reactions request into the posts screen's shared error signal.
 */
package com.valvorix.feature.feature_profile.presentation.screen.profile.posts.view_model

import com.valvorix.feature.feature_profile.presentation.screen.profile.posts.state.ProfilePostsSideEffect
import com.valvorix.feature.feature_profile.presentation.screen.profile.posts.state.ProfilePostsState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal suspend fun SimpleSyntax<ProfilePostsState, ProfilePostsSideEffect>.handleAddReactionsError() {
    // Only a one-off side effect is posted, and the state is left as it was.
    postSideEffect(ProfilePostsSideEffect.ShowError)
}
