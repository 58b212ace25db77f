package com.valvorix.feature.feature_profile.presentation.screen.profile.posts.view_model

import com.valvorix.feature.feature_profile.presentation.screen.profile.posts.state.ProfilePostsSideEffect
import com.valvorix.feature.feature_profile.presentation.screen.profile.posts.state.ProfilePostsState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

// The error itself is not passed on; the screen only learns that deleting failed.
suspend fun SimpleSyntax<ProfilePostsState, ProfilePostsSideEffect>.applyDeletePostError(throwable: Throwable) =
    postSideEffect(ProfilePostsSideEffect.DeletePostError)
