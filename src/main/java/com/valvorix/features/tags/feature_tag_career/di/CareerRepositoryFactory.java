/*
 * Dagger factory that builds a CareerRepository by calling CareerModule.provideRepository with a
 * TeamSource and a ResultHandler. get() resolves both providers and goes through the static
 * provideRepository, which throws NullPointerException when the module returns null. Nothing is
 * cached here, so every get() calls the module again.
 */
package com.valvorix.features.tags.feature_tag_career.di;

import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.core_network.source.TeamSource;
import com.valvorix.features.tags.feature_tag_career.domain.repository.CareerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CareerRepositoryFactory implements Factory<CareerRepository> {
    private final CareerModule module;

    private final Provider<TeamSource> networkSource;

    private final Provider<ResultHandler> resultHandler;

    public CareerRepositoryFactory(
            CareerModule module,
            Provider<TeamSource> networkSource,
            Provider<ResultHandler> resultHandler) {
        this.module = module;
        this.networkSource = networkSource;
        this.resultHandler = resultHandler;
    }

    @Override
    public CareerRepository get() {
        // Looks up the network source before the result handler on each call.
        return provideRepository(module, this.networkSource.get(), this.resultHandler.get());
    }

    public static CareerRepository provideRepository(
            CareerModule module, TeamSource networkSource, ResultHandler resultHandler) {
        return Preconditions.checkNotNullFromProvides(module.provideRepository(networkSource, resultHandler));
    }

    /**
     * Same as the constructor; used by TagCareerComponent when wiring the graph.
     */
    public static CareerRepositoryFactory create(CareerModule module,
            Provider<TeamSource> networkSource, Provider<ResultHandler> resultHandler) {
        return new CareerRepositoryFactory(module, networkSource, resultHandler);
    }
}
