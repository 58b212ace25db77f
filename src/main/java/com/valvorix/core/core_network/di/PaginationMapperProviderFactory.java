/*
 * Provides a PaginationMapper that needs nothing but the module. The constructor stores the
 * module, get() forwards it to the static providePaginationMapper, and that method throws
 * NullPointerException if the module returns null. Unlike the static-only mapper helpers here,
 * this class can be used as a provider instance.
 */
package com.valvorix.core.core_network.di;

import com.valvorix.core.core_network.mapper.PaginationMapper;

public final class PaginationMapperProviderFactory implements dagger.internal.Factory {

    private final NetworkMapperModule module;

    public PaginationMapperProviderFactory(NetworkMapperModule networkMapperModule) {
        this.module = networkMapperModule;
    }

    public static PaginationMapperProviderFactory create(NetworkMapperModule networkMapperModule) {
        return new PaginationMapperProviderFactory(networkMapperModule);
    }

    public static PaginationMapper providePaginationMapper(NetworkMapperModule networkMapperModule) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkMapperModule.providePaginationMapper());
    }

    @Override
    public PaginationMapper get() {
        return providePaginationMapper(this.module);
    }
}
