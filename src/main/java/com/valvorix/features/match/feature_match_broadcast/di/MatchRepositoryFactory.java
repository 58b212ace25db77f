/*
 * Builds the BroadcastStreamRepository from an ArticleSource and a ResultHandler through the
 * module's provideMatchBroadcastRepository. Both inputs are fetched from their providers on every
 * get(), network first and then result handler. The component passes the result on to
 * MatchBroadcastUseCaseFactory.
 */
package com.valvorix.features.match.feature_match_broadcast.di;

import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.core_network.source.ArticleSource;
import com.valvorix.features.match.feature_match_broadcast.domain.BroadcastStreamRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MatchRepositoryFactory implements Factory<BroadcastStreamRepository> {
    private final FeatureMatchBroadcastModule module;

    private final Provider<ArticleSource> network;

    private final Provider<ResultHandler> resultHandler;

    public MatchRepositoryFactory(FeatureMatchBroadcastModule module, Provider<ArticleSource> network, Provider<ResultHandler> resultHandler) {
        this.module = module;
        this.network = network;
        this.resultHandler = resultHandler;
    }

    public static MatchRepositoryFactory create(FeatureMatchBroadcastModule module, Provider<ArticleSource> network, Provider<ResultHandler> resultHandler) {
        return new MatchRepositoryFactory(module, network, resultHandler);
    }

    public static BroadcastStreamRepository provideRepository(FeatureMatchBroadcastModule instance, ArticleSource network, ResultHandler resultHandler) {
        // If the module returns null, checkNotNullFromProvides throws NullPointerException instead
        // of passing null to the use case factory.
        return Preconditions.checkNotNullFromProvides(instance.provideMatchBroadcastRepository(network, resultHandler));
    }

    @Override
    public BroadcastStreamRepository get() {
        return provideRepository(module, network.get(), resultHandler.get());
    }
}
