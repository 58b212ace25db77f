/*
 * Static-only helper returning the module's BlogsMapper, failing with NullPointerException if the
 * module gives null. PushTokenSourceProviderFactory takes a BlogsMapper as an input.
 */
package com.valvorix.core.core_network.di;

import com.valvorix.core.core_network.mapper.BlogsMapper;

public abstract class BlogsMapperProviderFactory implements dagger.internal.Factory {
    public static BlogsMapper provideBlogsMapper(NetworkMapperModule networkMapperModule) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkMapperModule.provideBlogsMapper());
    }
}
