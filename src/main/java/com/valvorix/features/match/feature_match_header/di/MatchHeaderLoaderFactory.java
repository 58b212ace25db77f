/*
 * Produces the MatchHeaderLoaderInput that the interactor factory consumes, from an ArticleSource
 * and a ResultHandler passed to the module's provideRepository. Both inputs are fetched from their
 * providers on each get, so each loader gets the objects those providers return at that moment.
 */
package com.valvorix.features.match.feature_match_header.di;

import com.valvorix.core.core_network.source.ArticleSource;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.features.match.feature_match_header.domain.interactor.MatchHeaderLoaderInput;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MatchHeaderLoaderFactory implements Factory {
    private final Provider networkSourceProvider;
    private final MatchHeaderModule module;
    private final Provider resultHandlerProvider;

    public MatchHeaderLoaderFactory(MatchHeaderModule matchHeaderModule, Provider networkSourceProvider, Provider resultHandlerProvider) {
        this.module = matchHeaderModule;
        this.networkSourceProvider = networkSourceProvider;
        this.resultHandlerProvider = resultHandlerProvider;
    }

    public static MatchHeaderLoaderFactory create(MatchHeaderModule matchHeaderModule, Provider networkSourceProvider, Provider resultHandlerProvider) {
        return new MatchHeaderLoaderFactory(matchHeaderModule, networkSourceProvider, resultHandlerProvider);
    }

    /**
     * Static so that a caller with resolved values can skip the providers; a null return from the
     * module throws NullPointerException.
     */
    public static MatchHeaderLoaderInput provideLoader(MatchHeaderModule matchHeaderModule, ArticleSource articleSource, ResultHandler resultHandler) {
        return Preconditions.checkNotNullFromProvides(matchHeaderModule.provideRepository(articleSource, resultHandler));
    }

    @Override // javax.inject.Provider
    public MatchHeaderLoaderInput get() {
        // The network source provider is called first, so a failure there means the result handler
        // provider is never called.
        return provideLoader(this.module, (ArticleSource) this.networkSourceProvider.get(), (ResultHandler) this.resultHandlerProvider.get());
    }
}
