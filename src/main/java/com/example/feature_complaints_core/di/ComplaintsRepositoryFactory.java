/*
 * Builds a ComplaintsRepository from the network source by way of
 * ComplaintsModule.provideRepository. The factory stores the module and a single provider. Each
 * get asks that provider for a PostVoteSource and calls the static provideRepository, so a new
 * repository is requested from the module every time.
 */
package com.example.feature_complaints_core.di;

import com.example.feature_complaints_core.domain.repository.ComplaintsRepository;
import com.valvorix.core.core_network.source.PostVoteSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ComplaintsRepositoryFactory implements Factory {
    private final ComplaintsModule module;

    private final Provider networkSourceProvider;

    public ComplaintsRepositoryFactory(ComplaintsModule module, Provider networkSourceProvider) {
        this.module = module;
        this.networkSourceProvider = networkSourceProvider;
    }

    public static ComplaintsRepository provideRepository(ComplaintsModule instance,
            PostVoteSource networkSource) {
        return Preconditions.checkNotNullFromProvides(instance.provideRepository(networkSource));
    }

    public static ComplaintsRepositoryFactory create(ComplaintsModule module,
            Provider networkSourceProvider) {
        return new ComplaintsRepositoryFactory(module, networkSourceProvider);
    }

    @Override
    public ComplaintsRepository get() {
        // The cast assumes networkSourceProvider yields a PostVoteSource; any other type fails
        // here with ClassCastException.
        return provideRepository(this.module, (PostVoteSource)this.networkSourceProvider.get());
    }
}
