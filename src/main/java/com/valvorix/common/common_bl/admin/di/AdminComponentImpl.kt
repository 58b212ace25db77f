/*
 * Builds the moderation interactors from one AdminRepositoryImpl, made from AdminApi's network
 * source and result handler. Every accessor returns a new interactor around that same repository.
 * The companion guards creation with double-checked locking, so concurrent first calls still make
 * only one component.
 */
package com.valvorix.common.common_bl.admin.di

import com.valvorix.common.common_bl.admin.data.AdminRepositoryImpl
import com.valvorix.common.common_bl.admin.domain.AddReactionsToContentInteractor
import com.valvorix.common.common_bl.admin.domain.AddReactionsToContentInteractorImpl
import com.valvorix.common.common_bl.admin.domain.DeleteUserCommentInteractor
import com.valvorix.common.common_bl.admin.domain.DeleteUserCommentInteractorImpl
import com.valvorix.common.common_bl.admin.domain.DeleteUserPostInteractor
import com.valvorix.common.common_bl.admin.domain.DeleteUserPostInteractorImpl
import com.valvorix.common.common_bl.admin.domain.PermanentlyBanUserInteractor
import com.valvorix.common.common_bl.admin.domain.PermanentlyBanUserInteractorImpl
import com.valvorix.common.common_bl.admin.domain.TemporaryBanUserInteractor
import com.valvorix.common.common_bl.admin.domain.TemporaryBanUserInteractorImpl

/** One admin component for the process; later create calls return it and ignore their dependencies. */
class AdminComponentImpl private constructor(dependencies: AdminApi) : AdminComponent {

    /**
     * Built once with the component; every interactor below shares it.
     */
    private val repository = AdminRepositoryImpl(dependencies.getAdminNetworkSource(), dependencies.getResultHandler())

    /**
     * Nothing is cached, so each call gives a new wrapper that holds only the repository.
     */
    override fun temporaryBanUserInteractor(): TemporaryBanUserInteractor = TemporaryBanUserInteractorImpl(repository)
    override fun permanentlyBanUserInteractor(): PermanentlyBanUserInteractor = PermanentlyBanUserInteractorImpl(repository)
    override fun deleteUserPostInteractor(): DeleteUserPostInteractor = DeleteUserPostInteractorImpl(repository)
    override fun deleteUserCommentInteractor(): DeleteUserCommentInteractor = DeleteUserCommentInteractorImpl(repository)
    override fun addReactionsToContentInteractor(): AddReactionsToContentInteractor = AddReactionsToContentInteractorImpl(repository)

    companion object {
        // Volatile, so a thread that reads instance outside the lock sees a fully published
        // component.
        @Volatile
        private var instance: AdminComponent? = null

        fun create(dependencies: AdminApi): AdminComponent =
            instance ?: synchronized(AdminComponentImpl::class.java) {
                // Rechecked under the lock, so when two threads both saw null on entry, only one
                // builds a component and the other returns it.
                instance ?: AdminComponentImpl(dependencies).also { instance = it }
            }
    }
}
