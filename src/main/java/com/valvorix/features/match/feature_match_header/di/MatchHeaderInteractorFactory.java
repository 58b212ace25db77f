/*
 * Produces a GetMatchHeaderInteractor by taking a MatchHeaderLoaderInput from the loader provider
 * and passing it to the module's provideInteractor. get resolves the loader again on each call.
 * provideInteractor rejects a null result with NullPointerException.
 */
package com.valvorix.features.match.feature_match_header.di;

import com.valvorix.features.match.feature_match_header.domain.interactor.GetMatchHeaderInteractor;
import com.valvorix.features.match.feature_match_header.domain.interactor.MatchHeaderLoaderInput;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MatchHeaderInteractorFactory implements Factory {
    private final Provider loaderProvider;
    private final MatchHeaderModule module;

    public MatchHeaderInteractorFactory(MatchHeaderModule matchHeaderModule, Provider loaderProvider) {
        this.module = matchHeaderModule;
        this.loaderProvider = loaderProvider;
    }

    public static MatchHeaderInteractorFactory create(MatchHeaderModule matchHeaderModule, Provider loaderProvider) {
        return new MatchHeaderInteractorFactory(matchHeaderModule, loaderProvider);
    }

    public static GetMatchHeaderInteractor provideInteractor(MatchHeaderModule matchHeaderModule, MatchHeaderLoaderInput matchHeaderLoaderInput) {
        return Preconditions.checkNotNullFromProvides(matchHeaderModule.provideInteractor(matchHeaderLoaderInput));
    }

    @Override // javax.inject.Provider
    public GetMatchHeaderInteractor get() {
        // The cast is unchecked because the provider is raw, so a provider of another type fails
        // here with ClassCastException.
        return provideInteractor(this.module, (MatchHeaderLoaderInput) this.loaderProvider.get());
    }
}
