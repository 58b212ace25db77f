/*
 * Forwards the given id to UserActions.loadUserInfo and returns its result without change.
 */
package com.valvorix.feature.feature_profile.domain.interactor.user

class UserByNameInteractorImpl(
    private val repository: UserActions
) : GetUserByNameInteractor {

    override suspend fun execute(
        userId: String
    ) = repository.loadUserInfo(userId)
}
