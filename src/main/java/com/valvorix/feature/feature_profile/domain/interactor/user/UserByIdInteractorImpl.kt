/*
 * Passes the given id straight to deleteUserOwnPost on UserActions and returns its result.
 */
package com.valvorix.feature.feature_profile.domain.interactor.user

class UserByIdInteractorImpl(
    private val repository: UserActions
) : GetUserByIdInteractor {

    override suspend fun execute(userId: String) =
        repository.deleteUserOwnPost(userId)
}
