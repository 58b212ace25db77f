package com.valvorix.features.matches.feature_match_center.di;

import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.tab.mapper.MatchCenterCountriesScreenUIMapper;
import dagger.internal.c;
import dagger.internal.f;
import dagger.internal.g;

/**
 * Builds the countries tab UI mapper from a ResourceManager; CountriesTabStateFactory consumes the
 * result.
 */
public final class CountriesTabMapperFactory implements c {
    private final FeatureMatchCenterModule module;

    private final g resourceManagerProvider;

    public CountriesTabMapperFactory(FeatureMatchCenterModule module, g resourceManagerProvider) {
        this.module = module;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    public static CountriesTabMapperFactory create(FeatureMatchCenterModule module, g resourceManagerProvider) {
        return new CountriesTabMapperFactory(module, resourceManagerProvider);
    }

    public static MatchCenterCountriesScreenUIMapper provideCountriesTabMapper(FeatureMatchCenterModule instance,
                                                                               ResourceManager resourceManager) {
        return f.e(instance.provideCountriesTabMapper(resourceManager));
    }

    @Override
    public MatchCenterCountriesScreenUIMapper get() {
        // Nothing is cached here; every call resolves the resource manager and asks the module for
        // a mapper again.
        return provideCountriesTabMapper(module, (ResourceManager) resourceManagerProvider.get());
    }
}
