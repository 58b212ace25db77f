/*
 * Static-only helper that returns a PushTokenSource built by the module's provideBlogsSource from
 * the Apollo client and a BlogsMapper, the type BlogsMapperProviderFactory supplies. A null result
 * throws NullPointerException.
 */
package com.valvorix.core.core_network.di;

import com.apollographql.apollo.ApolloClient;
import com.valvorix.core.core_network.mapper.BlogsMapper;
import com.valvorix.core.core_network.source.PushTokenSource;

public abstract class PushTokenSourceProviderFactory implements dagger.internal.Factory {
    public static PushTokenSource providePushTokenSource(NetworkSourcesModule networkSourcesModule, ApolloClient apolloClient, BlogsMapper blogsMapper) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkSourcesModule.provideBlogsSource(apolloClient, blogsMapper));
    }
}
