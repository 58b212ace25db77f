/*
 * Supplies the vote repository and interactor; DaggerVoteCoreComponent passes this module to its
 * factories, which call these two methods.
 */
package com.valvorix.features.feature_vote_core.di

import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.core.core_network.source.VoteResultSource
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import com.valvorix.features.feature_vote_core.data.repository.VoteRepositoryImpl
import com.valvorix.features.feature_vote_core.domain.interactor.VoteInteractor
import com.valvorix.features.feature_vote_core.domain.interactor.VoteInteractorImpl
import com.valvorix.features.feature_vote_core.domain.repository.VoteRepository

class VoteCoreModule {
    fun provideVoteRepository(voteNetworkSource: VoteResultSource): VoteRepository =
        VoteRepositoryImpl(voteNetworkSource)

    /**
     * Each call builds a new interactor; DaggerVoteCoreComponent caches the first one with
     * DoubleCheck, so the repository feeding it is built once as well.
     */
    fun provideVoteInteractor(
        voteRepository: VoteRepository,
        userDataLocalSource: UserDataLocalSource,
        dispatchers: CoroutineDispatchers,
    ): VoteInteractor = VoteInteractorImpl(voteRepository, userDataLocalSource, dispatchers)
}
