/*
 * Static-only helper that returns the module's PlayerPositionsMapper, which takes no inputs, and
 * throws NullPointerException if the module returns null.
 */
package com.valvorix.core.core_network.di;

import com.valvorix.core.core_network.mapper.PlayerPositionsMapper;

public abstract class PlayerPositionsMapperProviderFactory implements dagger.internal.Factory {
    public static PlayerPositionsMapper providePlayerPositionsMapper(NetworkMapperModule networkMapperModule) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkMapperModule.providePlayerPositionsMapper());
    }
}
