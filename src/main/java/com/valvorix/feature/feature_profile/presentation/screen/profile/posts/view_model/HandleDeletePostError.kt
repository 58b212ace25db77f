/*
 * Turns a failed post deletion into the same generic error signal used by the screen's other
 * failures.
 */
package com.valvorix.feature.feature_profile.presentation.screen.profile.posts.view_model

import com.valvorix.feature.feature_profile.presentation.screen.profile.posts.state.ProfilePostsSideEffect
import com.valvorix.feature.feature_profile.presentation.screen.profile.posts.state.ProfilePostsState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal suspend fun SimpleSyntax<ProfilePostsState, ProfilePostsSideEffect>.handleDeletePostError() {
    // Nothing is reduced here, so the state is not touched and the UI only gets the ShowError
    // event.
    postSideEffect(ProfilePostsSideEffect.ShowError)
}
