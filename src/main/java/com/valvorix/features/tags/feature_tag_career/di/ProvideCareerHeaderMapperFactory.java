/*
 * Supplies a CareerPitchMapper built by CareerModule.provideCareerHeaderMapper from a
 * ResourceManager. The provider is stored at construction and asked for a value on each get call.
 * A null result from the module ends in a NullPointerException rather than being returned.
 */
package com.valvorix.features.tags.feature_tag_career.di;

import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.features.tags.feature_tag_career.presentation.screen.mapper.CareerPitchMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProvideCareerHeaderMapperFactory implements Factory {
    private final CareerModule module;
    private final Provider resourceManagerProvider;

    public ProvideCareerHeaderMapperFactory(CareerModule module, Provider resourceManagerProvider) {
        this.module = module;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    public static ProvideCareerHeaderMapperFactory create(
        CareerModule module,
        Provider resourceManagerProvider
    ) {
        return new ProvideCareerHeaderMapperFactory(module, resourceManagerProvider);
    }

    public static CareerPitchMapper provideCareerHeaderMapper(
        CareerModule module,
        ResourceManager resourceManager
    ) {
        // This static entry skips the provider for callers that already have a ResourceManager,
        // and the null check is the same.
        return Preconditions.checkNotNullFromProvides(
            module.provideCareerHeaderMapper(resourceManager)
        );
    }

    @Override
    public CareerPitchMapper get() {
        // The cast to ResourceManager fails at runtime if the provider yields another type.
        return provideCareerHeaderMapper(
            module,
            (ResourceManager) resourceManagerProvider.get()
        );
    }
}
