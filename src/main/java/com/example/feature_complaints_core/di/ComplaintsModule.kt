/*
 * Builds the complaints objects by hand: a repository over PostVoteSource, and an interactor that
 * combines a ComplaintsRepository with the coroutine dispatchers and the stored user data.
 */
package com.example.feature_complaints_core.di

import com.example.feature_complaints_core.data.repository.ComplaintsRepositoryImpl
import com.example.feature_complaints_core.domain.interactor.ComplaintsInteractor
import com.example.feature_complaints_core.domain.interactor.ComplaintsInteractorImpl
import com.example.feature_complaints_core.domain.repository.ComplaintsRepository
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.core.core_network.source.PostVoteSource
import com.valvorix.core.core_settings.data.user.UserDataLocalSource

class ComplaintsModule {
    fun provideRepository(networkSource: PostVoteSource): ComplaintsRepository =
        ComplaintsRepositoryImpl(networkSource)

    /**
     * The dispatchers give the io context that the interactor switches to, and the user source
     * supplies the id it checks before sending.
     */
    fun provideInteractor(
        repository: ComplaintsRepository,
        dispatchers: CoroutineDispatchers,
        userSettings: UserDataLocalSource,
    ): ComplaintsInteractor = ComplaintsInteractorImpl(repository, dispatchers, userSettings)
}
