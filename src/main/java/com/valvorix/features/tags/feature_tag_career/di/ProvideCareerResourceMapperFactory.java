/*
 * Supplies a PlayHistoryMapper built by CareerModule.provideCareerResourceMapper from a
 * ResourceManager. The provider is stored at construction and queried once per get call. A null
 * result from the module ends in a NullPointerException instead of reaching the caller.
 */
package com.valvorix.features.tags.feature_tag_career.di;

import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.features.tags.feature_tag_career.presentation.screen.mapper.PlayHistoryMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProvideCareerResourceMapperFactory implements Factory {
    private final CareerModule module;
    private final Provider resourceManagerProvider;

    public ProvideCareerResourceMapperFactory(CareerModule module, Provider resourceManagerProvider) {
        this.module = module;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    public static ProvideCareerResourceMapperFactory create(
        CareerModule module,
        Provider resourceManagerProvider
    ) {
        return new ProvideCareerResourceMapperFactory(module, resourceManagerProvider);
    }

    public static PlayHistoryMapper provideCareerResourceMapper(
        CareerModule module,
        ResourceManager resourceManager
    ) {
        // This static path lets a caller that already holds a ResourceManager skip the provider,
        // and the same null check still applies.
        return Preconditions.checkNotNullFromProvides(
            module.provideCareerResourceMapper(resourceManager));
    }

    @Override
    public PlayHistoryMapper get() {
        // The provider's untyped value is cast to ResourceManager, and a mismatch fails here at
        // runtime.
        return provideCareerResourceMapper(
            module,
            (ResourceManager) resourceManagerProvider.get()
        );
    }
}
