/*
 * Adapts VoteCoreModule.provideVoteRepository to Dagger's Factory: get pulls a VoteResultSource
 * from the stored provider and passes it to the module, returning a new repository on each call.
 */
package com.valvorix.features.feature_vote_core.di;

import com.valvorix.core.core_network.source.VoteResultSource;
import com.valvorix.features.feature_vote_core.domain.repository.VoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class VoteRepositoryFactory implements Factory {
    private final VoteCoreModule module;
    private final Provider networkSourceProvider;

    public VoteRepositoryFactory(VoteCoreModule module, Provider networkSourceProvider) {
        this.module = module;
        this.networkSourceProvider = networkSourceProvider;
    }

    public static VoteRepositoryFactory create(VoteCoreModule module, Provider networkSourceProvider) {
        return new VoteRepositoryFactory(module, networkSourceProvider);
    }

    @Override
    public VoteRepository get() {
        // Nothing is cached here; each get resolves the source again.
        return provideVoteRepository(this.module, (VoteResultSource) this.networkSourceProvider.get());
    }

    public static VoteRepository provideVoteRepository(VoteCoreModule module, VoteResultSource voteResultSource) {
        // Throws a NullPointerException if the module returns null, so get never yields a null
        // repository.
        return Preconditions.checkNotNullFromProvides(module.provideVoteRepository(voteResultSource));
    }
}
