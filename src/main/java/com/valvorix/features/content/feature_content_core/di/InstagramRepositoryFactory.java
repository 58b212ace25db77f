/*
 * Builds the InstagramRepository from the shared Json and the FacebookDataProvider through
 * ContentModule.providesInstagramRepository. Nothing is cached here, and each get() resolves both
 * providers and calls the module again.
 */
package com.valvorix.features.content.feature_content_core.di;

import com.valvorix.features.content.feature_content_core.domain.interactor.facebook.FacebookDataProvider;
import com.valvorix.features.content.feature_content_core.domain.repository.InstagramRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import kotlinx.serialization.json.Json;

@SuppressWarnings({"rawtypes"})
public final class InstagramRepositoryFactory implements Factory {
    private final ContentModule contentModule;

    private final Provider jsonProvider;

    private final Provider facebookInteractorProvider;

    // Takes Json first and the FacebookDataProvider second, the reverse of
    // FacebookRepositoryFactory. Swapping them still compiles because the providers are raw, but
    // it fails with ClassCastException on the first get().
    public InstagramRepositoryFactory(ContentModule contentModule, Provider jsonProvider,
            Provider facebookInteractorProvider) {
        this.contentModule = contentModule;
        this.jsonProvider = jsonProvider;
        this.facebookInteractorProvider = facebookInteractorProvider;
    }

    @Override
    public InstagramRepository get() {
        return provideInstagramRepository(contentModule,
                (Json) jsonProvider.get(),
                (FacebookDataProvider) facebookInteractorProvider.get());
    }

    public static InstagramRepositoryFactory create(ContentModule contentModule, Provider jsonProvider,
            Provider facebookInteractorProvider) {
        return new InstagramRepositoryFactory(contentModule, jsonProvider, facebookInteractorProvider);
    }

    public static InstagramRepository provideInstagramRepository(
            ContentModule instance, Json json,
            FacebookDataProvider facebookDataProvider) {
        // A null repository from the module throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.providesInstagramRepository(json, facebookDataProvider));
    }
}
