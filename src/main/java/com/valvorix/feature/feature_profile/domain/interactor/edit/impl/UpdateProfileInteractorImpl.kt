/*
 * Implements SaveProfileInteractor by passing the whole UserInfoModel to UserActions.editProfile
 * and returning its result. No validation or field changes happen here.
 */
package com.valvorix.feature.feature_profile.domain.interactor.edit.impl

import com.valvorix.common.common_models.domain.user.UserInfoModel
import com.valvorix.feature.feature_profile.domain.interactor.edit.SaveProfileInteractor
import com.valvorix.feature.feature_profile.domain.interactor.user.UserActions

class UpdateProfileInteractorImpl(
    private val profileRepository: UserActions,
) : SaveProfileInteractor {
    /**
     * The model is handed over as received, so editProfile decides which fields are saved.
     */
    override suspend fun execute(userInfo: UserInfoModel) =
        profileRepository.editProfile(userInfo)
}
