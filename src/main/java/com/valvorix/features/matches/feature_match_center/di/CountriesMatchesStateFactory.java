/*
 * Supplies a MatchesByCountryStateReducer by resolving a CountryMatchesMapper from the provider
 * and passing it to the module's provideMatchesByCountryState. get() and the static helper take
 * the same path, and neither keeps the result, so each call reaches the module again.
 */
package com.valvorix.features.matches.feature_match_center.di;

import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.matches.mapper.CountryMatchesMapper;
import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.matches.state.MatchesByCountryStateReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CountriesMatchesStateFactory implements Factory {
    private final FeatureMatchCenterModule module;

    private final Provider mapperProvider;

    public CountriesMatchesStateFactory(FeatureMatchCenterModule module, Provider mapperProvider) {
        this.module = module;
        this.mapperProvider = mapperProvider;
    }

    @Override
    public MatchesByCountryStateReducer get() {
        // The cast assumes mapperProvider yields a CountryMatchesMapper; any other bound type
        // fails here with ClassCastException.
        return provideCountriesMatchesState(module, (CountryMatchesMapper) mapperProvider.get());
    }

    public static CountriesMatchesStateFactory create(FeatureMatchCenterModule module, Provider mapperProvider) {
        return new CountriesMatchesStateFactory(module, mapperProvider);
    }

    public static MatchesByCountryStateReducer provideCountriesMatchesState(FeatureMatchCenterModule instance,
                                                                            CountryMatchesMapper countryMatchesMapper) {
        // NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideMatchesByCountryState(countryMatchesMapper));
    }
}
