/*
 * Handles a user saved from the edit screen: the user is marked as the current user, announced
 * through the profile update notification interactor and folded into state by the reducer, and
 * then a ProfileSaved side effect is posted.
 */
package com.valvorix.feature.feature_profile.presentation.screen.edit.view_model

import com.valvorix.common.common_models.domain.user.UserInfoModel
import com.valvorix.common.common_models.domain.user.UserType
import com.valvorix.feature.feature_profile.presentation.screen.edit.state.ProfileEditIntent
import com.valvorix.feature.feature_profile.presentation.screen.edit.state.ProfileEditState
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal class UpdateUserHandler(
    private val model: ProfileEditViewModel,
    private val intent: SimpleSyntax<ProfileEditState, ProfileEditIntent>,
) {

    suspend operator fun invoke(updatedUser: UserInfoModel) {
        // The notification and the reducer both receive this CURRENT_USER copy, while the
        // passed-in object stays unchanged.
        val user = updatedUser.copy(userType = UserType.CURRENT_USER)
        model.profileUpdatedNotificationInteractor.notifyProfileUpdated(user = user)
        intent.reduce { reduceUpdatedUser(model, user, this) }
        intent.postSideEffect(ProfileEditIntent.ProfileSaved)
    }

    private fun reduceUpdatedUser(
        model: ProfileEditViewModel,
        user: UserInfoModel,
        context: SimpleContext<ProfileEditState>,
    ): ProfileEditState {
        return model.stateReducer.onUserUpdated(context.state, user)
    }

}
