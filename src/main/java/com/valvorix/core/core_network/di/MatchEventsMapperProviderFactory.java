/*
 * Static-only helper that gets its MatchEventsMapper from the module's
 * providePenaltyShootoutMapper, throwing NullPointerException on a null result.
 */
package com.valvorix.core.core_network.di;

import com.valvorix.core.core_network.mapper.MatchEventsMapper;

public abstract class MatchEventsMapperProviderFactory implements dagger.internal.Factory {
    public static MatchEventsMapper provideMatchEventsMapper(NetworkMapperModule networkMapperModule) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkMapperModule.providePenaltyShootoutMapper());
    }
}
