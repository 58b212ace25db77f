/*
 * Supplies a CareerTrophiesMapper built by CareerModule.provideCareerFormatMapper from a
 * ResourceManager. The provider is kept from construction and queried on every get call. A null
 * result from the module ends in a NullPointerException instead of reaching the caller.
 */
package com.valvorix.features.tags.feature_tag_career.di;

import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.features.tags.feature_tag_career.presentation.screen.mapper.CareerTrophiesMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProvideCareerFormatMapperFactory implements Factory {
    private final CareerModule module;
    private final Provider resourceManagerProvider;

    public ProvideCareerFormatMapperFactory(CareerModule module, Provider resourceManagerProvider) {
        this.module = module;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    public static ProvideCareerFormatMapperFactory create(
        CareerModule module,
        Provider resourceManagerProvider
    ) {
        return new ProvideCareerFormatMapperFactory(module, resourceManagerProvider);
    }

    public static CareerTrophiesMapper provideCareerFormatMapper(
        CareerModule module,
        ResourceManager resourceManager
    ) {
        // The static path serves callers that already hold a ResourceManager, with the same
        // non-null guarantee.
        return Preconditions.checkNotNullFromProvides(
            module.provideCareerFormatMapper(resourceManager)
        );
    }

    @Override
    public CareerTrophiesMapper get() {
        // The cast to ResourceManager fails with a ClassCastException if the provider is bound to
        // another type.
        return provideCareerFormatMapper(
            module,
            (ResourceManager) resourceManagerProvider.get()
        );
    }
}
