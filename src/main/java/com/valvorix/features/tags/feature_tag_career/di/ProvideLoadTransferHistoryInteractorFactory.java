/*
 * Supplies a PlayerPositionsInteractor by handing a CareerRepository from its provider to
 * CareerModule.provideLoadTransferHistoryInteractor. Construction only stores the module and the
 * provider. The repository is fetched on each get call, and the module's result must be non-null
 * or the call fails.
 */
package com.valvorix.features.tags.feature_tag_career.di;

import com.valvorix.features.tags.feature_tag_career.domain.interactor.PlayerPositionsInteractor;
import com.valvorix.features.tags.feature_tag_career.domain.repository.CareerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProvideLoadTransferHistoryInteractorFactory implements Factory {
    private final CareerModule module;
    private final Provider repositoryProvider;

    public ProvideLoadTransferHistoryInteractorFactory(
        CareerModule module,
        Provider repositoryProvider
    ) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static ProvideLoadTransferHistoryInteractorFactory create(
        CareerModule module,
        Provider repositoryProvider
    ) {
        return new ProvideLoadTransferHistoryInteractorFactory(module, repositoryProvider);
    }

    public static PlayerPositionsInteractor provideLoadTransferHistoryInteractor(
        CareerModule module,
        CareerRepository repository
    ) {
        // Throws NullPointerException when the module returns null, so a null interactor never
        // reaches the caller.
        return Preconditions.checkNotNullFromProvides(
            module.provideLoadTransferHistoryInteractor(repository));
    }

    @Override
    public PlayerPositionsInteractor get() {
        // The cast to CareerRepository fails with a ClassCastException if the provider is bound to
        // another type.
        return provideLoadTransferHistoryInteractor(
            module,
            (CareerRepository) repositoryProvider.get()
        );
    }
}
