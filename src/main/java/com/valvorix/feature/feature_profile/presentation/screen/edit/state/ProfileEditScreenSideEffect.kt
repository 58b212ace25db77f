package com.valvorix.feature.feature_profile.presentation.screen.edit.state

import com.valvorix.feature.feature_profile.presentation.screen.edit.model.ProfileUserModel

/** One-off events of the edit screen. */
sealed interface ProfileEditScreenSideEffect {
    data class SetError(val message: String) : ProfileEditScreenSideEffect

    data object ProfileSaved : ProfileEditScreenSideEffect

    data object PhotoError : ProfileEditScreenSideEffect

    data object ConfirmDiscard : ProfileEditScreenSideEffect

    /** The chosen country's name for the country field. */
    data class SetText(val text: String) : ProfileEditScreenSideEffect

    /** The loaded profile, to fill the text fields once. */
    data class SetProfileData(val user: ProfileUserModel?) : ProfileEditScreenSideEffect

    data class SetAvatar(val avatar: String) : ProfileEditScreenSideEffect
}
