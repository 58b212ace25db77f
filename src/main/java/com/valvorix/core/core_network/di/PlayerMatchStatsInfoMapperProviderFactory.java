package com.valvorix.core.core_network.di;

import com.valvorix.core.core_network.mapper.MatchHelperMapper;
import com.valvorix.core.core_network.mapper.PlayerMatchStatsInfoMapper;

/**
 * Static-only factory building a PlayerMatchStatsInfoMapper from a MatchHelperMapper. A null module
 * result throws NullPointerException.
 */
public abstract class PlayerMatchStatsInfoMapperProviderFactory implements dagger.internal.Factory {
    public static PlayerMatchStatsInfoMapper providePlayerMatchStatsInfoMapper(NetworkMapperModule networkMapperModule, MatchHelperMapper matchHelperMapper) {
        return (PlayerMatchStatsInfoMapper) dagger.internal.Preconditions.checkNotNullFromProvides(networkMapperModule.provideMatchHelperDataMapper(matchHelperMapper));
    }
}
