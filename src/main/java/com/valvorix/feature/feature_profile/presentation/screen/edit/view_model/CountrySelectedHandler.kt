/*
 * Applies a country the user picked on the edit screen: the current state and the country go to
 * the view model's state reducer, and the country's name is then posted as a SetText side effect.
 */
package com.valvorix.feature.feature_profile.presentation.screen.edit.view_model

import com.valvorix.feature.feature_profile.presentation.screen.edit.model.ProfileEditCountryItem
import com.valvorix.feature.feature_profile.presentation.screen.edit.state.ProfileEditIntent
import com.valvorix.feature.feature_profile.presentation.screen.edit.state.ProfileEditState
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal class CountrySelectedHandler(
    private val model: ProfileEditViewModel,
    private val country: ProfileEditCountryItem,
) {

    suspend operator fun invoke(syntax: SimpleSyntax<ProfileEditState, ProfileEditIntent>) {
        // The selection is ignored while this state flag is set
        if (syntax.state.isLoading) return
        syntax.reduce { reduceCountrySelected(model, country, this) }
        // Posted only after the reduce, so the text side effect follows a state that already holds
        // the selection; on the early return neither the state nor the text changes.
        syntax.postSideEffect(ProfileEditIntent.SetText(country.name))
    }

    private fun reduceCountrySelected(
        model: ProfileEditViewModel,
        country: ProfileEditCountryItem,
        context: SimpleContext<ProfileEditState>,
    ): ProfileEditState {
        return model.stateReducer.onCountrySelected(context.state, country)
    }

}
