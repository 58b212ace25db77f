/*
 * Supplies an InjuryMapper from CareerModule.provideCareerStatsMapper, which takes a DateUtils and
 * a ResourceManager. Both providers are stored at construction. On every get call each provider is
 * asked for a value, date first and resources second, and the module's result is checked for null
 * before it is returned.
 */
package com.valvorix.features.tags.feature_tag_career.di;

import com.valvorix.common.common_utils.date.DateUtils;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.features.tags.feature_tag_career.presentation.screen.mapper.InjuryMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProvideCareerStatsMapperFactory implements Factory {
    private final CareerModule module;
    private final Provider dateManagerProvider;
    private final Provider resourceManagerProvider;

    public ProvideCareerStatsMapperFactory(
        CareerModule module,
        Provider dateManagerProvider,
        Provider resourceManagerProvider
    ) {
        this.module = module;
        this.dateManagerProvider = dateManagerProvider;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    public static ProvideCareerStatsMapperFactory create(
        CareerModule module,
        Provider dateManagerProvider,
        Provider resourceManagerProvider
    ) {
        return new ProvideCareerStatsMapperFactory(
            module,
            dateManagerProvider,
            resourceManagerProvider
        );
    }

    public static InjuryMapper provideCareerStatsMapper(
        CareerModule module,
        DateUtils dateManager,
        ResourceManager resourceManager
    ) {
        // A null from the module raises a NullPointerException, so the mapper returned here is
        // never null.
        return Preconditions.checkNotNullFromProvides(
            module.provideCareerStatsMapper(dateManager, resourceManager)
        );
    }

    @Override
    public InjuryMapper get() {
        // Each cast throws ClassCastException if its provider supplies another type. The order
        // here is date then resources, the reverse of the transfer-history mapper factory.
        return provideCareerStatsMapper(
            module,
            (DateUtils) dateManagerProvider.get(),
            (ResourceManager) resourceManagerProvider.get()
        );
    }
}
