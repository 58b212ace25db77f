/*
 * Adapts VoteCoreModule.provideVoteInteractor to Dagger's Factory. It keeps providers for a
 * repository, user settings and dispatchers, and each get resolves all three before calling the
 * module. The static provideVoteInteractor makes the same module call for callers that already
 * hold the instances.
 */
package com.valvorix.features.feature_vote_core.di;

import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import com.valvorix.features.feature_vote_core.domain.interactor.VoteInteractor;
import com.valvorix.features.feature_vote_core.domain.repository.VoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class VoteInteractorFactory implements Factory {
    private final VoteCoreModule module;
    private final Provider repositoryProvider;
    private final Provider userSettingsProvider;
    private final Provider dispatchersProvider;

    public VoteInteractorFactory(VoteCoreModule module, Provider repositoryProvider, Provider userSettingsProvider, Provider dispatchersProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.userSettingsProvider = userSettingsProvider;
        this.dispatchersProvider = dispatchersProvider;
    }

    public static VoteInteractorFactory create(VoteCoreModule module, Provider repositoryProvider, Provider userSettingsProvider, Provider dispatchersProvider) {
        return new VoteInteractorFactory(module, repositoryProvider, userSettingsProvider, dispatchersProvider);
    }

    @Override
    public VoteInteractor get() {
        // Every call resolves fresh values from the three providers and makes a new interactor;
        // when caching is wanted it comes from wrapping this factory, as DaggerVoteCoreComponent does
        // with DoubleCheck.
        return provideVoteInteractor(this.module, (VoteRepository) this.repositoryProvider.get(), (UserDataLocalSource) this.userSettingsProvider.get(), (CoroutineDispatchers) this.dispatchersProvider.get());
    }

    public static VoteInteractor provideVoteInteractor(VoteCoreModule module, VoteRepository voteRepository, UserDataLocalSource userDataLocalSource, CoroutineDispatchers coroutineDispatchers) {
        // If the module method returns null, this throws a NullPointerException, so a null
        // interactor never reaches callers.
        return Preconditions.checkNotNullFromProvides(module.provideVoteInteractor(voteRepository, userDataLocalSource, coroutineDispatchers));
    }
}
