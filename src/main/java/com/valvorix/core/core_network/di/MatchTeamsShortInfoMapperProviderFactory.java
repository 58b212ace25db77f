/*
 * Static-only helper that builds a MatchTeamsShortInfoMapper from a NetworkMapper via the module
 * method of the same name, rejecting a null result with NullPointerException.
 */
package com.valvorix.core.core_network.di;

import com.valvorix.core.core_network.mapper.MatchTeamsShortInfoMapper;
import com.valvorix.core.core_network.mapper.NetworkMapper;

public abstract class MatchTeamsShortInfoMapperProviderFactory implements dagger.internal.Factory {
    public static MatchTeamsShortInfoMapper provideMatchTeamsShortInfoMapper(NetworkMapperModule networkMapperModule, NetworkMapper networkMapper) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkMapperModule.provideMatchTeamsShortInfoMapper(networkMapper));
    }
}
