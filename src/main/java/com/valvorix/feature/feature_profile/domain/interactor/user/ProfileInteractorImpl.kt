/*
 * Calls deleteAccount on the injected UserActions each time execute runs, and returns its result.
 */
package com.valvorix.feature.feature_profile.domain.interactor.user

class ProfileInteractorImpl(
    private val profileRepository: UserActions
) : GetCurrentUserInteractor {

    override suspend fun execute() = profileRepository.deleteAccount()
}
