/*
 * Combines the FacebookDataProvider from the feature dependencies with the shared Json through
 * ContentModule.providesFacebookRepository. Each get() resolves the data provider first and the
 * Json second, and this factory keeps no instance.
 */
package com.valvorix.features.content.feature_content_core.di;

import com.valvorix.features.content.feature_content_core.domain.interactor.facebook.FacebookDataProvider;
import com.valvorix.features.content.feature_content_core.domain.repository.ContentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import kotlinx.serialization.json.Json;

/**
 * Builds the ContentRepository (Facebook) from the FacebookDataProvider and the shared Json.
 */
@SuppressWarnings({"rawtypes"})
public final class FacebookRepositoryFactory implements Factory {
    private final ContentModule contentModule;

    // Yields a FacebookDataProvider, which get() casts. A provider of another type compiles but
    // fails there with ClassCastException.
    private final Provider facebookInteractorProvider;

    private final Provider jsonProvider;

    public FacebookRepositoryFactory(ContentModule contentModule,
            Provider facebookInteractorProvider, Provider jsonProvider) {
        this.contentModule = contentModule;
        this.facebookInteractorProvider = facebookInteractorProvider;
        this.jsonProvider = jsonProvider;
    }

    @Override
    public ContentRepository get() {
        return provideFacebookRepository(contentModule, (FacebookDataProvider) facebookInteractorProvider.get(),
                (Json) jsonProvider.get());
    }

    public static FacebookRepositoryFactory create(ContentModule contentModule,
            Provider facebookInteractorProvider, Provider jsonProvider) {
        return new FacebookRepositoryFactory(contentModule, facebookInteractorProvider, jsonProvider);
    }

    public static ContentRepository provideFacebookRepository(ContentModule instance,
            FacebookDataProvider facebookDataProvider,
            Json json) {
        // The result is null-checked, so a null from the module throws NullPointerException
        // instead of becoming the repository.
        return Preconditions.checkNotNullFromProvides(instance.providesFacebookRepository(facebookDataProvider, json));
    }
}
