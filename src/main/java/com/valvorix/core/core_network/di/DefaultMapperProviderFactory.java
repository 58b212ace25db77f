/*
 * Static-only helper whose DefaultMapper comes from the module's provideCostDataMapper. A null
 * result throws NullPointerException through checkNotNullFromProvides.
 */
package com.valvorix.core.core_network.di;

import com.valvorix.core.core_network.mapper.DefaultMapper;

public abstract class DefaultMapperProviderFactory implements dagger.internal.Factory {
    public static DefaultMapper provideDefaultMapper(NetworkMapperModule networkMapperModule) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkMapperModule.provideCostDataMapper());
    }
}
