/*
 * Static-only helper that builds a PlayerInfoMapper from a NetworkMapper through the module. The
 * null check runs before the cast, so null gives NullPointerException and a wrong type gives
 * ClassCastException.
 */
package com.valvorix.core.core_network.di;

import com.valvorix.core.core_network.mapper.NetworkMapper;
import com.valvorix.core.core_network.mapper.PlayerInfoMapper;

public abstract class PlayerInfoMapperProviderFactory implements dagger.internal.Factory {
    public static PlayerInfoMapper providePlayerInfoMapper(NetworkMapperModule networkMapperModule, NetworkMapper networkMapper) {
        return (PlayerInfoMapper) dagger.internal.Preconditions.checkNotNullFromProvides(networkMapperModule.providePlayerInfoMapper(networkMapper));
    }
}
