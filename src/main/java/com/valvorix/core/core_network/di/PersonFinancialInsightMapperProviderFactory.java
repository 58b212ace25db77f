/*
 * Static-only helper that passes a CountryMapper to the module's
 * providePlayerFinancialsInsightsMapper and returns the result as a PersonFinancialInsightMapper,
 * throwing NullPointerException if it is null.
 */
package com.valvorix.core.core_network.di;

import com.valvorix.core.core_network.mapper.CountryMapper;
import com.valvorix.core.core_network.mapper.PersonFinancialInsightMapper;

public abstract class PersonFinancialInsightMapperProviderFactory implements dagger.internal.Factory {
    public static PersonFinancialInsightMapper providePersonFinancialInsightMapper(NetworkMapperModule networkMapperModule, CountryMapper countryMapper) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkMapperModule.providePlayerFinancialsInsightsMapper(countryMapper));
    }
}
