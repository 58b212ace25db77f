/*
 * Implements GetEditableProfileInteractor by returning the result of UserActions.loadUploadUrl. It
 * takes no input and adds no logic of its own.
 */
package com.valvorix.feature.feature_profile.domain.interactor.edit.impl

import com.valvorix.feature.feature_profile.domain.interactor.edit.GetEditableProfileInteractor
import com.valvorix.feature.feature_profile.domain.interactor.user.UserActions

class EditProfileInteractorImpl(
    private val repository: UserActions,
) : GetEditableProfileInteractor {

    override suspend fun execute() =
        repository.loadUploadUrl()
}
