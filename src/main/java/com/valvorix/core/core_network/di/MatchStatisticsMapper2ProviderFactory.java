package com.valvorix.core.core_network.di;

import com.valvorix.core.core_network.mapper.MatchHelperMapper;
import com.valvorix.core.core_network.mapper.MatchStatisticsMapper2;

/**
 * Static-only factory building a MatchStatisticsMapper2 from a MatchHelperMapper. A null module
 * result throws NullPointerException.
 */
public abstract class MatchStatisticsMapper2ProviderFactory implements dagger.internal.Factory {
    public static MatchStatisticsMapper2 provideMatchStatisticsMapper2(NetworkMapperModule networkMapperModule, MatchHelperMapper matchHelperMapper) {
        return (MatchStatisticsMapper2) dagger.internal.Preconditions.checkNotNullFromProvides(networkMapperModule.provideMatchHelperDataMapper(matchHelperMapper));
    }
}
