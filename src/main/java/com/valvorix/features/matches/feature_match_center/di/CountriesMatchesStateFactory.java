package com.valvorix.features.matches.feature_match_center.di;

import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.matches.mapper.CountryMatchesMapper;
import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.matches.state.MatchesByCountryStateReducer;
import dagger.internal.c;
import dagger.internal.f;
import dagger.internal.g;

/**
 * Builds MatchesByCountryStateReducer from CountryMatchesMapper through the module's
 * provideMatchesByCountryState.
 */
public final class CountriesMatchesStateFactory implements c {
    private final FeatureMatchCenterModule module;

    private final g mapperProvider;

    public CountriesMatchesStateFactory(FeatureMatchCenterModule module, g mapperProvider) {
        this.module = module;
        this.mapperProvider = mapperProvider;
    }

    @Override
    public MatchesByCountryStateReducer get() {
        // The mapper is resolved on each call; the cast throws if the provider yields anything but
        // a CountryMatchesMapper.
        return provideCountriesMatchesState(module, (CountryMatchesMapper) mapperProvider.get());
    }

    public static CountriesMatchesStateFactory create(FeatureMatchCenterModule module, g mapperProvider) {
        return new CountriesMatchesStateFactory(module, mapperProvider);
    }

    public static MatchesByCountryStateReducer provideCountriesMatchesState(FeatureMatchCenterModule instance,
                                                                            CountryMatchesMapper countryMatchesMapper) {
        return f.e(instance.provideMatchesByCountryState(countryMatchesMapper));
    }
}
