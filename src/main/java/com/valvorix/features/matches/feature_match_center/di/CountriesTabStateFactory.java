/*
 * Supplies a MatchCenterCountriesScreenStateUpdater. It resolves a
 * MatchCenterCountriesScreenUIMapper, the type CountriesTabMapperFactory produces, and passes it
 * to the module's provideCountriesTabState. The factory stores only the module and the mapper
 * provider, so each get() fetches the mapper and calls the module again.
 */
package com.valvorix.features.matches.feature_match_center.di;

import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.tab.mapper.MatchCenterCountriesScreenUIMapper;
import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.tab.state.MatchCenterCountriesScreenStateUpdater;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CountriesTabStateFactory implements Factory {
    private final FeatureMatchCenterModule module;

    private final Provider mapperProvider;

    public CountriesTabStateFactory(FeatureMatchCenterModule module, Provider mapperProvider) {
        this.module = module;
        this.mapperProvider = mapperProvider;
    }

    public static CountriesTabStateFactory create(FeatureMatchCenterModule module, Provider mapperProvider) {
        return new CountriesTabStateFactory(module, mapperProvider);
    }

    public static MatchCenterCountriesScreenStateUpdater provideCountriesTabState(FeatureMatchCenterModule instance,
                                                                                  MatchCenterCountriesScreenUIMapper mapper) {
        // checkNotNullFromProvides turns a null from the module into NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideCountriesTabState(mapper));
    }

    @Override
    public MatchCenterCountriesScreenStateUpdater get() {
        // Throws ClassCastException if mapperProvider is bound to a type other than this mapper.
        return provideCountriesTabState(module, (MatchCenterCountriesScreenUIMapper) mapperProvider.get());
    }
}
