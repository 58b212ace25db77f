/*
 * Produces a CountryMatchesMapper for Dagger by fetching a CommonMatchCenterUIMapper and a
 * ResourceManager from their providers and passing both to the module's
 * provideMatchesByCountryUIMapper. get() runs this on every call, and the static
 * provideMatchesMapper offers the same step to callers that already hold both inputs.
 */
package com.valvorix.features.matches.feature_match_center.di;

import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.features.matches.feature_match_center.presentation.mapper.CommonMatchCenterUIMapper;
import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.matches.mapper.CountryMatchesMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MatchesScreenMapperFactory implements Factory {
    private final FeatureMatchCenterModule module;
    /**
     * This is a raw Provider: get() casts its result to CommonMatchCenterUIMapper, so wiring a
     * provider of another type fails only at the first get() call, not at construction.
     */
    private final Provider mapperProvider;
    private final Provider resourceManagerProvider;

    public MatchesScreenMapperFactory(FeatureMatchCenterModule module, Provider mapperProvider, Provider resourceManagerProvider) {
        this.module = module;
        this.mapperProvider = mapperProvider;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    public static MatchesScreenMapperFactory create(FeatureMatchCenterModule module, Provider mapperProvider, Provider resourceManagerProvider) {
        return new MatchesScreenMapperFactory(module, mapperProvider, resourceManagerProvider);
    }

    public static CountryMatchesMapper provideMatchesMapper(FeatureMatchCenterModule module, CommonMatchCenterUIMapper mapper, ResourceManager resourceManager) {
        // The module method's result is null-checked, so a null mapper fails with an exception
        // here rather than later during mapping.
        return Preconditions.checkNotNullFromProvides(module.provideMatchesByCountryUIMapper(mapper, resourceManager));
    }

    @Override
    public CountryMatchesMapper get() {
        return provideMatchesMapper(this.module, (CommonMatchCenterUIMapper) this.mapperProvider.get(), (ResourceManager) this.resourceManagerProvider.get());
    }
}
