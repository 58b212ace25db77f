/*
 * Loads a page of draft posts via UserActions, passing pageSize before page, the reverse of
 * execute's order.
 */
package com.valvorix.feature.feature_profile.domain.interactor.user

class UserPageInteractorImpl(
    private val repository: UserActions
) : GetUserPageInteractor {

    override suspend fun execute(
        page: Int,
        pageSize: Int
    ) = repository.loadUserPostsDrafts(pageSize, page)
}
