/*
 * Static-only helper that turns a NetworkMapper into a MatchLineUpMapper through the module's
 * providePlayersMapper. The result is one of the inputs of MatchWidgetMapperProviderFactory.
 */
package com.valvorix.core.core_network.di;

import com.valvorix.core.core_network.mapper.MatchLineUpMapper;
import com.valvorix.core.core_network.mapper.NetworkMapper;

public abstract class MatchLineUpMapperProviderFactory implements dagger.internal.Factory {
    public static MatchLineUpMapper provideMatchLineUpMapper(NetworkMapperModule networkMapperModule, NetworkMapper networkMapper) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkMapperModule.providePlayersMapper(networkMapper));
    }
}
