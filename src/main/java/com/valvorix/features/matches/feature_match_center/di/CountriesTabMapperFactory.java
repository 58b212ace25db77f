/*
 * Supplies a MatchCenterCountriesScreenUIMapper by passing a ResourceManager from the provider to
 * the module's provideCountriesTabMapper. The result has the type CountriesTabStateFactory takes
 * as input, so this mapper has to exist before the countries tab state updater can be built.
 */
package com.valvorix.features.matches.feature_match_center.di;

import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.tab.mapper.MatchCenterCountriesScreenUIMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CountriesTabMapperFactory implements Factory {
    private final FeatureMatchCenterModule module;

    /**
     * Raw provider of the ResourceManager, cast on every get().
     */
    private final Provider resourceManagerProvider;

    public CountriesTabMapperFactory(FeatureMatchCenterModule module, Provider resourceManagerProvider) {
        this.module = module;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    public static CountriesTabMapperFactory create(FeatureMatchCenterModule module, Provider resourceManagerProvider) {
        return new CountriesTabMapperFactory(module, resourceManagerProvider);
    }

    public static MatchCenterCountriesScreenUIMapper provideCountriesTabMapper(FeatureMatchCenterModule instance,
                                                                               ResourceManager resourceManager) {
        // Throws NullPointerException when the module gives back null.
        return Preconditions.checkNotNullFromProvides(instance.provideCountriesTabMapper(resourceManager));
    }

    @Override
    public MatchCenterCountriesScreenUIMapper get() {
        return provideCountriesTabMapper(module, (ResourceManager) resourceManagerProvider.get());
    }
}
