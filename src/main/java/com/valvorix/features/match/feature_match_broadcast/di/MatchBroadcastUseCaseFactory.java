/*
 * Turns a BroadcastStreamRepository into the BroadcastRepository the view model takes, through the
 * module's provideMatchBroadcastUseCase. In the component its input comes from
 * MatchRepositoryFactory, so each get() here also builds a new stream repository from the network
 * source and result handler.
 */
package com.valvorix.features.match.feature_match_broadcast.di;

import com.valvorix.features.match.feature_match_broadcast.domain.BroadcastRepository;
import com.valvorix.features.match.feature_match_broadcast.domain.BroadcastStreamRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MatchBroadcastUseCaseFactory implements Factory<BroadcastRepository> {

    private final FeatureMatchBroadcastModule module;

    private final Provider<BroadcastStreamRepository> repository;

    public MatchBroadcastUseCaseFactory(FeatureMatchBroadcastModule module, Provider<BroadcastStreamRepository> repository) {
        this.module = module;
        this.repository = repository;
    }

    public static MatchBroadcastUseCaseFactory create(FeatureMatchBroadcastModule module, Provider<BroadcastStreamRepository> repository) {
        return new MatchBroadcastUseCaseFactory(module, repository);
    }

    public static BroadcastRepository provideUseCase(FeatureMatchBroadcastModule instance, BroadcastStreamRepository repository) {
        // checkNotNullFromProvides turns a null from the module into an immediate
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideMatchBroadcastUseCase(repository));
    }


    @Override
    public BroadcastRepository get() {
        return provideUseCase(module, repository.get());
    }
}
