package com.valvorix.features.matches.feature_match_center.di;

import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.tab.mapper.MatchCenterCountriesScreenUIMapper;
import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.tab.state.MatchCenterCountriesScreenStateUpdater;
import dagger.internal.c;
import dagger.internal.f;
import dagger.internal.g;

/**
 * Builds the countries tab state updater from its UI mapper, which CountriesTabMapperFactory
 * creates from a ResourceManager.
 */
public final class CountriesTabStateFactory implements c {
    private final FeatureMatchCenterModule module;

    private final g mapperProvider;

    public CountriesTabStateFactory(FeatureMatchCenterModule module, g mapperProvider) {
        this.module = module;
        this.mapperProvider = mapperProvider;
    }

    public static CountriesTabStateFactory create(FeatureMatchCenterModule module, g mapperProvider) {
        return new CountriesTabStateFactory(module, mapperProvider);
    }

    public static MatchCenterCountriesScreenStateUpdater provideCountriesTabState(FeatureMatchCenterModule instance,
                                                                                  MatchCenterCountriesScreenUIMapper mapper) {
        return f.e(instance.provideCountriesTabState(mapper));
    }

    @Override
    public MatchCenterCountriesScreenStateUpdater get() {
        // The mapper is resolved on each call, and the cast throws if the provider yields another
        // type.
        return provideCountriesTabState(module, (MatchCenterCountriesScreenUIMapper) mapperProvider.get());
    }
}
