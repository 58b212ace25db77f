/*
 * Supplies a PlayerInjuriesInteractor by handing a CareerRepository from its provider to
 * CareerModule.provideLoadCareerHistoryInteractor. Construction only stores the module and the
 * provider. The repository is fetched again on every get call, and the module's result is checked
 * for null before it is returned.
 */
package com.valvorix.features.tags.feature_tag_career.di;

import com.valvorix.features.tags.feature_tag_career.domain.interactor.PlayerInjuriesInteractor;
import com.valvorix.features.tags.feature_tag_career.domain.repository.CareerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProvideLoadCareerHistoryInteractorFactory implements Factory {
    private final CareerModule module;
    private final Provider repositoryProvider;

    public ProvideLoadCareerHistoryInteractorFactory(
        CareerModule module,
        Provider repositoryProvider
    ) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static ProvideLoadCareerHistoryInteractorFactory create(
        CareerModule module,
        Provider repositoryProvider
    ) {
        return new ProvideLoadCareerHistoryInteractorFactory(module, repositoryProvider);
    }

    public static PlayerInjuriesInteractor provideLoadCareerHistoryInteractor(
        CareerModule module,
        CareerRepository repository
    ) {
        // A null from the module ends in a NullPointerException here, so callers never receive a
        // null interactor.
        return Preconditions.checkNotNullFromProvides(
            module.provideLoadCareerHistoryInteractor(repository));
    }

    @Override
    public PlayerInjuriesInteractor get() {
        // The raw provider's value is cast to CareerRepository, and another type fails here with a
        // ClassCastException.
        return provideLoadCareerHistoryInteractor(
            module,
            (CareerRepository) repositoryProvider.get()
        );
    }
}
