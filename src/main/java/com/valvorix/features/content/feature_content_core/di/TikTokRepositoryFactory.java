/*
 * Builds the TikTokRepository from the shared Json through ContentModule.provideTikTokRepository.
 * Each get() resolves the Json provider and calls the module, and this factory caches nothing.
 */
package com.valvorix.features.content.feature_content_core.di;

import com.valvorix.features.content.feature_content_core.domain.repository.TikTokRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import kotlinx.serialization.json.Json;

@SuppressWarnings("rawtypes")
public final class TikTokRepositoryFactory implements Factory {
    private final ContentModule contentModule;

    private final Provider jsonProvider;

    public TikTokRepositoryFactory(ContentModule contentModule, Provider jsonProvider) {
        this.contentModule = contentModule;
        this.jsonProvider = jsonProvider;
    }

    @Override
    public TikTokRepository get() {
        // The Json comes from the cached provider in ContentComponent, so every repository built
        // here shares one Json instance.
        return provideTikTokRepository(contentModule, (Json) jsonProvider.get());
    }

    public static TikTokRepositoryFactory create(ContentModule contentModule, Provider jsonProvider) {
        return new TikTokRepositoryFactory(contentModule, jsonProvider);
    }

    public static TikTokRepository provideTikTokRepository(ContentModule instance,
            Json json) {
        return Preconditions.checkNotNullFromProvides(instance.provideTikTokRepository(json));
    }
}
