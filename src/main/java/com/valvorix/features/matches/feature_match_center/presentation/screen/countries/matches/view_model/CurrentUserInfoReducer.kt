/*
 * Copies a UserInfoModel into the screen state by delegating to the view model's state reducer
 * inside the Orbit intent scope.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.countries.matches.view_model

import com.valvorix.common.common_models.domain.user.UserInfoModel
import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.matches.state.MatchesByCountryScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Reduces the current [UserInfoModel] into the state.
 */
internal class CurrentUserInfoReducer(
    private val intent: SimpleSyntax<MatchesByCountryScreenState, *>,
    private val model: MatchesByCountryViewModel,
) {

    suspend operator fun invoke(user: UserInfoModel) {
        // The returned state replaces the whole container state, so updateUser must carry over any
        // fields it does not change.
        intent.reduce { model.stateReducer.updateUser(state, user) }
    }
}
