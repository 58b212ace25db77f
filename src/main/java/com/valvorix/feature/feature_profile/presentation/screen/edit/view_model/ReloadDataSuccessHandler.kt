/*
 * Handles a successful reload of profile data: the loaded user and list are folded into state by
 * the reducer, then two side effects push out the resulting profile data and the selected
 * country's name.
 */
package com.valvorix.feature.feature_profile.presentation.screen.edit.view_model

import com.valvorix.common.common_models.domain.user.UserInfoModel
import com.valvorix.feature.feature_profile.presentation.screen.edit.model.ProfileEditCountry
import com.valvorix.feature.feature_profile.presentation.screen.edit.state.ProfileEditIntent
import com.valvorix.feature.feature_profile.presentation.screen.edit.state.ProfileEditState
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal class ReloadDataSuccessHandler(
    private val model: ProfileEditViewModel,
    private val intent: SimpleSyntax<ProfileEditState, ProfileEditIntent>,
) {

    suspend operator fun invoke(data: Pair<UserInfoModel, List<*>>) {
        intent.reduce { reduceReloadedData(model, data, this) }
        // intent.state is read after the reduce, so the posted values come from the state the
        // reducer just built, not the one from before the reload.
        intent.postSideEffect(ProfileEditIntent.SetProfileData(intent.state.profileData))
        val selectedCountry: ProfileEditCountry? = intent.state.selectedCountry
        // SetText is posted even when no country is selected, with empty text in place of a name.
        intent.postSideEffect(ProfileEditIntent.SetText(selectedCountry?.name ?: ""))
    }

    private fun reduceReloadedData(
        model: ProfileEditViewModel,
        data: Pair<UserInfoModel, List<*>>,
        context: SimpleContext<ProfileEditState>,
    ): ProfileEditState {
        return model.stateReducer.onDataLoaded(context.state, data.first, data.second)
    }

}
