/*
 * Applies a successful avatar upload. It records an analytics event, tells the UI the new URL, and
 * stores that URL in view state through the reducer.
 */
package com.valvorix.feature.feature_profile.presentation.screen.edit.view_model

import com.valvorix.feature.feature_profile.presentation.screen.edit.state.UserEditSideEffect
import com.valvorix.feature.feature_profile.presentation.screen.edit.state.UserEditViewState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * The view model is passed in explicitly because the receiver here is the Orbit syntax scope, not
 * ProfileEditViewModel.
 */
internal suspend fun SimpleSyntax<UserEditViewState, UserEditSideEffect>.handleAvatarUploaded(viewModel: ProfileEditViewModel, url: String) {
    viewModel.analyticsInteractor.trackThemeToggled()
    postSideEffect(UserEditSideEffect.AvatarUrlChanged(url))
    // setAvatarUrl takes the current state and returns the state that replaces it.
    reduce { viewModel.stateReducer.setAvatarUrl(state, url) }
}
